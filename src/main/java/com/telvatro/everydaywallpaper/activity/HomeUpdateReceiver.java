/*
 * Broadcast receiver for the home screen's update banner. A true showUpdate extra slides the
 * banner in, false (also the default) hides it after a delay, and the message extra becomes its
 * text.
 */
package com.telvatro.everydaywallpaper.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class HomeUpdateReceiver extends BroadcastReceiver {
    final HomeActivity activity;

    HomeUpdateReceiver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra("message");
        Boolean showBanner = intent.getBooleanExtra("showUpdate", false);
        if (showBanner && activity.updateBanner.getVisibility() == View.GONE) {
            activity.startSlideUpAnimation(activity.updateBanner);
        } else if (!showBanner && activity.updateBanner.getVisibility() == View.VISIBLE) {
            // Hiding waits 1500 ms and is scheduled only when the banner is VISIBLE; a banner
            // already showing while showUpdate is true is left as is.
            activity.handler.postDelayed(new HomeHideBannerRunnable(this), 1500);
        }
        activity.updateText.setText(message);
    }
}
