package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics entry point (not served by any registry): hands out trackers that
 * keep their hits in memory instead of sending them.
 */
public class d_2 {
    private static d_2 instance;

    public static synchronized d_2 a(Context context) {
        if (instance == null) {
            instance = new d_2();
        }
        return instance;
    }

    /**
     * The configuration resource is not read; every tracker keeps its own hits.
     */
    public Tracker a(int configResId) {
        return new Tracker();
    }
}
