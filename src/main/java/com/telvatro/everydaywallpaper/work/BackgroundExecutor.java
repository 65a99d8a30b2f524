/*
 * Lazily creates a single shared holder for a fixed-size thread pool with one thread per processor
 * plus two, fed by an unbounded queue.
 */
package com.telvatro.everydaywallpaper.work;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BackgroundExecutor {
    private static BackgroundExecutor instance;
    public ThreadPoolExecutor executor;
    private final BlockingQueue<Runnable> workQueue;
    private static int poolSize = Runtime.getRuntime().availableProcessors() + 2;
    private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    private BackgroundExecutor() {
        workQueue = new LinkedBlockingQueue<>();
        // Core and maximum sizes are equal, so the pool never grows past poolSize. Extra tasks
        // wait in the unbounded LinkedBlockingQueue, and the 3-second keep-alive does not retire
        // core threads.
        executor = new ThreadPoolExecutor(poolSize, poolSize, 3, keepAliveUnit, workQueue);
    }

    public static BackgroundExecutor getInstance() {
        if (instance == null) {
            instance = new BackgroundExecutor();
        }
        return instance;
    }
}
