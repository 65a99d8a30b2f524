/*
 * Click handler for a dialog's cancel button: it dismisses the dialog if it is still showing, can
 * reset the stored periodic wallpaper setting, and then sends an analytics event through the
 * application's default tracker.
 */
package com.telvatro.everydaywallpaper.utils;

import com.google.android.gms.analytics.HitBuilders;
import android.app.Activity;
import android.view.View;

import com.telvatro.everydaywallpaper.app.AppController;

/**
 * Dismisses the dialog and optionally clears the periodic work time.
 */
final class CancelClickListener implements View.OnClickListener {

    final com.afollestad.materialdialogs.MaterialDialog d;
    final boolean clearSettings;
    final Activity context;

    CancelClickListener(com.afollestad.materialdialogs.MaterialDialog d, boolean clearSettings, Activity context) {
        this.d = d;
        this.clearSettings = clearSettings;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (d.isShowing()) {
            d.dismiss();
        }
        // showSettingsDialog passes its setup flag here; 0 is the OFF position in
        // WallpaperHelper.DELAY_SECONDS, so cancelling during setup leaves the schedule off.
        if(clearSettings) {
            AppPreferences.setPeriodicTime(context,0);
        }
        com.google.android.gms.analytics.Tracker mTracker = ((AppController) context.getApplication()).getDefaultTracker();
        HitBuilders.EventBuilder bu = new HitBuilders.EventBuilder();
        bu.setCategory("General Setting");
        bu.setLabel("CANCEL");
        mTracker.send(bu.build());
    }
}
