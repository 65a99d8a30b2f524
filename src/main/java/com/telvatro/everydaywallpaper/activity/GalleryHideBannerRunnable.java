/*
 * Delayed task that slides the gallery's update banner out of view through the activity the
 * receiver holds.
 */
package com.telvatro.everydaywallpaper.activity;

class GalleryHideBannerRunnable implements Runnable {
    final GalleryUpdateReceiver receiver;

    GalleryHideBannerRunnable(GalleryUpdateReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.activity.startSlideDownAnimation(receiver.activity.updateBanner);
    }
}
