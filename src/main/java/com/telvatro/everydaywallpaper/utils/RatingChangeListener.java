/*
 * Sets the fragment's rating label to a phrase for each whole-star value from 1 to 5.
 */
package com.telvatro.everydaywallpaper.utils;

import android.widget.RatingBar;
import android.widget.TextView;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    final RateAppDialogFragment fragment;

    RatingChangeListener(RateAppDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The checks compare exact floats, so any value other than 1.0 to 5.0, such as 0 or a half
        // star, leaves the previous text in place.
        if (rating == 1.0f) {
            fragment.ratingLabel.setText("needs attention");
        } else if (rating == 2.0f) {
            fragment.ratingLabel.setText("needs improvement");
        } else if (rating == 3.0f) {
            fragment.ratingLabel.setText("It's Ok");
        } else if (rating == 4.0f) {
            fragment.ratingLabel.setText("Like it");
        } else if (rating == 5.0f) {
            fragment.ratingLabel.setText("Love it");
        }
    }
}
