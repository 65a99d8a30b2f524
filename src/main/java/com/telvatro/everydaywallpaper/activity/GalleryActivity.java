package com.telvatro.everydaywallpaper.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.like.LikeButton;
import com.telvatro.everydaywallpaper.base.BaseActivity;
import com.telvatro.everydaywallpaper.dataobject.DataHolder;
import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.dataobject.unsplash.User;
import com.telvatro.everydaywallpaper.db.WallpaperDatabase;
import com.telvatro.everydaywallpaper.pro.R;
import com.telvatro.everydaywallpaper.scrollgalleryview.GalleryItem;
import com.telvatro.everydaywallpaper.scrollgalleryview.HackyViewPager;
import com.telvatro.everydaywallpaper.scrollgalleryview.ImagePagerAdapter;
import com.telvatro.everydaywallpaper.utils.EverydayImageLoader;
import com.telvatro.everydaywallpaper.utils.WallpaperHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The full-screen viewer: the list from WallpaperHelper.getImages, opened at the position the
 * "images" holder carries, swiped through one image a page. Each page shows whether the image is
 * a favourite and who took it; the three actions (set as wallpaper, download, share) go to the
 * download service, whose progress the banner shows.
 */
public class GalleryActivity extends BaseActivity {
    List<EverydayImage> images;
    HackyViewPager viewPager;
    LikeButton likeButton;
    WallpaperDatabase favoritesDb;
    View detailsPanel;
    View arrowIcon;
    View updateBanner;
    TextView updateText;
    boolean actionInProgress;
    int pageChangeCount;
    private TextView userName;
    private GalleryUpdateReceiver updateReceiver;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gallery;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        favoritesDb = WallpaperDatabase.getInstance();
        images = WallpaperHelper.getImages();
        DataHolder holder = getIntent().getParcelableExtra("images");
        int position = holder == null ? 0 : holder.getPosition();

        viewPager = findViewById(R.id.viewPager);
        likeButton = findViewById(R.id.like_button);
        detailsPanel = findViewById(R.id.details_panel);
        arrowIcon = findViewById(R.id.arrow_icon);
        updateBanner = findViewById(R.id.update_banner);
        updateText = findViewById(R.id.update_text);
        userName = findViewById(R.id.user_name);

        List<GalleryItem> items = new ArrayList<>();
        for (EverydayImage image : images) {
            items.add(GalleryItem.of(new EverydayImageLoader(image)));
        }
        viewPager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager(), items, true));
        GalleryPageChangeListener pageChangeListener = new GalleryPageChangeListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setCurrentItem(position, false);
        pageChangeListener.onPageSelected(position);

        likeButton.setOnLikeListener(new GalleryLikeListener(this));
        GalleryActionClickListener actionListener = new GalleryActionClickListener(this);
        findViewById(R.id.setWallpaper).setOnClickListener(actionListener);
        findViewById(R.id.download).setOnClickListener(actionListener);
        findViewById(R.id.share).setOnClickListener(actionListener);
        findViewById(R.id.details_toggle).setOnClickListener(new GalleryToggleClickListener(this));
        userName.setOnClickListener(new GalleryOpenLinkClickListener(this));

        updateReceiver = new GalleryUpdateReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, new IntentFilter("downloadingProgress"));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    /**
     * The photographer's name, for images that have one; tapping it opens their page.
     */
    void showUserInfo(User user) {
        if (user == null) {
            userName.setVisibility(View.GONE);
        } else {
            userName.setVisibility(View.VISIBLE);
            userName.setText(getString(R.string.photo_by, user.getName()));
        }
    }

    /**
     * Every fifteenth page shows the ad screen.
     */
    void onPagesViewed() {
        startActivity(new Intent(this, AdActivity.class));
    }

    /**
     * Setting or saving a wallpaper counts towards the ads.
     */
    void onWallpaperAction() {
        handler.post(new GalleryStartRunnable(this));
    }

    void sendEvent(Tracker tracker, String actionName) {
        tracker.send(new HitBuilders.EventBuilder().setCategory("Gallery").setAction(actionName).build());
    }
}
