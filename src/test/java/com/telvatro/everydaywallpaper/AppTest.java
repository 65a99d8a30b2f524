package com.telvatro.everydaywallpaper;

import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import standin.WebApiServer;

/**
 * What the Android host does for the app and Robolectric leaves out, shared by the tests: the web
 * APIs' stand-in is up, the manifest's content providers are installed (WorkManager starts from
 * one), each test is a new process (no static state carries over to the next test's app), and
 * blocking work runs off the main thread while the main looper keeps turning.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * A cached pool, so offMain jobs and worker executors never wait for a thread. Being static,
     * it is shared within a sandbox.
     */
    private static final ExecutorService background = Executors.newCachedThreadPool();
    private static Process server;

    protected Application app;

    @Before
    public void startHost() throws Exception {
        // This runs before the app is taken, so the trust-store properties are set before the app
        // opens any connection.
        startWebApis();
        app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        // Each provider in the manifest is created with its own ProviderInfo, as the host would do
        // at process start.
        for (ProviderInfo provider : providers) {
            @SuppressWarnings("unchecked")
            Class<? extends ContentProvider> type = (Class<? extends ContentProvider>) Class.forName(provider.name);
            Robolectric.buildContentProvider(type).create(provider);
        }
    }

    /**
     * Clears what the app and its libraries keep in static fields, as the end of a process would.
     */
    @After
    public void stopHost() throws Exception {
        // Each entry is a class name and a static field. If one is renamed, every test's teardown
        // fails with NoSuchFieldException.
        String[][] kept = {{"com.telvatro.everydaywallpaper.db.WallpaperDatabase", "instance"},
                {"com.telvatro.everydaywallpaper.utils.AppPreferences", "preferences"},
                {"com.telvatro.everydaywallpaper.utils.UnsplashCache", "cachedData"},
                {"com.telvatro.everydaywallpaper.utils.TimeDataCache", "timeData"},
                {"com.telvatro.everydaywallpaper.utils.WallpaperHelper", "images"},
                {"com.telvatro.everydaywallpaper.jobSchduler.OneTapService", "handlingIntent"},
                {"com.telvatro.everydaywallpaper.WallpaperChangeBroadcast", "lastChangeTime"},
                {"com.evernote.android.job.JobManager", "instance"},
                {"androidx.work.impl.WorkManagerImpl", "sDefaultInstance"},
                {"androidx.work.impl.WorkManagerImpl", "sDelegatedInstance"},
                {"androidx.startup.AppInitializer", "sInstance"}};
        // Glide keeps its instance statically. tearDown drops it so that the next test builds a
        // fresh one.
        com.bumptech.glide.Glide.tearDown();
        // FileProvider caches its path strategies by authority, so a stale entry would carry one
        // test's paths into the next.
        Field providerPaths = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        providerPaths.setAccessible(true);
        ((java.util.Map<?, ?>) providerPaths.get(null)).clear();
        for (String[] field : kept) {
            Field f = Class.forName(field[0]).getDeclaredField(field[1]);
            f.setAccessible(true);
            // Primitive fields are reset to false or 0L, because setting null on a primitive
            // throws. All other fields are reset to null.
            f.set(null, f.getType() == boolean.class ? false : f.getType() == long.class ? (Object) 0L : null);
        }
    }

    /**
     * Starts the web APIs' stand-in as a process of its own, once, and trusts its certificate.
     */
    private static synchronized void startWebApis() throws Exception {
        File dir = new File(System.getProperty("java.io.tmpdir"), "everydaywallpaper-standin");
        // Each Robolectric sandbox has its own copy of this class: a stand-in may already be up.
        if (server == null && !listening()) {
            server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", "target/classes",
                    WebApiServer.class.getName(), dir.getPath()).redirectErrorStream(true)
                    .redirectOutput(new File("target/standin.log")).start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            // Polls every 100 ms for up to 60 s, failing at once if the process has already
            // exited.
            long end = System.currentTimeMillis() + 60000;
            while (!listening()) {
                if (!server.isAlive() || System.currentTimeMillis() > end) {
                    throw new IllegalStateException("the web APIs' stand-in did not start, see target/standin.log");
                }
                Thread.sleep(100);
            }
        }
        System.setProperty("javax.net.ssl.trustStore", new File(dir, "trust.p12").getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    private static boolean listening() {
        try (Socket socket = new Socket("127.0.0.1", 443)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Runs the job on a worker thread, as WorkManager and the services would, and turns the main
     * looper until it ends.
     */
    public static <T> T offMain(Callable<T> job) throws Exception {
        Future<T> result = background.submit(job);
        long end = System.currentTimeMillis() + 60000;
        // The main looper is idled while waiting, so a job that posts to it and waits can finish.
        // Waiting gives up after 60 s.
        while (!result.isDone() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // One last idle runs whatever the job posted just before it ended.
        ShadowLooper.idleMainLooper();
        // After a timeout this waits one more second, then throws TimeoutException. A failed job
        // surfaces as ExecutionException.
        return result.get(1, TimeUnit.SECONDS);
    }

    /**
     * A worker of the app as WorkManager would build it.
     */
    public static <W extends Worker> W worker(Class<W> type) throws Exception {
        // Empty input data, no tags and run attempt 0, with background as the executor. The
        // remaining slots are left null.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, background, null, null, null, null);
        return type.getConstructor(Context.class, WorkerParameters.class).newInstance(RuntimeEnvironment.getApplication(), params);
    }

    /**
     * Turns the main looper until the condition holds, or fails after a minute.
     */
    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Advancing the looper clock by 100 ms per turn lets delayed posts fire. The sleep
            // gives other threads time to progress.
            ShadowLooper.shadowMainLooper().idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    static boolean onMain() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
