/*
 * Listens for update broadcasts on the gallery screen, moving its update banner in or out by the
 * showUpdate extra and showing the message extra as its text.
 */
package com.telvatro.everydaywallpaper.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class GalleryUpdateReceiver extends BroadcastReceiver {
    final GalleryActivity activity;

    GalleryUpdateReceiver(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra("message");
        Boolean showBanner = intent.getBooleanExtra("showUpdate", false);
        // The banner slides in only from GONE, and hides after 1500 ms only from VISIBLE. A
        // missing showUpdate counts as false, and any other state leaves the banner where it is.
        if (showBanner && activity.updateBanner.getVisibility() == View.GONE) {
            activity.startSlideUpAnimation(activity.updateBanner);
        } else if (!showBanner && activity.updateBanner.getVisibility() == View.VISIBLE) {
            activity.handler.postDelayed(new GalleryHideBannerRunnable(this), 1500);
        }
        activity.updateText.setText(message);
    }
}
