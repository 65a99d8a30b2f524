/*
 * Download callbacks for DownloadNextWallpapers. On completion the finished file loses its
 * temporary suffix. On both success and failure the next download is started, so one failed item
 * does not stop the sequence.
 */
package com.telvatro.everydaywallpaper.jobSchduler;

import android.util.Log;

import lib.downloader.core.DownloadRequest;
import lib.downloader.core.DownloadStatusListener;

import java.io.File;

class WallpaperDownloadListener implements DownloadStatusListener {

    final DownloadNextWallpapers nextWallpapers;
    WallpaperDownloadListener(DownloadNextWallpapers nextWallpapers){
        this.nextWallpapers = nextWallpapers;
    }

    @Override
    public void onDownloadComplete(DownloadRequest download) {

        String downloadFilePath = download.getDestinationUri().getPath();
        File currentFile = new File(downloadFilePath);
        // drop the temporary suffix once the file is complete
        currentFile.renameTo(new File(downloadFilePath.replace("_undownloaded", "")));
        // Called after the rename, so the next download starts with this file already under its
        // final name.
        nextWallpapers.downloadNext();
        Log.d("WallChangeService", "onDownloadComplete: " + currentFile.getPath());
    }

    @Override
    public void onProgress(DownloadRequest download, long totalBytes, long downloadedBytes, int progress) {

    }

    @Override
    public void onDownloadFailed(DownloadRequest download, int statusCode, String errMsg) {
        // Failure advances the sequence just as success does; the partial file keeps its temporary
        // name.
        nextWallpapers.downloadNext();
        Log.d("WallChangeService", "onDownloadComplete: " + errMsg);
    }
}
