package com.mopub.common;

import android.app.Activity;

/**
 * Stand-in for the interstitial ad SDK's lifecycle calls (not served by any registry): there is
 * no ad network here, so they do nothing.
 */
public class MoPub {
    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }
}
