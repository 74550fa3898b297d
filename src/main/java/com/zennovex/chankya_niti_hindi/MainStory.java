/*
 * Displays one story read from an asset file in a WebView under its title, with a floating menu
 * for toggling favorite status and switching the reading colors. The intent supplies FILE_NAME,
 * STORY_NAME, STORY_IMAGE and FAVORITE; the bookmark button either deletes the story by name
 * through DatabaseHelper or adds it with its file and image. Each press of the mode button first
 * requests an ad, chosen at random between an interstitial and a rewarded video, then reloads the
 * whole page from the asset with new colors. A banner ad is requested once in onCreate.
 */
package com.zennovex.chankya_niti_hindi;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Random;

public class MainStory extends AppCompatActivity implements RewardedVideoAdListener {

    /*------------------------ Story Reading Constant & Member Variable ------------------------*/
    WebView webView;
    /**
     * true means the next press of the mode button applies the gray background with white text;
     * false means it applies the white background with black text.
     */
    private Boolean isNight = true;
    /*------------------------ Story Reading Constant & Member Variable ------------------------*/

    /*------------------------ Floating Button Constant & Member Variable ------------------------*/
    private FloatingActionButton addFav;
    private FloatingActionsMenu fabMenu;
    private FloatingActionButton changeMenu;
    /*------------------------ Floating Button Constant & Member Variable ------------------------*/

    private AdView adView;
    private DatabaseHelper databaseHelper;
    private InterstitialAd interstitial;
    private RewardedVideoAd rewardedVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_story);
        final String fileName = getIntent().getStringExtra("FILE_NAME");
        final String storyName = getIntent().getStringExtra("STORY_NAME");
        // Falls back to -1 when the extra is missing, and that value is what addFavoriteStory
        // stores as the image id.
        final int storyImage = getIntent().getIntExtra("STORY_IMAGE", -1);
        final String isFavorite = getIntent().getStringExtra("FAVORITE");
        addFav = findViewById(R.id.mainStoryFloatingButtonAddFav);
        fabMenu = findViewById(R.id.mainStoryFloatingMenu);
        changeMenu = findViewById(R.id.changeReadingMode);
        // FAVORITE is "Y" only when the screen is opened from the favorites list, so only then
        // does the button switch to its remove icon and title.
        if ("Y".equals(isFavorite)) {
            addFav.setIcon(R.drawable.icon_bookmark_outline);
            addFav.setTitle(getString(R.string.menu_remove_from_fav));
        }
        addFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fabMenu.collapse();
                // isFavorite is captured once from the intent, so every press during this screen's
                // life takes the same branch.
                if ("Y".equals(isFavorite)) {
                    databaseHelper.removeFavoriteStory(storyName);
                    displayToast(getResources().getString(R.string.remove_fav));
                } else {
                    // false covers both an already stored name and a failed insert, and both show
                    // the already_fav message.
                    if (databaseHelper.addFavoriteStory(storyName, fileName, storyImage)) {
                        displayToast(getResources().getString(R.string.add_fav));
                    } else {
                        displayToast(getResources().getString(R.string.already_fav));
                    }
                }
            }
        });
        changeMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad request goes out before the mode changes; both ad types load
                // asynchronously and appear later, if at all.
                showAd();
                fabMenu.collapse();
                if (isNight) {
                    isNight = false;
                    changeMenu.setTitle(getResources().getString(R.string.menu_day_mode));
                    changeMenu.setIcon(R.drawable.icons_sun);
                    // This listener is registered before webView and databaseHelper are assigned
                    // at the end of onCreate; it relies on those assignments having run before any
                    // click.
                    webView.setBackgroundColor(getResources().getColor(R.color.gray_1));
                    webView = findViewById(R.id.webViewMainStoryContent);
                    String content = getStory(fileName);
                    // Text color comes from the font tag while the background comes from
                    // setBackgroundColor, so the whole page, title included, is rebuilt on every
                    // switch.
                    webView.loadData("<html><body style=\"text-align:justify\"><font color='white'><h3><center>" + storyName + "</h3></center>" + content + "</font></body></html>", "text/html", "UTF-8");
                } else {
                    isNight = true;
                    changeMenu.setTitle(getResources().getString(R.string.menu_night_mode));
                    changeMenu.setIcon(R.drawable.icons_moon_and_stars);
                    webView.setBackgroundColor(getResources().getColor(R.color.white));
                    webView = findViewById(R.id.webViewMainStoryContent);
                    String content = getStory(fileName);
                    webView.loadData("<html><body style=\"text-align:justify\"><font color='black'><h3><center>" + storyName + "</h3></center>" + content + "</font></body></html>", "text/html", "UTF-8");
                }
            }
        });
        databaseHelper = new DatabaseHelper(this);
        Toast.makeText(this, getResources().getString(R.string.toast_message), Toast.LENGTH_LONG).show();
        // Initializes the ads SDK with the application id from resources before the banner request
        // below.
        MobileAds.initialize(this, getResources().getString(R.string.application_unit_id));
        adView = findViewById(R.id.adViewWordVerification);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        webView = findViewById(R.id.webViewMainStoryContent);
        String content = getStory(fileName);
        // The first page sets no font color, so the story starts in the WebView's default text
        // color.
        webView.loadData("<html><body style=\"text-align:justify\"><h3><center>" + storyName + "</h3></center>" + content + "</body></html>", "text/html", "UTF-8");
    }

    private void displayToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Reads the asset as UTF-8 line by line and joins the lines with no separator, so line breaks
     * must come from markup inside the file. On an IOException it returns whatever was read before
     * the error, possibly an empty string.
     */
    private String getStory(String fileName) {
        StringBuilder buf = new StringBuilder();
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(this.getAssets().open(fileName), "UTF-8"));
            String str;
            while ((str = in.readLine()) != null) {
                buf.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return buf.toString();
    }

    private void showAd() {
        // nextInt(50) + 1 gives 1 to 50, and exactly 25 of those values are even; e.g. 14 picks
        // the interstitial and 37 the rewarded video, an equal chance each.
        int result = (new Random().nextInt(50) + 1);
        if (result % 2 == 0) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial = new InterstitialAd(getBaseContext());
            interstitial.setAdUnitId(getString(R.string.intertitial_ad_unit_id_1));
            interstitial.loadAd(adRequest);
            // onAdLoaded calls displayInterstitial, so the interstitial appears as soon as its
            // load completes.
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    displayInterstitial();
                }
            });
        } else {
            // This branch initializes MobileAds again and fetches the rewarded-video instance on
            // every call.
            MobileAds.initialize(getBaseContext(), getString(R.string.application_unit_id));
            rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getBaseContext());
            rewardedVideoAd.setRewardedVideoAdListener(this);
            loadRewardedVideoAd();
        }
    }

    private void displayInterstitial() {
        // Shows the ad only when isLoaded reports it ready; otherwise nothing is shown.
        if (interstitial.isLoaded())
            interstitial.show();
    }

    private void loadRewardedVideoAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // show runs only if isLoaded is already true right after this request, and the empty
        // onRewardedVideoAdLoaded callback does not show the ad later.
        rewardedVideoAd.loadAd(getString(R.string.rewarded_video_ad_unit_id_1), adRequest);
        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        }
    }

    /**
     * All seven rewarded-video callbacks are empty: the activity is registered as listener in
     * showAd, but no event, onRewarded included, changes state or grants anything.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }
}
