/*
 * Click handler that first sends an "Adfree clicked" analytics event, then opens the URL from the
 * playStoreAdfreeURL string resource with an ACTION_VIEW intent. The event is sent before
 * startActivity, so it is recorded even if starting the activity then fails.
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

final class AdFreeClickListener implements View.OnClickListener {
    final Activity activity;

    AdFreeClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The activity's application must be an AppController, or this cast throws.
        Tracker mTracker = ((AppController) activity.getApplication()).getDefaultTracker();
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory("Adfree clicked");
        mTracker.send(builder.build());

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(activity.getString(R.string.playStoreAdfreeURL)));
        activity.startActivity(intent);
    }

}
