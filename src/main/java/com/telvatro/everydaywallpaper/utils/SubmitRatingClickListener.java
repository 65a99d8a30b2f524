/*
 * Handles Rate Now: it refuses a zero rating, logs the rating to analytics and records the outcome
 * in AppPreferences before closing the dialog.
 */
package com.telvatro.everydaywallpaper.utils;

import com.google.android.gms.analytics.HitBuilders;
import android.view.View;

import com.telvatro.everydaywallpaper.app.AppController;

class SubmitRatingClickListener implements View.OnClickListener {
    final RateAppDialogFragment fragment;

    SubmitRatingClickListener(RateAppDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With no stars the error view is shown and the dialog stays open, because this listener
        // replaced the default close.
        if (fragment.ratingBar.getRating() == 0.0f) {
            fragment.errorView.setVisibility(View.VISIBLE);
            return;
        }

        com.google.android.gms.analytics.Tracker mTracker = ((AppController) fragment.activity.getApplication())
                .getDefaultTracker();

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory("Rate");
        // The label is the float as text, for example 4.0 STAR.
        builder.setLabel(fragment.ratingBar.getRating() + " STAR");
        builder.setAction("change");


        mTracker.send(builder.build());
        // A rating above 3, such as 4.0, runs the callback and resets the rate count to 1; 3.0 or
        // lower marks rating as done.
        if (fragment.ratingBar.getRating() > 3.0f) {
            if (fragment.callback != null) {
                fragment.callback.onCallback();
            }
            AppPreferences.resetRateCount(fragment.activity);
        } else {
            AppPreferences.setRateDone(fragment.activity, true);
        }
        fragment.dismiss();

    }
}
