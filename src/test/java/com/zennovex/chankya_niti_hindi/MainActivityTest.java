/*
 * Drives MainActivity under Robolectric: it taps rows of the chapter and favorites lists, switches
 * pager pages and clicks the rate, more-apps and share buttons, checking the Intent each action
 * starts. Favorites are written straight through DatabaseHelper and made visible by pausing and
 * resuming the activity. Helpers that post work run the main looper before the test reads views,
 * toasts or started activities.
 */
package com.zennovex.chankya_niti_hindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String APP_LINK = "https://play.google.com/store/apps/details?id=com.zennovex.chankya_niti_hindi";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void showPage(int page) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(page);
        idle();
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    /** A finger's tap at the centre of the row shown at that position. */
    private Intent tap(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        // Centre of the row's bounds; for example, left 0 and right 1080 give x = 540.
        float x = (row.getLeft() + row.getRight()) / 2f;
        float y = (row.getTop() + row.getBottom()) / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point 50 ms apart form a single tap, which the list's
        // RecyclerItemClickListener turns into a click on that row.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        // The Intent the tap started, or null if none was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent click(int buttonId) {
        activity.findViewById(buttonId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void chapterListShowsAllCoversAndARowTapOpensThatChapter() {
        RecyclerView chapters = list(R.id.all_story_recycler_view);
        assertEquals(17, chapters.getAdapter().getItemCount());

        // Positions start at 0, so position 2 is the third chapter, ch_3.txt.
        Intent intent = tap(chapters, 2);
        assertEquals(MainStory.class.getName(), intent.getComponent().getClassName());
        assertEquals("ch_3.txt", intent.getStringExtra("FILE_NAME"));
        assertTrue(intent.getStringExtra("STORY_NAME").contains("Chapter 3 "));
        assertEquals(R.drawable.ch_3, intent.getIntExtra("STORY_IMAGE", 0));
        // Rows from the chapter list open the reader in add mode, marked "N".
        assertEquals("N", intent.getStringExtra("FAVORITE"));
    }

    @Test
    public void favoritesPageToastsOnlyWhenEmpty() {
        showPage(1);
        assertEquals("No Any Story Added As Your Favorite List.", ShadowToast.getTextOfLatestToast());

        // Clears the earlier toast so the null check below sees only toasts raised from here on.
        ShadowToast.reset();
        new DatabaseHelper(activity).addFavoriteStory("Chapter 5", "ch_5.txt", R.drawable.ch_5);
        // The resume runs onResume, which refreshes the pages so the favorites page reads the new
        // row.
        controller.pause().resume();
        idle();
        showPage(0);
        // Moving away and back shows the favorites page again, which is when it toasted above;
        // with a row stored it must stay silent.
        showPage(1);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void favoriteStoredLaterShowsOnResumeAndOpensInRemoveMode() {
        // The favorites list exists before its page is shown, because the pager also builds the
        // page next to the current one.
        assertEquals(0, list(R.id.favorite_story_recycler_view).getAdapter().getItemCount());
        new DatabaseHelper(activity).addFavoriteStory("Chapter 5", "ch_5.txt", R.drawable.ch_5);
        controller.pause().resume();
        idle();

        // Looked up again rather than reused, since the resume set the page's views up afresh.
        RecyclerView favorites = list(R.id.favorite_story_recycler_view);
        assertEquals(1, favorites.getAdapter().getItemCount());
        showPage(1);
        Intent intent = tap(favorites, 0);
        assertEquals(MainStory.class.getName(), intent.getComponent().getClassName());
        assertEquals("ch_5.txt", intent.getStringExtra("FILE_NAME"));
        assertEquals("Chapter 5", intent.getStringExtra("STORY_NAME"));
        assertEquals(R.drawable.ch_5, intent.getIntExtra("STORY_IMAGE", 0));
        // Rows from the favorites list open the reader in remove mode, marked "Y".
        assertEquals("Y", intent.getStringExtra("FAVORITE"));
    }

    @Test
    public void rateUsAndMoreAppsOpenTheStoreOrElseItsWebPage() {
        // Without activity checks, Robolectric records any started Intent, so these store URIs are
        // what each button tries first.
        assertEquals("market://details?id=com.zennovex.chankya_niti_hindi",
                click(R.id.allStoryFloatingButtonRateUs).getDataString());
        assertEquals("market://search?q=pub:Example App Studio",
                click(R.id.allStoryFloatingButtonMoreApp).getDataString());

        // No store app: only a browser takes the https pages.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String moreApps = "https://play.google.com/store/search?q=pub:+Example+App+Studio&c=apps";
        // With checkActivities on, only Intents that resolve can start. Registering a browser for
        // just these two https view Intents leaves the store URIs unresolved, so the buttons must
        // fall back to the web pages.
        for (String page : new String[]{APP_LINK, moreApps}) {
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "browser";
            browser.activityInfo.name = "Browser";
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        }
        assertEquals(APP_LINK, click(R.id.allStoryFloatingButtonRateUs).getDataString());
        assertEquals(moreApps, click(R.id.allStoryFloatingButtonMoreApp).getDataString());
    }

    @Test
    public void shareOffersAPlainTextBodyWithTheAppLink() {
        Intent chooser = click(R.id.allStoryFloatingButtonShareUs);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Subject here", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = send.getStringExtra(Intent.EXTRA_TEXT);
        // The body is also the failure message; it must carry the app link and no HTML line break.
        assertTrue(body, body.contains(APP_LINK) && !body.contains("<br>"));
    }
}
