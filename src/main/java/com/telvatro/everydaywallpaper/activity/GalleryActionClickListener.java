/*
 * Handles the gallery's set-wallpaper, download and share buttons by sending the current image and
 * an action code to the DownloadManager service. A shared activity flag blocks repeat taps until
 * GalleryUnlockRunnable clears it, and each tap logs an analytics event.
 */
package com.telvatro.everydaywallpaper.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.view.View;

import com.telvatro.everydaywallpaper.app.AppController;
import com.telvatro.everydaywallpaper.jobSchduler.DownloadManager;
import com.telvatro.everydaywallpaper.pro.R;

class GalleryActionClickListener implements View.OnClickListener {
    final GalleryActivity activity;

    GalleryActionClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Taps during the lock window return here without starting a second service request.
        if (activity.actionInProgress)
            return;
        activity.actionInProgress = true;
        String actionName = "";
        com.google.android.gms.analytics.Tracker mTracker = ((AppController) activity.getApplication())
                .getDefaultTracker();
        // ignore further taps for two seconds
        activity.handler.postDelayed(new GalleryUnlockRunnable(this), 2000L);
        Intent intent = new Intent(activity, DownloadManager.class);
        // Every action works on the image at the pager's current page, read at tap time.
        intent.putExtra("image", (Parcelable) activity.images.get(activity.viewPager.getCurrentItem()));
        if (v.getId() == R.id.setWallpaper) {
            activity.onWallpaperAction();
            actionName = "Set Wallpaper";
            // Action codes are 1 set, 2 download, 3 share. Only set and download call
            // onWallpaperAction, and a tap from any other view id sends no action extra and an
            // empty event name.
            intent.putExtra("action", 1);
        } else if (v.getId() == R.id.download) {
            activity.onWallpaperAction();
            actionName = "Wallpaper Download";
            intent.putExtra("action", 2);
        } else if (v.getId() == R.id.share) {
            actionName = "Wallpaper Share";
            intent.putExtra("action", 3);
        }
        activity.sendEvent(mTracker, actionName);

        // Android 8.0 and later restricts background startService, so the foreground variant is
        // used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(intent);
        } else
            activity.startService(intent);


    }
}
