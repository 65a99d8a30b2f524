package com.telvatro.everydaywallpaper.utils;

import android.view.View;

import com.telvatro.everydaywallpaper.app.AppController;

class SubmitRatingClickListener implements View.OnClickListener {
    final RateAppDialogFragment fragment;

    SubmitRatingClickListener(RateAppDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Zero stars means nothing was chosen, so the error shows and the dialog stays open.
        if (fragment.ratingBar.getRating() == 0.0f) {
            fragment.errorView.setVisibility(View.VISIBLE);
            return;
        }

        com.google.android.gms.analytics.k mTracker = ((AppController) fragment.activity.getApplication())
                .getDefaultTracker();

        com.google.android.gms.analytics.e_2 builder = new com.google.android.gms.analytics.e_2();
        builder.b("Rate");
        builder.a(fragment.ratingBar.getRating() + " STAR");
        builder.c("change");


        mTracker.a(builder.a());
        // Above 3 stars, the callback runs and the count resets. At 3 or fewer, the rating is
        // marked done so the prompt stops.
        if (fragment.ratingBar.getRating() > 3.0f) {
            if (fragment.callback != null) {
                fragment.callback.onCallBack();
            }
            AppPreferences.resetRateCount(fragment.activity);
        } else {
            AppPreferences.setRateDone(fragment.activity, true);
        }
        // Closes the dialog by hand, because this listener replaces the positive button's default
        // dismiss.
        fragment.ra();

    }
}
