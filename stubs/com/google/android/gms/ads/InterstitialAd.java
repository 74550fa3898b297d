/*
 * Stand-in for the Google Mobile Ads SDK, which the registry does not serve: it keeps the calls
 * that MainStory makes, logs each ad request under the tag "Ads" and never loads an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("Ads", "interstitial requested for " + adUnitId + ", none loaded");
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
