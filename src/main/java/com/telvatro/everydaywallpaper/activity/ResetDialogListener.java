/*
 * Dialog button handler for HomeActivity: it resets the stored rate count through AppPreferences
 * and then dismisses the dialog it was clicked in.
 */
package com.telvatro.everydaywallpaper.activity;

import android.content.DialogInterface;

class ResetDialogListener implements android.content.DialogInterface.OnClickListener {
    final com.telvatro.everydaywallpaper.activity.HomeActivity activity;

    ResetDialogListener(HomeActivity homeactivity) {
        super();
        activity = homeactivity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        com.telvatro.everydaywallpaper.utils.AppPreferences.resetRateCount(activity);
        dialogInterface.dismiss();
    }
}
