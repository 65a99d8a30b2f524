/*
 * Refills the next-wallpaper queue by running the provider chain with this worker as listener.
 * Each image the chain selects is added to the queue. While the queue holds at most 12 images and
 * fewer than 5 were added this run, the chain is started again to fetch another. Failures set
 * hasError, and doWork reads it right after clearAll returns, so only failures reported before
 * that return affect the Worker result.
 */
package com.telvatro.everydaywallpaper.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.telvatro.everydaywallpaper.app.AppController;
import com.telvatro.everydaywallpaper.presenter.FavoritesActions;
import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.db.WallpaperDatabase;
import com.telvatro.everydaywallpaper.provider.ProviderChain;
import com.telvatro.everydaywallpaper.utils.WallpaperHelper;

public class NextWallpapers extends Worker implements
        FavoritesActions.FavoritesListener {
    private final Context context;
    private boolean hasError;
    /**
     * Caps how many chain restarts one run may trigger; doWork resets it.
     */
    private int addedCount = 0;

    public NextWallpapers(@NonNull Context context,
                          @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }


    @Override
    public void onImageSelected(EverydayImage everydayImage, String categoryName) {

        // The image is added before the limits are checked. So if the queue reaches 12 while
        // addedCount is 4, addedCount becomes 5 and the chain runs again, and the next callback
        // adds a 13th image and stops.
        WallpaperDatabase.getInstance().addNextWallpaper(everydayImage);
        if (WallpaperDatabase.getInstance().getNextWallpaperCount() <= 12 && addedCount < 5) {
            addedCount++;
            WallpaperHelper.trackEvent("wm random image added", "wm random image added");
            ProviderChain.buildChain(this).clearAll();
            return;
        }
    }

    @Override
    public void onActionFailed(String description) {
        hasError = true;
        // "NoUnique" is matched ignoring case; when the queue is also empty, history is cleared
        // and no analytics event is sent.
        if (description != null && description.equalsIgnoreCase("NoUnique")
                && WallpaperDatabase.getInstance().getNextWallpaperCount() == 0) {
            WallpaperDatabase.getInstance().clearHistory();
        } else {
            Tracker mTracker = ((AppController) context.getApplicationContext())
                    .getDefaultTracker();
            HitBuilders.EventBuilder event = new HitBuilders.EventBuilder();
            event.setCategory("Unable to change wallpaper");
            // A null description is appended as the text "null".
            event.setAction("error wallpaper change " + description);
            mTracker.send(event.build());
        }
    }


    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        // Both fields are reset before the chain starts so each run counts its own additions and
        // errors.
        addedCount = 0;
        hasError = false;
        ProviderChain.buildChain(this).clearAll();

        return hasError ? ListenableWorker.Result.failure() : ListenableWorker.Result.success();
    }
}
