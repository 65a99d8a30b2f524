/*
 * Runs as a window that cannot be touched or focused, and decides on creation and on each new
 * intent whether to close right away. It closes while a stored full-screen-ad count is below 5,
 * raising that count each time. It also closes when the screen is on and a random draw hits, or
 * when the stored ad timing is not due. Its finish override marks the app as launched through
 * AppController for download-triggered runs. The MoPub calls follow pause, resume and stop, and
 * any interstitial is destroyed together with the activity.
 */
package com.telvatro.everydaywallpaper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubInterstitial;
import com.telvatro.everydaywallpaper.app.AppController;

public class AdActivity extends AppCompatActivity {
    private MoPubInterstitial interstitial;
    private boolean fromDownload;
    private boolean extraRunning;

    /**
     * With a stored count of 3, the count is incremented and the activity finishes. Once the count
     * reaches 5, the else branch applies instead. If nextRandomInt(100) yields 0 to 99, then "% 12
     * == 0" holds for 0, 12, 24 … 96, which is 9 values.
     */
    private void checkShowAd() {

        AdActivity adActivity = this;

        // These values are kept in fields because finish() reads them.
        fromDownload = getIntent().getBooleanExtra("fromDownload", false);
        // extra_running defaults to true, so a caller must set it to false explicitly before
        // finish() will mark the launch.
        extraRunning = getIntent().getBooleanExtra("extra_running", true);
        int adFullScreenCount = com.telvatro.everydaywallpaper.utils.AppPreferences.getFullScreenAdCount(this);
        if (adFullScreenCount < 5) {
            com.telvatro.everydaywallpaper.utils.AppPreferences.incrementFullScreenAdCount(this);
            adActivity.finish();
        } else {
            // Beyond the first five counts, the activity still closes when the screen is on and
            // the draw is a multiple of 12. It also closes when AppPreferences reports that the ad
            // timing is not due.
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            if (pm != null && pm.isScreenOn() && com.telvatro.everydaywallpaper.utils.WallpaperHelper.nextRandomInt(100) % 12 == 0) {
                adActivity.finish();
            }
            boolean due = com.telvatro.everydaywallpaper.utils.AppPreferences.isAdsTimingDue(adActivity);
            if (!due) {
                adActivity.finish();
            }

        }

    }

    @Override
    public void finish() {
        // Marks the launch only when the intent carried fromDownload=true and extra_running=false.
        if (!extraRunning && fromDownload) {
            AppController.markLaunched();
        }

        super.finish();

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With these flags, touches pass through to the windows behind, and this window never
        // takes input focus.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        checkShowAd();
    }

    @Override
    protected void onDestroy() {

        // The null check covers the case where no interstitial was created.
        if (interstitial != null)
            interstitial.destroy();

        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        checkShowAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MoPub.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MoPub.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        MoPub.onStop(this);
    }

}
