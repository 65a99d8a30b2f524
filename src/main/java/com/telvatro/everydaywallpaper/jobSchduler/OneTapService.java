/*
 * IntentService that changes the wallpaper from the database queue of next wallpapers and asks a
 * provider chain, with itself as listener, for more images. onHandleIntent ignores intents while a
 * static busy flag is set; ResetBusyTask clears that flag 3 seconds after a request starts. A
 * one-tap intent only shows a wait message and schedules the work chain. Other intents call
 * changeWallpaper, which starts DownloadManager for the next queued image when there is one.
 * Images delivered to onImageSelected are added to the queue, and a failure reporting no unique
 * image clears the history.
 */
package com.telvatro.everydaywallpaper.jobSchduler;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.HitBuilders;
import com.telvatro.everydaywallpaper.app.AppController;
import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.db.WallpaperDatabase;
import com.telvatro.everydaywallpaper.presenter.FavoritesActions;
import com.telvatro.everydaywallpaper.provider.ProviderChain;
import com.telvatro.everydaywallpaper.pro.R;
import com.telvatro.everydaywallpaper.utils.WallpaperHelper;

public class OneTapService extends IntentService implements FavoritesActions.FavoritesListener {
    /**
     * Static, so it is shared by every instance of the service; it is set on entry and cleared 3
     * seconds later, whether or not handling has finished.
     */
    static boolean handlingIntent;
    boolean waitMessageShown = false;
    /**
     * Whether the queue held at least one wallpaper at the last changeWallpaper call; the listener
     * callbacks use it to decide whether to start a change themselves.
     */
    private boolean hasCachedImages;
    /**
     * Counts extra provider requests made from onImageSelected; no more than 5 are made per
     * service instance.
     */
    private int retryCount;
    private String sourceLabel;

    public OneTapService() {
        super("Wallpaper intent service");
    }


    private void startDownload(EverydayImage image) {
        Intent downloadService = new Intent(getApplicationContext(), DownloadManager.class);
        downloadService.putExtra("image", image);
        downloadService.putExtra("action", 1);
        downloadService.putExtra("extra_noti_enable", false);
        // True when the random value is divisible by 8; for example, 16 gives true and 17 gives
        // false.
        downloadService.putExtra("grey_mode", WallpaperHelper.nextRandomInt(100) % 8 == 0);
        // From API 26 a service started from the background must be started as a foreground
        // service.
        if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(downloadService);
        } else {
            startService(downloadService);
        }
    }

    private void changeWallpaper() {
        hasCachedImages = WallpaperDatabase.getInstance().getNextWallpaperCount() > 0;
        if (hasCachedImages) {
            startDownload(WallpaperDatabase.getInstance().getNextWallpaper());
            Tracker tracker = ((AppController) getApplication()).getDefaultTracker();
            HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
            builder.setCategory(sourceLabel + " Wallpaper changed");
            builder.setAction("wallpaper change");
            tracker.send(builder.build());
        }
        // Runs whether or not a wallpaper was queued, so images are requested from the provider
        // chain in both cases.
        ProviderChain.buildChain(this).clearAll();
    }

    private void showPleaseWait() {
        Handler handler = new Handler(getMainLooper());
        waitMessageShown = true;
        handler.post(() -> Toast.makeText(getApplicationContext(), R.string.msg_please_wait, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onImageSelected(EverydayImage image, String tag) {

        WallpaperDatabase.getInstance().addNextWallpaper(image);

        // If the queue was empty at change time, the first delivered image is applied at once
        // through another changeWallpaper.
        if (!hasCachedImages) {
            changeWallpaper();
            return;
        }

        // Keeps requesting images until 12 are queued, with at most 5 extra requests; for example,
        // with 11 queued and retryCount 4, one more request is made and retryCount becomes 5.
        if (WallpaperDatabase.getInstance().getNextWallpaperCount() < 12 && retryCount < 5) {
            retryCount++;
            ProviderChain.buildChain(this).clearAll();
        }
    }

    @Override
    public void onActionFailed(String message) {
        // "NoUnique" with an empty queue (every image already seen) clears the history, and another
        // change is tried only when the cache was empty at the start.
        if (message != null && message.equalsIgnoreCase("NoUnique") && WallpaperDatabase.getInstance().getNextWallpaperCount() == 0){
            WallpaperDatabase.getInstance().clearHistory();
            if (!hasCachedImages)
                changeWallpaper();
            return;
        }
        // Any other failure, or NoUnique while images are still queued, is only logged and sent to
        // analytics.
        Log.d("random image requested", "ERROR ");
        Tracker tracker = ((AppController) getApplication()).getDefaultTracker();
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory("Unable to change wallpaper");
        builder.setAction("error wallpaper change " + message);
        tracker.send(builder.build());

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Drops an intent that arrives while the flag is set, for example a second tap within 3
        // seconds.
        if (handlingIntent) {
            return;
        }
        handlingIntent = true;

        //reset busy flag in 3 seconds
        new Handler(Looper.getMainLooper()).postDelayed(new ResetBusyTask(this), 3000);


        sourceLabel = "Automatically";

        // A one-tap request changes nothing here; it shows the wait message and hands the work to
        // the work chain.
        if (intent.hasExtra("onetap")) {
            sourceLabel = "One Tap";
            showPleaseWait();
            WallpaperHelper.scheduleWorkChain();
            return;
        }
        waitMessageShown = false;
        changeWallpaper();
    }
}
