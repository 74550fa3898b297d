/*
 * Checks the favorites store in DatabaseHelper. A chapter name is kept at most once, and each row
 * comes back as a map under the keys STORY_NAME, STORY_FILE and STORY_IMAGE. Removal reports
 * whether a row was deleted. Both tests assume the table starts empty in each fresh Robolectric
 * application.
 */
package com.zennovex.chankya_niti_hindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private final DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void aNameIsStoredOnceAndReadBackUnderTheListKeys() {
        assertTrue(database.isStoryNotAdded("Chapter 1"));
        assertTrue(database.addFavoriteStory("Chapter 1", "ch_1.txt", 2131165312));
        assertFalse(database.isStoryNotAdded("Chapter 1"));
        // A second add under the same name fails even with another file and image, and the single
        // row read below still holds the first call's values.
        assertFalse(database.addFavoriteStory("Chapter 1", "ch_9.txt", 7));

        List<HashMap<String, String>> stories = database.getFavoriteStories();
        assertEquals(1, stories.size());
        assertEquals("Chapter 1", stories.get(0).get("STORY_NAME"));
        assertEquals("ch_1.txt", stories.get(0).get("STORY_FILE"));
        // The image id goes in as an int and comes back as its decimal string.
        assertEquals("2131165312", stories.get(0).get("STORY_IMAGE"));
    }

    @Test
    public void removeTellsWhetherARowWentAndRemoveAllKeepsTheTable() {
        database.addFavoriteStory("Chapter 1", "ch_1.txt", 1);
        database.addFavoriteStory("Chapter 2", "ch_2.txt", 2);
        assertTrue(database.removeFavoriteStory("Chapter 1"));
        assertFalse(database.removeFavoriteStory("Chapter 1"));
        // Once Chapter 1 is gone, Chapter 2 is the only row, so it sits at index 0.
        assertEquals("Chapter 2", database.getFavoriteStories().get(0).get("STORY_NAME"));

        database.removeAllFavoriteStories();
        assertTrue(database.getFavoriteStories().isEmpty());
        // After removeAllFavoriteStories the table still takes rows, including a name it held
        // before.
        assertTrue(database.addFavoriteStory("Chapter 2", "ch_2.txt", 2));
    }
}
