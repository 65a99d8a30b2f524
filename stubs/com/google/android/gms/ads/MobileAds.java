package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK's start-up call (the SDK is not served by any registry):
 * there is no ad network here, so it does nothing.
 */
public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
