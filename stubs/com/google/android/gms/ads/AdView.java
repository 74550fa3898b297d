/*
 * Stand-in for the Google Mobile Ads SDK, which the registry does not serve: it keeps the calls
 * that MainStory makes, logs each ad request under the tag "Ads" and never loads an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/** Placed by activity_main_story; shows nothing, as no ad loads. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("Ads", "banner requested, none loaded");
    }
}
