/*
 * Runnable that asks the detailed screen's loader to reshuffle ads within the screen's current
 * image list.
 */
package com.telvatro.everydaywallpaper.activity;

class DetailedRefreshRunnable implements Runnable {
    final DetailedActivity activity;

    DetailedRefreshRunnable(DetailedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loader.shuffleAds(activity.images);
    }
}
