package com.telvatro.everydaywallpaper.activity;

import android.view.View;

/**
 * The add button of the specific times: opens the time picker.
 */
class AddTimeClickListener implements View.OnClickListener {
    final TimeActivity activity;

    AddTimeClickListener(TimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTimePicker();
    }
}
