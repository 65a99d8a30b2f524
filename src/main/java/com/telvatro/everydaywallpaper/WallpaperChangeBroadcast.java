/*
 * Changes the wallpaper on request. A received broadcast and a direct call both pass a 3-second
 * debounce and may show a toast. Then one of two things happens: the next queued image is popped
 * from the database and handed to the download service, or, when nothing is queued, the work chain
 * is scheduled. The last-change timestamp is shared static state, so requests from the widget and
 * other callers that arrive close together collapse into one.
 */
package com.telvatro.everydaywallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.db.WallpaperDatabase;
import com.telvatro.everydaywallpaper.jobSchduler.DownloadManager;
import com.telvatro.everydaywallpaper.utils.WallpaperHelper;

public class WallpaperChangeBroadcast extends BroadcastReceiver {
    public static void changeWallpaper(Context context) {
        changeWallpaperAndNotify(context, true);
    }

    /**
     * A null image falls back to scheduling the work chain instead of starting a download;
     * otherwise DownloadManager gets action 1 with its notification turned off.
     */
    private static void startDownload(Context context, EverydayImage image) {
        if (image == null) {
            WallpaperHelper.scheduleWorkChain();
            return;
        }

        Intent service = new Intent(context, DownloadManager.class);
        service.putExtra("image", image);
        service.putExtra("action", 1);
        service.putExtra("extra_noti_enable", false);
        // Roughly one change in eight is applied in grey mode
        boolean greyMode = (WallpaperHelper.nextRandomInt(100) % 8 == 0);
        service.putExtra("grey_mode", greyMode);
        // From Android O on, a service started from the background, such as from this receiver,
        // must be started with startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
    }

    /**
     * Time in milliseconds of the last accepted change; the initial 0 lets the first call through.
     */
    private static volatile long lastChangeTime = 0;

    public static void changeWallpaperAndNotify(Context context, boolean withNotification) {
        // Ignore requests that arrive within 3 seconds of the previous one
        if (System.currentTimeMillis() - (lastChangeTime + 3000) < 0) {
            return;
        }
        // Stamped before any work, so a second request during the toast or the service start is
        // dropped. Example: last change at 10000 ms, a call at 12000 gives 12000 - 13000 < 0 and
        // returns, while a call at 13000 passes.
        lastChangeTime = System.currentTimeMillis();
        if (withNotification)
            Toast.makeText(context, "Changing Wallpaper.....", Toast.LENGTH_LONG).show();

        // Peeks first and pops only when an entry exists, scheduling the download chain before the
        // popped image goes to the service.
        if (WallpaperDatabase.getInstance().getNextWallpaper() != null) {
            WallpaperHelper.scheduleDownloadChain();
            startDownload(context, WallpaperDatabase.getInstance().popNextWallpaper());
            return;
        } else {
            WallpaperHelper.scheduleWorkChain();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast, including the widget's one-tap intent, triggers a change with the toast
        // shown; the intent's extras are not read.
        changeWallpaper(context);
    }
}
