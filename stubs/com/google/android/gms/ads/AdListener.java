/*
 * Stand-in for the Google Mobile Ads SDK, which the registry does not serve: it keeps the calls
 * that MainStory makes, logs each ad request under the tag "Ads" and never loads an ad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
