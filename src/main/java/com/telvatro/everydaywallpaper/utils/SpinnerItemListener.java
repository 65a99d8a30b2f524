/*
 * Keeps the wifi checkbox in step with the period spinner: the first entry disables the checkbox
 * and any other entry enables it. After each selection the displayed item text is recoloured with
 * colorAccent.
 */
package com.telvatro.everydaywallpaper.utils;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telvatro.everydaywallpaper.pro.R;

final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    final CheckBox checkBox;
    final Activity activity;

    SpinnerItemListener(CheckBox checkBox, Activity activity) {
        this.checkBox = checkBox;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
            int pos, long id) {
        if (pos == 0) {
            checkBox.setEnabled(false);
        } else {
            checkBox.setEnabled(true);
        }
        // The spinner's visible selected view is read as its first child and cast to TextView. The
        // null check covers the case where no child exists yet.
        TextView adapterView = (TextView) parent.getChildAt(0);
        if (adapterView != null)
            adapterView.setTextColor(activity.getResources().getColor(R.color.colorAccent));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing.
    }

}
