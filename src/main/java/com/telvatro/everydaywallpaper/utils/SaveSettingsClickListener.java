/*
 * Save handler for the settings dialog. It stores the wifi-only checkbox state and the spinner's
 * selected index as the periodic time, then calls WallpaperHelper.rescheduleIfEnabled. Finally it
 * closes the dialog if it is still showing.
 */
package com.telvatro.everydaywallpaper.utils;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.afollestad.materialdialogs.MaterialDialog;

final class SaveSettingsClickListener implements View.OnClickListener {
    final Activity activity;
    final CheckBox checkBox;
    final Spinner spinner;
    final MaterialDialog dialog;

    SaveSettingsClickListener(Activity activity, CheckBox checkBox, Spinner spinner, MaterialDialog dialog) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.spinner = spinner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        boolean runOnWifi = checkBox.isChecked();
        AppPreferences.setRunOnWifi(activity, runOnWifi);
        // The stored value is the index of the selection, not its label, so changing the spinner's
        // entry order changes what each saved number means.
        int position = spinner.getSelectedItemPosition();
        AppPreferences.setPeriodicTime(activity, position);
        WallpaperHelper.rescheduleIfEnabled(activity);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
