package com.google.android.gms.ads;

/**
 * Part of the ads stand-in: what an ad view reports about its load. onAdLoaded() is a loaded ad.
 */
public class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
