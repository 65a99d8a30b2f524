/*
 * Opens one of three external pages from the about screen. The tapped view's id picks a URL, an
 * analytics event naming that URL is sent, and then an ACTION_VIEW intent hands the URL to
 * whichever app handles it.
 */
package com.telvatro.everydaywallpaper.activity;

import com.google.android.gms.analytics.HitBuilders;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telvatro.everydaywallpaper.app.AppController;
import com.telvatro.everydaywallpaper.pro.R;

class AboutLinkClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutLinkClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Stays empty for any view id outside the three cases. In that case the event category is
        // just the prefix and the intent gets an empty parsed Uri.
        String url = "";
        switch (view.getId()) {
            case R.id.everyday_wallpaper:
                url = "http://www.example-site.example";
                break;
            case R.id.facebook:
                url = "https://www.facebook.com/pg/examplepage";
                break;
            case R.id.instagram:
                url = "https://www.instagram.com/example.page/";
                break;
            default:
                break;
        }
        com.google.android.gms.analytics.Tracker mTracker = ((AppController) activity.getApplication()).getDefaultTracker();
        HitBuilders.EventBuilder hitBuilder = new HitBuilders.EventBuilder();
        hitBuilder.setCategory("Follow us " + url);
        // The event is sent before the browser intent starts, so it is logged for every tap,
        // whatever view was tapped.
        mTracker.send(hitBuilder.build());
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        activity.startActivity(i);
    }
}
