/*
 * Schedules a job that runs once the required network is available and, when it runs, starts the
 * download chain on the main thread if a sync is due.
 */
package com.telvatro.everydaywallpaper.jobSchduler;

import android.content.Context;
import android.os.Handler;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.telvatro.everydaywallpaper.utils.WallpaperHelper;
import com.telvatro.everydaywallpaper.utils.AppPreferences;

public class NetworkWallpaperJob extends Job {
    public static final String TAG = "everyday_next_wallpaper_network_job";
    public static final String TAG_DOWNLOAD_JOB = "everyday_next_wallpaper_job";

    public static void scheduleNetworkJob(Context context) {
        JobRequest.Builder builder = new JobRequest.Builder(TAG);
        // The job may run anywhere from 60 000 ms to 3 600 000 ms after scheduling, which is one
        // minute to one hour.
        builder.setExecutionWindow(60000, 3600000); // 1h
        builder.setRequiredNetworkType(AppPreferences.isRunOnWifi(context) ? JobRequest.NetworkType.UNMETERED : JobRequest.NetworkType.CONNECTED);
        builder.setRequirementsEnforced(true);
        // Replaces any pending request with the same tag instead of queuing a second one.
        builder.setUpdateCurrent(true);
        builder.build().schedule();
    }

    @Override
    protected Job.Result onRunJob(Job.Params params) {
        new android.os.Handler(getContext().getMainLooper()).post(() -> {
            if (AppPreferences.isSyncDue(getContext()))
                WallpaperHelper.scheduleDownloadChain();
        });
        // Returned as soon as the work is posted, so it does not reflect whether the download
        // chain started.
        return Result.SUCCESS;
    }
}
