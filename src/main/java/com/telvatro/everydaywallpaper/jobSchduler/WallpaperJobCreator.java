/*
 * Maps job tags to jobs for the job library: both WallpaperJob tags give a WallpaperJob, both
 * NetworkWallpaperJob tags give a NetworkWallpaperJob, and unknown tags give null.
 */
package com.telvatro.everydaywallpaper.jobSchduler;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class WallpaperJobCreator implements JobCreator {
    @Override
    public Job create(String tag) {
        switch (tag) {
            case WallpaperJob.TAG:
            case WallpaperJob.TAG_EXACT:
                return new WallpaperJob();

            case NetworkWallpaperJob.TAG:
            case NetworkWallpaperJob.TAG_DOWNLOAD_JOB:
                return new NetworkWallpaperJob();
            default:
                return null;
        }
    }
}
