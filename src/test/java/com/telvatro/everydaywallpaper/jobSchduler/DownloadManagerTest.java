/*
 * Runs the DownloadManager service with intents carrying a NextWallpaperImage and an action code
 * (1 applies the image as wallpaper, 2 saves it, as the tests use them). Results are checked in
 * the history, the shadow WallpaperManager, files on disk, and the "message" extras of
 * downloadingProgress broadcasts, which the receiver registered in start collects in messages. run
 * builds a fresh service for each command. send feeds commands to one shared service with rising
 * start ids, so commands queue behind one another. slowImage serves a deliberately slow image so a
 * download is still running while the next commands arrive.
 */
package com.telvatro.everydaywallpaper.jobSchduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;

import com.telvatro.everydaywallpaper.AppTest;
import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.dataobject.NextWallpaperImage;
import com.telvatro.everydaywallpaper.db.WallpaperDatabase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class DownloadManagerTest extends AppTest {
    /**
     * Filled by the receiver registered in start, in the order the service broadcasts.
     */
    private final List<String> messages = new ArrayList<>();

    @Before
    public void start() throws Exception {
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                messages.add(intent.getStringExtra("message"));
            }
        }, new IntentFilter("downloadingProgress"));
    }

    /**
     * Shared by every send call in a test so queued commands reach the same service instance.
     */
    private ServiceController<DownloadManager> service;
    private int startId;

    private Intent request(String id, String url, int action) {
        // The id doubles as the title so shownDownload can match a notification title to a
        // request.
        NextWallpaperImage image = new NextWallpaperImage.Builder().withId(id).withTitle(id).withUrl(url).build();
        Intent intent = new Intent(app, DownloadManager.class);
        intent.putExtra("image", image);
        intent.putExtra("action", action);
        return intent;
    }

    private void run(String id, String url, int action) {
        // A fresh service receives a single command with flags 0 and start id 1.
        Robolectric.buildService(DownloadManager.class, request(id, url, action)).create().startCommand(0, 1);
    }

    /**
     * Hands one service each command, as the system would.
     */
    private void send(Intent intent) {
        if (service == null) {
            service = Robolectric.buildService(DownloadManager.class).create();
        }
        // Start ids count up from 1, as the system numbers them; the notification check further
        // down expects the third command to carry id 3.
        service.get().onStartCommand(intent, 0, ++startId);
    }

    /**
     * Turns the main looper until the condition holds; once the service stops itself it is
     * destroyed, as the system would.
     */
    private void untilWithStop(Callable<Boolean> condition) throws Exception {
        // An array so the lambda can change it; it makes sure the service is destroyed only once.
        boolean[] destroyed = {false};
        until(() -> {
            if (!destroyed[0] && shadowOf(service.get()).isStoppedBySelf()) {
                destroyed[0] = true;
                service.destroy();
            }
            return condition.call();
        });
    }

    /**
     * A web server of the test's own that sends an image of the given size a byte at a time, so
     * that its download is still running while the test goes on.
     */
    private static String slowImage(int size) throws IOException {
        // Port 0 lets the system pick a free port, read back below to build the URL.
        ServerSocket server = new ServerSocket(0);
        new Thread(() -> {
            // The listening socket is closed after its one connection, so each URL serves a single
            // request.
            try (ServerSocket listening = server; Socket socket = listening.accept();
                 OutputStream out = socket.getOutputStream()) {
                // Content-Length promises size bytes; at one byte per 10 ms, 1000 bytes take about
                // 10 s and 30 bytes about 0.3 s.
                out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + size + "\r\n\r\n").getBytes());
                for (int i = 0; i < size; i++) {
                    out.write(i);
                    out.flush();
                    Thread.sleep(10);
                }
            } catch (Exception e) {
                // The download was cancelled.
            }
        }).start();
        return "http://localhost:" + server.getLocalPort() + "/slow.png";
    }

    private boolean shownDownload(String id) {
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        // Matches on the title of the last foreground notification, which request() set to the
        // image id.
        return shown != null && id.equals(shown.extras.getString(Notification.EXTRA_TITLE));
    }

    private boolean applied(String id) {
        // An image counts as applied once it appears in the history.
        for (EverydayImage image : WallpaperDatabase.getInstance().getHistory()) {
            if (image.getId().equals(id)) return true;
        }
        return false;
    }

    @Test
    public void setAsWallpaperDownloadsAndApplies() throws Exception {
        run("u5", "https://images.unsplash.com/photo-u5?fm=png&w=1200", 1);
        until(() -> WallpaperDatabase.getInstance().getHistoryCount() == 1);
        assertEquals("u5", WallpaperDatabase.getInstance().getHistory().get(0).getId());
        // Applying sets a system wallpaper bitmap and leaves a non-empty copy named after the id
        // in the external cache dir.
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertTrue(new File(app.getExternalCacheDir(), "u5.jpg").length() > 0);
    }

    @Test
    public void downloadSavesIntoTheAppFolder() throws Exception {
        run("u6", "https://images.unsplash.com/photo-u6?fm=png&w=1200", 2);
        // Action 2 saves into the Everyday Wallpaper folder under external storage, named after
        // the id.
        File saved = new File(Environment.getExternalStorageDirectory(), "Everyday Wallpaper/u6.jpg");
        until(saved::exists);
        assertTrue(saved.length() > 0);
        until(() -> messages.contains("Saved to the Everyday Wallpaper folder"));
    }

    @Test
    public void aFailedDownloadIsReported() throws Exception {
        run("u7", "https://images.unsplash.com/missing", 1);
        // A URL that yields no image ends with the failure message and adds nothing to the
        // history.
        until(() -> messages.contains("Unable to proceed Please try again later!"));
        assertEquals(0, WallpaperDatabase.getInstance().getHistoryCount());
    }

    @Test
    public void cancelStopsOnlyItsDownloadAndTheQueueGoesOn() throws Exception {
        // Three commands queue on one service: u10 is slow (1000 bytes) and runs first, u11 is
        // served normally, u12 is slow but short.
        send(request("u10", slowImage(1000), 1));
        send(request("u11", "https://images.unsplash.com/photo-u11?fm=png&w=1200", 1));
        send(request("u12", slowImage(30), 1));
        // The user taps Cancel on the running download's notification.
        Notification running = shadowOf(service.get()).getLastForegroundNotification();
        // The first action of the running download's notification is its Cancel; sending it starts
        // the service again, and that intent is passed on through send as the system would deliver
        // it.
        running.actions[0].actionIntent.send();
        send(shadowOf(app).getNextStartedService());
        // The last download's Cancel names the last download: the third.
        untilWithStop(() -> shownDownload("u12"));
        Notification last = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(3, shadowOf(last.actions[0].actionIntent).getSavedIntent().getIntExtra("notificationId", 0));
        // Both later downloads still complete after the cancel, while u10 never reaches the
        // history.
        untilWithStop(() -> applied("u11") && applied("u12"));
        assertTrue(messages.contains("Download cancelled"));
        assertFalse(applied("u10"));
    }

    @Test
    public void aSavedImageLeavesARunningDownloadGoing() throws Exception {
        File saved = new File(Environment.getExternalStorageDirectory(), "Everyday Wallpaper/u14.jpg");
        // The saved file exists before the save request arrives, so that request only reports it
        // and must not disturb u13's running download.
        saved.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(saved)) {
            out.write(new byte[]{1, 2, 3});
        }
        send(request("u13", slowImage(50), 1));
        send(request("u14", "https://images.unsplash.com/photo-u14?fm=png&w=1200", 2));
        untilWithStop(() -> applied("u13"));
        assertTrue(messages.contains("Already saved"));
    }
}
