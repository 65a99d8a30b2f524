/*
 * Click handler that leaves the blogs screen by calling its onBackPressed, as if Back were
 * pressed.
 */
package com.telvatro.everydaywallpaper.activity;

import android.view.View;

class BlogsClickListener implements View.OnClickListener {
    final BlogsActivity activity;

    BlogsClickListener(BlogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
