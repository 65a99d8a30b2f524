package lib.downloader.core;

import android.net.Uri;

/**
 * Part of the download manager stand-in: one file to fetch over HTTP into a destination path.
 * Requests order by priority, higher first.
 */
public class DownloadRequest implements Comparable<DownloadRequest> {
    public enum Priority {
        LOW, NORMAL, HIGH
    }

    private final Uri uri;
    private Uri destinationUri;
    private Priority priority = Priority.NORMAL;
    private DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();
    private DownloadStatusListener statusListener;
    volatile boolean cancelled;
    int downloadId;

    public DownloadRequest(Uri uri) {
        // There is no null or scheme check here; the library throws unless the URI is http or
        // https.
        this.uri = uri;
    }

    public DownloadRequest setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public DownloadRequest setDestinationURI(Uri destinationUri) {
        this.destinationUri = destinationUri;
        return this;
    }

    public DownloadRequest setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public DownloadRequest setStatusListener(DownloadStatusListener statusListener) {
        this.statusListener = statusListener;
        return this;
    }

    public Uri getUri() {
        return uri;
    }

    public Uri getDestinationUri() {
        return destinationUri;
    }

    DefaultRetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    DownloadStatusListener getStatusListener() {
        return statusListener;
    }

    @Override
    public int compareTo(DownloadRequest other) {
        return other.priority.ordinal() - priority.ordinal();
    }
}
