package lib.downloader.core;

/**
 * Part of the download manager stand-in (the library is not served by any registry): what a
 * download reports, always on the main thread.
 */
public interface DownloadStatusListener {
    void onDownloadComplete(DownloadRequest downloadRequest);

    void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage);

    void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress);
}
