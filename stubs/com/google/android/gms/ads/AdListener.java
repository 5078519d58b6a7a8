/*
 * Stand-in for the ad service's listener (com.google.android.gms.ads). There is no ad network
 * here: the stand-in InterstitialAd never loads an ad, so none of these callbacks is ever called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
