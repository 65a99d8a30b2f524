package com.telvatro.everydaywallpaper.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.analytics.e_2;
import com.google.android.gms.analytics.k;
import com.telvatro.everydaywallpaper.app.AppController;
import com.telvatro.everydaywallpaper.pro.R;

import b.a.a.l;

/**
 * One listener shared by several buttons; the view id picks the link to open.
 */
final class FollowUsClickListener implements View.OnClickListener {
    final l dialog;
    final Activity activity;

    FollowUsClickListener(Activity activity, l dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Any other view id leaves url empty, which still gets logged and sent as a VIEW intent
        // with an empty URI.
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
        k mTracker = ((AppController) activity.getApplication()).getDefaultTracker();
        e_2 builder = new e_2();
        builder.b("Follow us " + url);
        mTracker.a(builder.a());
        Intent openInstagram = new Intent();
        openInstagram.setAction(Intent.ACTION_VIEW);
        openInstagram.setData(Uri.parse(url));
        activity.startActivity(openInstagram);
        // The dialog is dismissed only after startActivity returns; if startActivity throws, the
        // dialog stays open.
        dialog.dismiss();
    }

}
