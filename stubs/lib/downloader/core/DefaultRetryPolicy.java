package lib.downloader.core;

/**
 * Part of the download manager stand-in: how long a connection may take and how often a failed
 * download is tried again, each try allowing more time.
 */
public class DefaultRetryPolicy {
    private int timeoutMs = 5000;
    private int retriesLeft = 1;
    private final float backoffMultiplier = 1f;

    public int getCurrentTimeout() {
        return timeoutMs;
    }

    /**
     * Uses one retry; false when none is left.
     */
    boolean retry() {
        if (retriesLeft <= 0) {
            return false;
        }
        retriesLeft--;
        timeoutMs += (int) (timeoutMs * backoffMultiplier);
        return true;
    }
}
