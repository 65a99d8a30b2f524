/*
 * Listener for the Rate Now button. It does nothing, because RateAppDialogFragment.onShow hands
 * that button's clicks to SubmitRatingClickListener.
 */
package com.telvatro.everydaywallpaper.utils;

import android.content.DialogInterface;

class RateNowClickListener implements DialogInterface.OnClickListener {
    final RateAppDialogFragment fragment;

    RateNowClickListener(RateAppDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int clickID) {
    }
}
