/*
 * Shows a non-cancelable rating dialog built from a custom layout with a star bar, a label and an
 * error text. RatingChangeListener keeps the label in step with the stars, and Rate Later resets
 * the rate count and closes the dialog. Rate Now is handled by SubmitRatingClickListener,
 * installed once the dialog shows. The listener classes read this fragment's package-private
 * fields, which onCreateDialog fills before any click can arrive.
 */
package com.telvatro.everydaywallpaper.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telvatro.everydaywallpaper.dataobject.CallBackFrag;
import com.telvatro.everydaywallpaper.pro.R;

public class RateAppDialogFragment extends android.support.v4.app.DialogFragment implements DialogInterface.OnShowListener {

    RatingBar ratingBar;

    Activity activity;
    TextView ratingLabel;
    TextView errorView;

    /**
     * Optional; SubmitRatingClickListener checks it for null and calls it only for ratings above
     * 3.
     */
    CallBackFrag callback;
    private AlertDialog ratingDialog;

    public void setCallback(CallBackFrag callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Kept so the listeners have a context for AppPreferences and for analytics.
        activity = getActivity();

        View inflatedView;

        inflatedView = inflater.inflate(R.layout.custom_rating_dialog, null);
        builder.setView(inflatedView);

        TextView headingLabel;
        headingLabel = (TextView) inflatedView.findViewById(R.id.headingTextView);
        errorView = (TextView) inflatedView.findViewById(R.id.select_error);
        headingLabel.setText("Do you love Everyday Wallpaper? It won't take more than one minute to rate the app. Thanks for your support!");
        headingLabel.setTextColor(Color.parseColor("#A5000000"));
        this.ratingLabel = (TextView) inflatedView.findViewById(R.id.text_for_ratingbar);
        this.ratingBar = (RatingBar) inflatedView.findViewById(R.id.ratingBarinDialogBox);
        builder.setPositiveButton("Rate Now", new RateNowClickListener(this));
        builder.setNegativeButton("Rate Later", new RateLaterClickListener(this));

        this.ratingDialog = builder.create();
        // Back presses and outside taps do not close the dialog, so it ends only through its
        // buttons.
        setCancelable(false);
        this.ratingDialog.setOnShowListener(this);
        this.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        return this.ratingDialog;
    }


    /**
     * Button -1 is the positive button. Its view listener can be set only once the dialog is shown
     * and the button exists. That listener replaces the dialog's default handler, so Rate Now no
     * longer closes the dialog by itself and RateNowClickListener is not reached.
     */
    @Override
    public void onShow(DialogInterface dialog) {
        ((AlertDialog) dialog).getButton(-1).setOnClickListener(new SubmitRatingClickListener(this));
    }
}
