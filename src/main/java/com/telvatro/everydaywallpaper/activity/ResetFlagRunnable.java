/*
 * When run, clears HomeActivity's backPressedOnce flag by writing the activity's field directly.
 */
package com.telvatro.everydaywallpaper.activity;

class ResetFlagRunnable implements Runnable {
    final HomeActivity activity;

    ResetFlagRunnable(HomeActivity homeactivity) {
        super();
        activity = homeactivity;
    }

    public void run() {
        activity.backPressedOnce = false;
    }
}
