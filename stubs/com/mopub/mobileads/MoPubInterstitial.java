package com.mopub.mobileads;

/**
 * Stand-in for the interstitial ad (not served by any registry): there is no ad network here, so
 * nothing is loaded and destroy has nothing to release.
 */
public class MoPubInterstitial {
    public void destroy() {
    }
}
