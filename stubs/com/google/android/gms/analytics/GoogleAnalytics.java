package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics entry point (not served by any registry): hands out trackers that
 * keep their hits in memory instead of sending them.
 */
public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * The configuration resource is not read; every tracker keeps its own hits.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
