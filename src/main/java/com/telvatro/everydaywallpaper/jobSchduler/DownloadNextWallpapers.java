/*
 * An IntentService that prefetches upcoming wallpapers from the database's next-wallpaper list
 * into the external cache, so they are on disk before they are used. With a connected network,
 * onHandleIntent creates the downloader, starts the walk through downloadNext and records the sync
 * time; without one it schedules NetworkWallpaperJob instead. downloadNext and downloadImage call
 * each other, skipping images that are already on disk or lack a URL, and currentIndex, starting
 * at -1, limits the walk to list indices 0 to 3. When the periodic setting is 1 it also schedules
 * the everyday job if none tagged "everyday_job" exists.
 */
package com.telvatro.everydaywallpaper.jobSchduler;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import lib.downloader.core.DefaultRetryPolicy;
import lib.downloader.core.DownloadRequest;
import lib.downloader.core.Downloader;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.dataobject.NextWallpaperImage;
import com.telvatro.everydaywallpaper.db.WallpaperDatabase;
import com.telvatro.everydaywallpaper.pro.R;
import com.telvatro.everydaywallpaper.utils.AppPreferences;

import java.io.File;
import java.util.List;
import java.util.Set;

/**
 * Downloads the next wallpapers in a background service
 * so they are ready to go.
 * Once a download is performed currentIndex is increased,
 * see {@link #downloadNext()}.
 */

public class DownloadNextWallpapers extends IntentService {

    private Downloader downloader;
    private WallpaperDatabase database;
    /**
     * Index into getNextWallpapers of the image last handed to downloadImage, or -1 before the
     * first.
     */
    int currentIndex = -1;

    public DownloadNextWallpapers() {
        super("next wallpaper serv");
    }

    /**
     * Either copy counts as present; the app-folder copy is checked first.
     */
    private File getImageFile(EverydayImage everydayImage) {
        File file2 = new File(getCachePath(everydayImage));
        File file = new File(getSavePath(everydayImage));
        if (file.exists()) {
            return file;
        }
        if (file2.exists()) {
            return file2;
        }
        return null;
    }

    private void init() {
        downloader = new Downloader();
        database = WallpaperDatabase.getInstance();
        //start download
        downloadNext();
    }

    private void downloadImage(EverydayImage everydayImage) {
        File file = getImageFile(everydayImage);
        // Images already on disk, missing, or without a URL are skipped by moving straight to the
        // next index.
        if (file != null || everydayImage == null || TextUtils.isEmpty(everydayImage.getUrl())) {
            downloadNext();
            return;
        }

        Uri uri = Uri.parse(everydayImage.getUrl());
        // Same layout that DownloadManager.getDownloadPath reads, e.g.
        // <cache>/abc.jpg_undownloaded, so DownloadManager can find prefetched files.
        Uri destinationUri = Uri.parse(getCachePath(everydayImage) + "_undownloaded");
        DownloadRequest downloadRequest = new DownloadRequest(uri);
        downloadRequest.setRetryPolicy(new DefaultRetryPolicy());
        downloadRequest.setDestinationURI(destinationUri);
        downloadRequest.setPriority(DownloadRequest.Priority.HIGH);
        downloadRequest.setStatusListener(new WallpaperDownloadListener(this));
        if (downloader.isReleased()) {
            downloader = new Downloader();
        }
        downloader.add(downloadRequest);
    }

    private String getStorageDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.app_name);
    }

    private String getCachePath(EverydayImage everydayImage) {
        // Gives an empty string, not a path, when the external cache is unavailable.
        return getExternalCacheDir() == null ? ""
                : getExternalCacheDir().toString() + File.separator + everydayImage.getId() + ".jpg";
    }

    private String getSavePath(EverydayImage everydayImage) {
        String cacheDir = getStorageDir();
        File f = new File(cacheDir);
        if (!f.exists()) {
            f.mkdir();
        }
        return cacheDir + File.separator + everydayImage.getId() + ".jpg";
    }

    final void downloadNext() {
        // Advances only while an image exists past currentIndex and currentIndex is below 3: with
        // ten queued images the calls take indices 0, 1, 2 and 3 and the fifth stops at the guard;
        // with two images only 0 and 1.
        if (database.getNextWallpaperCount() - 1 > currentIndex) {
            if (currentIndex >= 3) {
                return;
            }
            // The list is read again on every call, and the size check guards the index against a
            // list shorter than the count.
            List<NextWallpaperImage> images = database.getNextWallpapers();
            currentIndex++;
            if (images.size() > currentIndex) {
                downloadImage(images.get(currentIndex));
            }
        }
    }

    /**
     * Only the CONNECTED state counts; a network still connecting reads as unavailable.
     */
    public boolean isNetworkAvailable() {
        boolean result = false;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                result = true;
            }
        }
        return result;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (isNetworkAvailable()) {
            init();
            // Recorded right after init returns, once the first download has been handed to the
            // downloader.
            AppPreferences.updateLastSyncTime(this);
        } else {
            //schedule network job
            NetworkWallpaperJob.scheduleNetworkJob(this);
        }
        // make sure the everyday job is scheduled when the periodic setting is 1
        if (AppPreferences.getPeriodicTime(this) == 1) {
            // Any job whose tag equals "everyday_job", ignoring case, counts as already scheduled.
            Set<JobRequest> jobRequestSet = JobManager.instance().getAllJobRequests();
            boolean exist = false;
            for (JobRequest jobRequest : jobRequestSet) {
                if (jobRequest.getTag().equalsIgnoreCase("everyday_job")) {
                    exist = true;
                }
            }
            if (!exist) {
                WallpaperJob.scheduleEveryday();
            }
        }
    }
}
