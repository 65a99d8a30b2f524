/*
 * Click listener that forwards every click to its activity's onBackPressed, so the toolbar's up
 * arrow acts like the back button.
 */
package com.telvatro.everydaywallpaper.base;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final BaseActivity activity;


    BackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
