/*
 * Opens MainStory for chapter 2 with its file, title, image and favorite flag as Intent extras. It
 * then checks the HTML loaded into the WebView, the toasts and favorites rows its bookmark button
 * produces, and the reading-mode switch. Ad activity is measured by counting log lines under the
 * tag "Ads", one per ad load request.
 */
package com.zennovex.chankya_niti_hindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.webkit.WebView;

import com.getbase.floatingactionbutton.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainStoryTest {
    /**
     * Reads the same favorites table that MainStory writes, through the application context.
     */
    private final DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication());

    private MainStory open(String favorite) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainStory.class)
                .putExtra("FILE_NAME", "ch_2.txt")
                .putExtra("STORY_NAME", "Chapter 2")
                .putExtra("STORY_IMAGE", R.drawable.ch_2)
                .putExtra("FAVORITE", favorite);
        // "N" opens the reader in add mode and "Y" in remove mode, matching what the chapter list
        // and the favorites list pass.
        return Robolectric.buildActivity(MainStory.class, intent).setup().get();
    }

    private static String page(MainStory story) {
        // The data of the most recent loadData call, so after a mode switch it holds the newly
        // built page.
        return shadowOf((WebView) story.findViewById(R.id.webViewMainStoryContent)).getLastLoadData().data;
    }

    private static int iconOf(FloatingActionButton button) {
        LayerDrawable layers = (LayerDrawable) button.getBackground();
        // The button's background is a LayerDrawable whose last layer is the icon; the shadow
        // reports which drawable resource that layer came from.
        return shadowOf(layers.getDrawable(layers.getNumberOfLayers() - 1)).getCreatedFromResId();
    }

    private static int adRequests() {
        return ShadowLog.getLogsForTag("Ads").size();
    }

    @Test
    public void readerShowsTitleAndChapterTextAndRequestsABanner() {
        MainStory story = open("N");
        String page = page(story);
        assertTrue(page, page.contains("<h3><center>Chapter 2</h3>"));
        assertTrue(page, page.contains("This file holds the text of chapter 2."));
        assertEquals(story.getString(R.string.toast_message), ShadowToast.getTextOfLatestToast());
        // Opening the reader requests exactly one banner; Robolectric starts each test with an
        // empty log.
        assertEquals(1, adRequests());
    }

    @Test
    public void addStoresTheChapterOnceThenSaysItIsAlreadyThere() {
        MainStory story = open("N");
        story.findViewById(R.id.mainStoryFloatingButtonAddFav).performClick();
        assertEquals(story.getString(R.string.add_fav), ShadowToast.getTextOfLatestToast());
        assertEquals("ch_2.txt", database.getFavoriteStories().get(0).get("STORY_FILE"));

        story.findViewById(R.id.mainStoryFloatingButtonAddFav).performClick();
        // The second click finds the name already stored, toasts already_fav and leaves a single
        // row.
        assertEquals(story.getString(R.string.already_fav), ShadowToast.getTextOfLatestToast());
        assertEquals(1, database.getFavoriteStories().size());
    }

    @Test
    public void openedFromFavoritesTheButtonRemovesTheChapter() {
        database.addFavoriteStory("Chapter 2", "ch_2.txt", R.drawable.ch_2);
        MainStory story = open("Y");
        FloatingActionButton remove = story.findViewById(R.id.mainStoryFloatingButtonAddFav);
        // Opened with "Y", the button carries the remove title and outline bookmark before any
        // click.
        assertEquals(story.getString(R.string.menu_remove_from_fav), remove.getTitle());
        assertEquals(R.drawable.icon_bookmark_outline, iconOf(remove));

        remove.performClick();
        assertEquals(story.getString(R.string.remove_fav), ShadowToast.getTextOfLatestToast());
        assertTrue(database.getFavoriteStories().isEmpty());
    }

    @Test
    public void modeButtonSwitchesBetweenGrayAndWhitePagesAndRequestsAnAdEachTime() {
        MainStory story = open("N");
        FloatingActionButton mode = story.findViewById(R.id.changeReadingMode);
        WebView webView = story.findViewById(R.id.webViewMainStoryContent);

        mode.performClick();
        assertEquals(story.getResources().getColor(R.color.gray_1), shadowOf(webView).getBackgroundColor());
        assertTrue(page(story).contains("<font color='white'><h3><center>Chapter 2</h3>"));
        assertTrue(page(story).contains("This file holds the text of chapter 2."));
        // In night mode the title and sun icon offer the switch back to day.
        assertEquals(story.getString(R.string.menu_day_mode), mode.getTitle());
        assertEquals(R.drawable.icons_sun, iconOf(mode));
        // Each switch requests one more ad, so the count runs 1, 2, 3.
        assertEquals(2, adRequests());

        mode.performClick();
        assertEquals(story.getResources().getColor(R.color.white), shadowOf(webView).getBackgroundColor());
        assertTrue(page(story).contains("<font color='black'>"));
        // The day page uses black text and keeps no trace of the night page's white font.
        assertFalse(page(story).contains("white"));
        assertEquals(story.getString(R.string.menu_night_mode), mode.getTitle());
        assertEquals(R.drawable.icons_moon_and_stars, iconOf(mode));
        assertEquals(3, adRequests());
    }
}
