/*
 * Job that changes the wallpaper under two tags: an exact daily job tied to a time of day, and a
 * job that runs 5 minutes after it is scheduled. A run proceeds when a network is connected or the
 * next queued wallpaper already exists on disk, and then posts the change to the main thread.
 * Exact jobs then schedule the next day and store the new job id in their time model. If neither
 * condition holds, the job reports failure, logs an event and schedules the 5-minute job.
 */
package com.telvatro.everydaywallpaper.jobSchduler;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.telvatro.everydaywallpaper.WallpaperChangeBroadcast;
import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.db.WallpaperDatabase;
import com.telvatro.everydaywallpaper.dataobject.TimeModel;
import com.telvatro.everydaywallpaper.pro.R;
import com.telvatro.everydaywallpaper.utils.WallpaperHelper;
import com.telvatro.everydaywallpaper.utils.AppPreferences;
import com.telvatro.everydaywallpaper.utils.TimeDataCache;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WallpaperJob extends Job {
    public static final String TAG = "everyday_job";
    public static final String TAG_EXACT = "everydayexact_job";

    /**
     * Returns the new job id; time models store it so that updateTimeModel can match a later run
     * to its time.
     */
    public static int scheduleExactJob(long time) {
        Calendar calendar = Calendar.getInstance();
        Calendar schedule = Calendar.getInstance();
        schedule.setTimeInMillis(time);
        // Keeps today's date and takes only the hour and minute from time; for example, a time at
        // 07:30 on any day gives today at 07:30:00.
        calendar.set(Calendar.HOUR_OF_DAY, schedule.get(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, schedule.get(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, 0);
        long currentTime = System.currentTimeMillis();

        // time already passed today: run tomorrow
        if (calendar.getTimeInMillis() < currentTime + 5000) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        JobRequest.Builder builder = new JobRequest.Builder(TAG_EXACT);
        // setExact takes a delay from now in milliseconds, not an absolute time.
        builder.setExact(calendar.getTimeInMillis() - currentTime);
        return builder.build().schedule();

    }

    /**
     * Search order: a selected image uses its stored path as is; otherwise the saved copy is
     * preferred over the cached copy. Returns null when the image is null or neither file exists.
     */
    private File findImageFile(EverydayImage image) {
        if (image == null)
            return null;

        if (image.isSelected()) {
            return new File(image.getPath());
        }

        File cachedFile = new File(getCachePath(image));
        File savedFile = new File(getSavePath(image));

        if (savedFile.exists()) {
            return savedFile;
        }

        if (cachedFile.exists()) {
            return cachedFile;
        }


        return null;
    }

    private String getCachePath(EverydayImage image) {
        return getContext().getExternalCacheDir() == null ? "" : getContext().getExternalCacheDir().toString() + File.separator + image.getId() + ".jpg";
    }

    private String getSavePath(EverydayImage image) {
        String path = getStorageFolder();
        File downloadFolder = new File(path);
        if (!downloadFolder.exists()) {
            // Creates the folder as a side effect of building the path; mkdir creates only the
            // last directory level.
            downloadFolder.mkdir();
        }
        return path + File.separator + image.getId() + ".jpg";
    }

    /**
     * Finds the time model whose job id matches this run, schedules its next exact job and
     * persists the new id; only the first match is updated.
     */
    private void updateTimeModel(Job.Params params) {
        List<TimeModel> timeModels = TimeDataCache.getTimeData().getTimes();
        for (TimeModel timeModel : timeModels)
            if (timeModel.getJobId() == params.getId()) {
                timeModel.setJobId(scheduleExactJob(timeModel.getTime()));
                TimeDataCache.persist();
                break;
            }
    }

    public static void scheduleEveryday() {
        JobRequest.Builder builder = new JobRequest.Builder(TAG);
        // 300 s is 300 000 ms from now; setUpdateCurrent replaces any pending job with this tag.
        builder.setExact(TimeUnit.SECONDS.toMillis(300));
        builder.setUpdateCurrent(true);
        builder.build().schedule();
    }

    private String getStorageFolder() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getContext().getString(R.string.app_name);
    }

    @Override
    protected Job.Result onRunJob(Job.Params params) {

        boolean hasInternet = isNetworkConnected();
        // Without a network, the change proceeds only if the next queued wallpaper is already on
        // disk.
        boolean cmdDone = ((hasInternet || findImageFile(WallpaperDatabase.getInstance().getNextWallpaper()) != null));
        if (cmdDone) {
            new android.os.Handler(getContext().getMainLooper()).post(() -> {
                WallpaperChangeBroadcast.changeWallpaperAndNotify(getContext(), false);
                // The 5-minute job schedules itself again only while the periodic-time setting
                // equals 1; exact jobs always schedule the next day.
                if (AppPreferences.getPeriodicTime(getContext()) == 1 && params.getTag().equalsIgnoreCase(WallpaperJob.TAG))
                    WallpaperJob.scheduleEveryday();
                else if (params.getTag().equalsIgnoreCase(WallpaperJob.TAG_EXACT))
                    updateTimeModel(params);

            });

        } else {
            // Even on failure, exact jobs schedule tomorrow's run so the daily time is kept, and
            // the 5-minute job is scheduled as well.
            if (params.getTag().equalsIgnoreCase(WallpaperJob.TAG_EXACT))
                updateTimeModel(params);
            WallpaperHelper.trackEvent("Failure Schedule", "Failure Schedule " + params.getFailureCount());
            WallpaperJob.scheduleEveryday();
        }
        // Decided before the posted change runs, so SUCCESS means only that the change was posted.
        return cmdDone ? Result.SUCCESS : Result.FAILURE;
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null) {
                // Only CONNECTED counts; any other state, a missing active network or a missing
                // ConnectivityManager gives false.
                return (ni.getState() == NetworkInfo.State.CONNECTED);
            }
        }
        return false;
    }
}
