/*
 * Delayed task that slides the home screen's update banner out of view through the activity held
 * by the receiver.
 */
package com.telvatro.everydaywallpaper.activity;

class HomeHideBannerRunnable implements Runnable {
    final HomeUpdateReceiver listener;

    HomeHideBannerRunnable(HomeUpdateReceiver listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.startSlideDownAnimation(listener.activity.updateBanner);
    }
}
