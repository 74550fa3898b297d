/*
 * Keeps favorite stories in one SQLite table keyed by story name, created the first time the
 * database is opened at schema version 1. addFavoriteStory first asks isStoryNotAdded, so a name
 * already stored yields false instead of a second insert. getFavoriteStories reads every row into
 * string maps for the favorites screen, and the two remove methods delete by name or empty the
 * table. Each method obtains the database through getWritableDatabase and none of them closes it;
 * only cursors are closed.
 */
package com.zennovex.chankya_niti_hindi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String CLASS = "[ DatabaseHelper ]";

    public DatabaseHelper(Context context) {
        // Schema version 1: onCreate runs only when the database file does not yet exist, and
        // onUpgrade is empty, so raising this number alone leaves the existing table unchanged.
        super(context, CommonConstant.DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d(CLASS, "[ onCreate ]" + "Start");
        StringBuilder stringBuilderCreateTable = new StringBuilder();
        // Yields CREATE TABLE FAVORITE_STORY_MASTER ( STORY_NAME TEXT, STORY_IMAGE_ID INTEGER ,
        // STORY_FILE_NAME STRING , PRIMARY KEY ( STORY_NAME)); the primary key allows at most one
        // row per story name.
        stringBuilderCreateTable.append("CREATE TABLE ")
                .append(CommonConstant.FAVORITE_STORY_LIST_TABLE)
                .append(" ( ")
                .append(CommonConstant.FAVORITE_STORY_LIST_STORY_NAME)
                .append(" TEXT,")
                .append(CommonConstant.FAVORITE_STORY_LIST_STORY_IMAGE_ID)
                .append(" INTEGER ")
                .append(", ")
                .append(CommonConstant.FAVORITE_STORY_LIST_STORY_FILE_NAME)
                .append(" STRING ")
                .append(", PRIMARY KEY ( ")
                .append(CommonConstant.FAVORITE_STORY_LIST_STORY_NAME)
                .append("))");
        db.execSQL(stringBuilderCreateTable.toString());
        Log.d(CLASS, "[ onCreate ]" + "End");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    /**
     * Returns true only when a new row was written; an existing name and a failed insert both give
     * false, so a caller cannot tell these apart.
     */
    public boolean addFavoriteStory(String storyName, String fileName, int imageId) {
        Log.d(CLASS, "[addFavoriteStory]" + "Start");
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        // Runs only for stories that are not stored yet.
        if (isStoryNotAdded(storyName)) {
            Log.d(CLASS, "[addFavoriteStory]" + "Insert");
            ContentValues contentValues = new ContentValues();
            contentValues.put(CommonConstant.FAVORITE_STORY_LIST_STORY_NAME, storyName);
            contentValues.put(CommonConstant.FAVORITE_STORY_LIST_STORY_FILE_NAME, fileName);
            contentValues.put(CommonConstant.FAVORITE_STORY_LIST_STORY_IMAGE_ID, imageId);
            // insert returns the new row id, or -1 when SQLite rejects the row.
            long value = sqLiteDatabase.insert(CommonConstant.FAVORITE_STORY_LIST_TABLE, null, contentValues);
            // return true if data is inserted else return false
            if (value == -1) {
                Log.d(CLASS, "[addFavoriteStory]" + "Fail to insert : Story Name : " + storyName);
                Log.d(CLASS, "[addFavoriteStory]" + "End");
                return false;
            } else {
                Log.d(CLASS, "[addFavoriteStory]" + "Success : Story Name : " + storyName);
                Log.d(CLASS, "[addFavoriteStory]" + "End");
                return true;
            }
        } else {
            Log.d(CLASS, "[addFavoriteStory]" + " Story Already Added As Favorite...");
            return false;
        }

    }

    /**
     * Builds one map per row with keys STORY_NAME, "STORY_FILE" and "STORY_IMAGE"; the last two
     * differ from the column names, and FavoriteStoryListAdapter reads exactly these keys. The
     * image id becomes its decimal text, e.g. 7 becomes "7". With no ORDER BY the row order is
     * left to SQLite, and an empty table gives an empty list, never null.
     */
    public List<HashMap<String, String>> getFavoriteStories() {
        Log.d(CLASS, " [ getFavoriteStories ] " + "Start");
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        StringBuilder stringBuilderQuery = new StringBuilder();
        stringBuilderQuery
                .append("SELECT ")
                .append(CommonConstant.FAVORITE_STORY_LIST_STORY_NAME)
                .append(",")
                .append(CommonConstant.FAVORITE_STORY_LIST_STORY_FILE_NAME)
                .append(",")
                .append(CommonConstant.FAVORITE_STORY_LIST_STORY_IMAGE_ID)
                .append(" FROM ")
                .append(CommonConstant.FAVORITE_STORY_LIST_TABLE);
        Cursor cursor = sqLiteDatabase.rawQuery(stringBuilderQuery.toString(), null);
        List<HashMap<String, String>> listStory = new ArrayList<HashMap<String, String>>();
        while (cursor.moveToNext()) {
            HashMap<String, String> tempMap = new HashMap<>();
            // Cursor indexes 0, 1 and 2 follow the column order written in the SELECT above, so
            // reordering that list requires changing these indexes too.
            tempMap.put(CommonConstant.FAVORITE_STORY_LIST_STORY_NAME, cursor.getString(0));
            tempMap.put("STORY_FILE", cursor.getString(1));
            tempMap.put("STORY_IMAGE", String.valueOf(cursor.getInt(2)));
            listStory.add(tempMap);
        }
        cursor.close();
        Log.d(CLASS, " [ getFavoriteStories ] " + "End");
        return listStory;
    }

    /**
     * The name is bound through "=?", and the primary key means at most one row matches; an
     * unknown name deletes nothing and returns false.
     */
    public boolean removeFavoriteStory(String storyName) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        return sqLiteDatabase.delete(CommonConstant.FAVORITE_STORY_LIST_TABLE, CommonConstant.FAVORITE_STORY_LIST_STORY_NAME + "=?", new String[]{storyName}) > 0;
    }

    /**
     * Removes every row but keeps the table, so later inserts need no re-creation.
     */
    public void removeAllFavoriteStories() {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL("DELETE FROM "
                + CommonConstant.FAVORITE_STORY_LIST_TABLE);
    }

    // Returns true when the story is not yet in the favorite list
    public boolean isStoryNotAdded(String storyName) {
        Log.d(CLASS, " [isStoryNotAdded] " + "Start");
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        StringBuilder stringBuilderQuery = new StringBuilder();
        stringBuilderQuery
                .append("SELECT ")
                .append(CommonConstant.FAVORITE_STORY_LIST_STORY_NAME)
                .append(" FROM ")
                .append(CommonConstant.FAVORITE_STORY_LIST_TABLE)
                .append(" WHERE ")
                .append(CommonConstant.FAVORITE_STORY_LIST_STORY_NAME)
                .append(" = ?");
        // String.valueOf turns a null name into the text "null", so a null argument is looked up
        // as that literal word instead of as SQL NULL.
        Cursor cursor = sqLiteDatabase.rawQuery(stringBuilderQuery.toString(), new String[]{String.valueOf(storyName)});
        // Counts matches by stepping the cursor; because of the primary key the count is only ever
        // 0 or 1.
        int count = 0;
        while (cursor.moveToNext()) {
            count++;
        }
        cursor.close();
        Log.d(CLASS, " Total Row : " + count);
        Log.d(CLASS, " [isStoryNotAdded] " + "End");
        if (count == 0) {
            return true;
        }
        return false;
    }
}
