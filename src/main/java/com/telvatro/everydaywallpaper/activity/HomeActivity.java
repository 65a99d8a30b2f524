package com.telvatro.everydaywallpaper.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telvatro.everydaywallpaper.app.IntroAppActivity;
import com.telvatro.everydaywallpaper.base.BaseActivity;
import com.telvatro.everydaywallpaper.dataobject.ScreenInfo;
import com.telvatro.everydaywallpaper.fragment.PhotoFragment;
import com.telvatro.everydaywallpaper.pro.R;
import com.telvatro.everydaywallpaper.utils.AppPreferences;
import com.telvatro.everydaywallpaper.utils.RateAppDialogFragment;
import com.telvatro.everydaywallpaper.utils.WallpaperHelper;

/**
 * The home screen: five tabs in a bottom navigation (photos, categories, my albums, favourites,
 * more), the toolbar coloured for each, and a banner that follows the download service's
 * "downloadingProgress" messages. The intro and the schedule setup show on the first launch; the
 * rate prompt after a few uses; back twice within two seconds leaves from the photos tab.
 */
public class HomeActivity extends BaseActivity {
    /**
     * Uses of the app's actions (set, save, share) before the rate prompt shows.
     */
    private static final int RATE_PROMPT_COUNT = 5;

    boolean homeSelected;
    boolean backPressedOnce;
    MenuItem optionsMenuItem;
    View updateBanner;
    TextView updateText;
    private Toolbar toolbar;
    private BottomNavigationView navigation;
    private HomeUpdateReceiver updateReceiver;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppPreferences.isAppFirstLaunch(this)) {
            AppPreferences.setAppFirstLaunch(this, false);
            startActivity(new Intent(this, IntroAppActivity.class));
            // First-run setup of automatic changes: Save schedules them, Cancel turns them off.
            WallpaperHelper.showSettingsDialog(this, true);
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        AppPreferences.saveScreenInfo(new ScreenInfo(metrics.widthPixels, metrics.heightPixels));
        AppPreferences.incrementAppRunCount(this);

        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, getString(R.string.title_home));
        updateBanner = findViewById(R.id.update_banner);
        updateText = findViewById(R.id.update_text);
        navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(new HomeNavigationListener(this));
        updateReceiver = new HomeUpdateReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, new IntentFilter("downloadingProgress"));
        if (savedInstanceState == null) {
            showHome();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!AppPreferences.isRateDone(this) && AppPreferences.getRateCount(this) >= RATE_PROMPT_COUNT
                && findFragment("RateAppDialog") == null) {
            RateAppDialogFragment rateDialog = new RateAppDialogFragment();
            rateDialog.setCallback(new HomeCallbackListener(this));
            rateDialog.show(getSupportFragmentManager(), "RateAppDialog");
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        optionsMenuItem = menu.findItem(R.id.action_personalise);
        optionsMenuItem.setVisible(findFragment("CategoryFragment") != null && !homeSelected
                && navigation.getSelectedItemId() == R.id.navigation_dashboard);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_personalise) {
            startActivity(new Intent(this, CategoryActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The photos tab.
     */
    void showHome() {
        homeSelected = true;
        Fragment frag = findFragment("PhotoFragment");
        if (frag == null) frag = new PhotoFragment();
        showFragment(frag, "PhotoFragment");
        if (optionsMenuItem != null) {
            optionsMenuItem.setVisible(false);
        }
        updateToolbar(getString(R.string.title_home), R.color.colorPrimary, R.color.colorPrimaryDark);
    }

    Fragment findFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    void showFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, tag).commit();
    }

    void updateToolbar(String title, int colorRes, int darkColorRes) {
        toolbar.setTitle(title);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, colorRes));
        navigation.setItemIconTintList(null);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, darkColorRes));
        }
    }

    /**
     * The empty favourites' add button leads to the photos, where they are liked.
     */
    public void onAddClicked() {
        navigation.setSelectedItemId(R.id.navigation_home);
    }

    /**
     * A rating above three stars asks to rate in the store too; "Later" asks again after a few
     * more uses.
     */
    void onFragmentCallback() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.rate_on_store)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> WallpaperHelper.openProStore(this))
                .setNegativeButton(R.string.later, new ResetDialogListener(this))
                .show();
    }

    @Override
    public void onBackPressed() {
        if (!homeSelected) {
            navigation.setSelectedItemId(R.id.navigation_home);
            return;
        }
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        backPressedOnce = true;
        Toast.makeText(this, R.string.press_back_again, Toast.LENGTH_SHORT).show();
        handler.postDelayed(new ResetFlagRunnable(this), 2000);
    }
}
