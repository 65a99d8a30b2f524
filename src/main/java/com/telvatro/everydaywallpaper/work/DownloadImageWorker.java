/*
 * Pre-downloads upcoming wallpapers in the background. When a sync is due and a network is
 * connected, doWork records the sync time and fetches the first queued images into the cache
 * through ImageDownloader. Otherwise it fails, and if the periodic time preference is 1 it first
 * makes sure a JobManager job tagged everyday_job is scheduled.
 */
package com.telvatro.everydaywallpaper.work;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.telvatro.everydaywallpaper.dataobject.NextWallpaperImage;
import com.telvatro.everydaywallpaper.db.WallpaperDatabase;
import com.telvatro.everydaywallpaper.jobSchduler.WallpaperJob;
import com.telvatro.everydaywallpaper.utils.AppPreferences;
import com.telvatro.everydaywallpaper.utils.WallpaperHelper;

import java.util.List;
import java.util.Set;

public class DownloadImageWorker extends Worker {
    private final Context context;
    /**
     * Starts at -1 so the first recursive step fetches index 0; it carries the queue position
     * across the recursive calls.
     */
    private int currentIndex = -1;

    private WallpaperDatabase database;


    public DownloadImageWorker(@NonNull Context context,
                               @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;

    }

    private void prepareAndQueue() {
        database = WallpaperDatabase.getInstance();
        AppPreferences.updateLastSyncTime(context);
        downloadNextImage();
    }


    /**
     * Downloads at most four images (indices 0 to 3), or the whole queue if it holds fewer. With 6
     * queued, imagesCount is 5 and the indices run 0, 1, 2, 3, stopping when currentIndex reaches
     * 3. With 2 queued, imagesCount is 1 and it stops after index 1.
     */
    private void downloadNextImage() {
        int imagesCount = database.getNextWallpaperCount() - 1;
        if (imagesCount > currentIndex && currentIndex < 3) {
            List<NextWallpaperImage> allImages = database.getNextWallpapers();
            currentIndex++;
            // The list is fetched again on each step, and the size check guards against it holding
            // fewer entries than the earlier count.
            if (allImages.size() > currentIndex) {
                NextWallpaperImage nextImage = allImages.get(currentIndex);
                // A cached file also returns non-null and is tracked as a success; a null result
                // is skipped and recursion continues with the next index.
                if (ImageDownloader.getInstance().getOrDownloadFile(nextImage, context) != null) {
                    WallpaperHelper.trackEvent("WM Download image success "
                            + android.os.Build.VERSION.SDK_INT, "WM Download image success");
                }
                downloadNextImage();

            }
        }
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        if (!(AppPreferences.isSyncDue(context) && isNetworkConnected())) {
            int periodicTime = AppPreferences.getPeriodicTime(context);
            if (periodicTime == 1) {
                Set<JobRequest> alljobRequests = JobManager.instance().getAllJobRequests();

                boolean isJobScheduled = false;
                // The tag match ignores case, and the loop keeps scanning after a match with the
                // same result.
                for (JobRequest jobRequest : alljobRequests) {
                    if (jobRequest.getTag().equalsIgnoreCase("everyday_job")) {
                        isJobScheduled = true;
                    }
                }
                if (!isJobScheduled) {
                    WallpaperJob.scheduleEveryday();
                }
            }
            return ListenableWorker.Result.failure();
        } else {
            prepareAndQueue();
            // Success is returned whatever happened to the individual downloads.
            return ListenableWorker.Result.success();
        }
    }

    /**
     * Only an active network in the CONNECTED state counts; CONNECTING or a missing
     * ConnectivityManager yields false.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);


        boolean isNetworkAvailable;
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            isNetworkAvailable = activeNetwork != null && activeNetwork.getState() ==
                    NetworkInfo.State.CONNECTED;
        } else {
            isNetworkAvailable = false;
        }
        return isNetworkAvailable;
    }
}
