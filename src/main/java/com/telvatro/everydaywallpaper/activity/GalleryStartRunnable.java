/*
 * Runnable that increments the main add count kept by AppPreferences, using the gallery activity
 * as context.
 */
package com.telvatro.everydaywallpaper.activity;

import com.telvatro.everydaywallpaper.utils.AppPreferences;

class GalleryStartRunnable implements Runnable {
    final GalleryActivity activity;

    GalleryStartRunnable(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppPreferences.incrementMainAddCount(activity);
        AppPreferences.getMainAddCount(activity);
    }
}
