/*
 * Handles Rate Later: stores 1 as the rate count and cancels the fragment's dialog.
 */
package com.telvatro.everydaywallpaper.utils;

import android.content.DialogInterface;

class RateLaterClickListener implements DialogInterface.OnClickListener {
    final RateAppDialogFragment fragment;

    RateLaterClickListener(RateAppDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int clickID) {
        // Uses the activity captured in onCreateDialog.
        AppPreferences.resetRateCount(fragment.activity);
        fragment.getDialog().cancel();
    }
}
