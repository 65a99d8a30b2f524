/*
 * Shows the blog screen. It sets up the toolbar with a fixed title and background colour, routes
 * the navigation click to BlogsClickListener, and sends one screen-view hit to the application's
 * default analytics tracker on creation.
 */
package com.telvatro.everydaywallpaper.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.telvatro.everydaywallpaper.app.AppController;
import com.telvatro.everydaywallpaper.pro.R;

public class BlogsActivity extends com.telvatro.everydaywallpaper.base.BaseActivity {
    private Toolbar toolbar;

    /**
     * The screen name is set on the shared tracker before sending, so the hit is recorded under
     * "Blog SCREEN". The cast requires the application object to be an AppController.
     */
    private void trackScreen() {
        Tracker mTracker = ((AppController) getApplication()).getDefaultTracker();
        mTracker.setScreenName("Blog SCREEN");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_blogs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar, "Everyday Blogs");
        toolbar.setBackgroundResource(R.color.witty_bg);
        toolbar.setNavigationOnClickListener(new com.telvatro.everydaywallpaper.activity.BlogsClickListener(this));
        trackScreen();

    }
}
