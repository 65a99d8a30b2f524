/*
 * Runnable with an empty run body, so running it changes nothing.
 */
package com.telvatro.everydaywallpaper.activity;

class GalleryNoOpRunnable implements Runnable {
    final GalleryActivity activity;

    GalleryNoOpRunnable(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

    }
}
