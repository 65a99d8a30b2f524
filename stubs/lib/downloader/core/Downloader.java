package lib.downloader.core;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Part of the download manager stand-in: downloads queued requests over HTTP, one at a time in
 * priority order, writing each to its destination path and reporting progress, completion,
 * failure and cancel to the request's listener on the main thread.
 */
public class Downloader {
    public static final int ERROR_CONNECTION = 1001;
    public static final int ERROR_HTTP = 1004;
    public static final int ERROR_DOWNLOAD_CANCELLED = 1008;

    private final ExecutorService executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
            new PriorityBlockingQueue<>());
    private final Map<Integer, DownloadRequest> requests = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int nextId = 1;
    private volatile boolean released;

    /**
     * Queues the request and returns its download id.
     */
    public synchronized int add(DownloadRequest request) {
        if (released) {
            throw new IllegalStateException("Downloader was released");
        }
        request.downloadId = nextId++;
        requests.put(request.downloadId, request);
        executor.execute(new Task(request));
        return request.downloadId;
    }

    /**
     * Cancels the download with this id; 1 when it was found, 0 otherwise.
     */
    public synchronized int cancel(int downloadId) {
        DownloadRequest request = requests.remove(downloadId);
        if (request == null) {
            return 0;
        }
        request.cancelled = true;
        return 1;
    }

    public synchronized void cancelAll() {
        for (DownloadRequest request : requests.values()) {
            request.cancelled = true;
        }
        requests.clear();
    }

    public void release() {
        released = true;
        executor.shutdown();
    }

    public boolean isReleased() {
        return released;
    }

    private synchronized void finished(DownloadRequest request) {
        requests.remove(request.downloadId);
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Runs one request, retrying by its policy, and reports the result.
     */
    private class Task implements Runnable, Comparable<Task> {
        private final DownloadRequest request;

        Task(DownloadRequest request) {
            this.request = request;
        }

        @Override
        public int compareTo(Task other) {
            return request.compareTo(other.request);
        }

        @Override
        public void run() {
            DownloadStatusListener listener = request.getStatusListener();
            while (true) {
                int error;
                String message;
                try {
                    download(listener);
                    finished(request);
                    if (listener != null) {
                        post(() -> listener.onDownloadComplete(request));
                    }
                    return;
                } catch (CancelledException e) {
                    error = ERROR_DOWNLOAD_CANCELLED;
                    message = "Download cancelled";
                } catch (HttpException e) {
                    error = ERROR_HTTP;
                    message = e.getMessage();
                } catch (IOException e) {
                    if (!request.cancelled && request.getRetryPolicy().retry()) {
                        continue;
                    }
                    error = request.cancelled ? ERROR_DOWNLOAD_CANCELLED : ERROR_CONNECTION;
                    message = String.valueOf(e.getMessage());
                }
                finished(request);
                new File(request.getDestinationUri().getPath()).delete();
                final int code = error;
                final String text = message;
                if (listener != null) {
                    post(() -> listener.onDownloadFailed(request, code, text));
                }
                return;
            }
        }

        private void download(DownloadStatusListener listener) throws IOException {
            if (request.cancelled) {
                throw new CancelledException();
            }
            int timeout = request.getRetryPolicy().getCurrentTimeout();
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            try {
                int status = connection.getResponseCode();
                if (status / 100 != 2) {
                    throw new HttpException("HTTP " + status);
                }
                long total = connection.getContentLengthLong();
                File destination = new File(request.getDestinationUri().getPath());
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(destination)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        if (request.cancelled) {
                            throw new CancelledException();
                        }
                        out.write(buffer, 0, count);
                        done += count;
                        final long downloaded = done;
                        final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        if (listener != null) {
                            post(() -> listener.onProgress(request, total, downloaded, progress));
                        }
                    }
                }
            } finally {
                connection.disconnect();
            }
        }
    }

    private static class CancelledException extends IOException {
    }

    private static class HttpException extends IOException {
        HttpException(String message) {
            super(message);
        }
    }
}
