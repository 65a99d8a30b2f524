/*
 * Clears the gallery's actionInProgress flag, so the action buttons accept taps again after the
 * click listener's delay.
 */
package com.telvatro.everydaywallpaper.activity;

class GalleryUnlockRunnable implements Runnable {
    final GalleryActionClickListener listener;

    GalleryUnlockRunnable(GalleryActionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.actionInProgress = false;
    }
}
