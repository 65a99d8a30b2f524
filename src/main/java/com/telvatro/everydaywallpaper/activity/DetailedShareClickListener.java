/*
 * Share button handler that passes the screen's image list to WallpaperHelper.getLocalUris and
 * starts the intent CreateGallary.createIntent builds from those URIs and the screen title.
 */
package com.telvatro.everydaywallpaper.activity;

import android.view.View;

import com.telvatro.everydaywallpaper.utils.WallpaperHelper;

class DetailedShareClickListener implements View.OnClickListener {
    final DetailedActivity activity;

    DetailedShareClickListener(DetailedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(CreateGallary.createIntent(activity, activity.title, WallpaperHelper.getLocalUris(activity.images)));
    }
}
