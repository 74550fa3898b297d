/*
 * Stand-in for the Google Mobile Ads SDK, which the registry does not serve: it keeps the calls
 * that MainStory makes, logs each ad request under the tag "Ads" and never loads an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
