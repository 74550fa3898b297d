/*
 * Stand-in for the Google Mobile Ads SDK, which the registry does not serve: it keeps the calls
 * that MainStory makes, logs each ad request under the tag "Ads" and never loads an ad.
 */
package com.google.android.gms.ads.reward;

/** What a watched rewarded video grants; the stand-in never grants one. */
public interface RewardItem {
}
