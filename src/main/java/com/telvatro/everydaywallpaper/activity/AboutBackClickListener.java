/*
 * Click handler that makes a tapped view act like the system Back key by calling the about
 * screen's onBackPressed.
 */
package com.telvatro.everydaywallpaper.activity;

import android.view.View;

class AboutBackClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutBackClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
