/*
 * Shows an about screen with a toolbar, the app version, feedback and rate rows, an Unsplash
 * credit link, a privacy policy link, and the instagram, facebook and everyday_wallpaper views.
 * onCreate looks up these views and sends the feedback, rate, Unsplash and privacy rows to this
 * activity's onClick. The three link views share one AboutLinkClickListener. onClick either hands
 * off to WallpaperHelper or builds an ACTION_VIEW intent, and it starts an intent only when one
 * was built.
 */
package com.telvatro.everydaywallpaper.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.telvatro.everydaywallpaper.pro.R;

public class AboutActivity extends com.telvatro.everydaywallpaper.base.BaseActivity
        implements android.view.View.OnClickListener {
    private Toolbar toolbar;

    /**
     * Installs the toolbar as the support action bar first, so the getSupportActionBar calls below
     * configure this toolbar's home and up arrow.
     */
    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.app_name));
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // A tap on the navigation arrow goes to AboutBackClickListener, which receives this
        // activity.
        toolbar.setNavigationOnClickListener(new com.telvatro.everydaywallpaper.activity.AboutBackClickListener(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialogue_about_us;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Both start as null, and only the Unsplash and privacy branches assign an intent.
        // Feedback, rate and any unmatched view id therefore start nothing at the end of this
        // method.
        Intent intent = null;
        String url = null;
        switch (v.getId()) {
            case R.id.tvFeedback:
                com.telvatro.everydaywallpaper.utils.WallpaperHelper.sendFeedback(this);
                break;
            case R.id.tvRate:
                com.telvatro.everydaywallpaper.utils.WallpaperHelper.openProStore(this);
                break;
            case R.id.unsplash:
                // The referral query string is appended to the base Unsplash URL taken from
                // resources, so the final link is that base followed by "?utm_source=...".
                url = getString(R.string.url_unsplash) + "?utm_source=everydaywallpaperchanger&utm_medium=referral&utm_campaign=api-credit";
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                break;
            case R.id.privacy_policy:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_privacy)));
                break;
        }
        if (intent != null)
            startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvVersion = (TextView) findViewById(R.id.tvVersion);
        TextView tvRate = (TextView) findViewById(R.id.tvRate);
        TextView tvFeedback = (TextView) findViewById(R.id.tvFeedback);
        TextView tvUnsplash = (TextView) findViewById(R.id.unsplash);
        View tvPrivacy = findViewById(R.id.privacy_policy);
        tvPrivacy.setOnClickListener(this);
        tvUnsplash.setOnClickListener(this);

        // The version_n resource is used as a format pattern, with the fixed version literal as
        // its only argument.
        tvVersion.setText(String.format(getResources().getString(R.string.version_n), "2.8.11"));
        tvRate.setOnClickListener(this);
        tvFeedback.setOnClickListener(this);
        initToolbar();

        View instagram = findViewById(R.id.instagram);
        View facebook = findViewById(R.id.facebook);
        View everydayWallpaper = findViewById(R.id.everyday_wallpaper);

        // One AboutLinkClickListener instance is shared by all three link views.
        com.telvatro.everydaywallpaper.activity.AboutLinkClickListener linkClickListener = new com.telvatro.everydaywallpaper.activity.AboutLinkClickListener(this);
        instagram.setOnClickListener(linkClickListener);
        facebook.setOnClickListener(linkClickListener);
        everydayWallpaper.setOnClickListener(linkClickListener);


    }
}
