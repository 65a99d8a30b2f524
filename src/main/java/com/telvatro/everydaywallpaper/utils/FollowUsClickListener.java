/*
 * Handles taps on the follow-us buttons. It maps the tapped view's id to an Instagram, Facebook or
 * site URL, sends a "Follow us" analytics event with the URL appended, opens the URL with
 * ACTION_VIEW and then closes the dialog. One instance can serve all three buttons because it
 * switches on the view id.
 */
package com.telvatro.everydaywallpaper.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.telvatro.everydaywallpaper.app.AppController;
import com.telvatro.everydaywallpaper.pro.R;

import com.afollestad.materialdialogs.MaterialDialog;

final class FollowUsClickListener implements View.OnClickListener {
    final MaterialDialog dialog;
    final Activity activity;

    FollowUsClickListener(Activity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // An id outside the three cases leaves url unchanged, yet the event is still sent and the
        // intent still started.
        String url = "";
        switch (v.getId()) {
            case R.id.instagram:
                url = "https://www.instagram.com/sample.account/";
                break;
            case R.id.facebook:
                url = "https://www.facebook.com/pg/samplepage";
                break;
            case R.id.everyday_wallpaper:
                url = "http://www.sample-app.example";
                break;
        }
        // The application must be an AppController, or this cast throws.
        Tracker mTracker = ((AppController) activity.getApplication()).getDefaultTracker();
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory("Follow us " + url);
        mTracker.send(builder.build());
        Intent openInstagram = new Intent();
        openInstagram.setAction(Intent.ACTION_VIEW);
        openInstagram.setData(Uri.parse(url));
        activity.startActivity(openInstagram);
        dialog.dismiss();
    }

}
