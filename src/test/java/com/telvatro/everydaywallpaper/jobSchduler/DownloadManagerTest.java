package com.telvatro.everydaywallpaper.jobSchduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;

import com.telvatro.everydaywallpaper.AppTest;
import com.telvatro.everydaywallpaper.dataobject.NextWallpaperImage;
import com.telvatro.everydaywallpaper.db.WallpaperDatabase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadManagerTest extends AppTest {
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

    private void run(String id, String url, int action) {
        NextWallpaperImage image = new NextWallpaperImage.Builder().withId(id).withTitle("Sea").withUrl(url).build();
        Intent intent = new Intent(app, DownloadManager.class);
        intent.putExtra("image", image);
        intent.putExtra("action", action);
        Robolectric.buildService(DownloadManager.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void setAsWallpaperDownloadsAndApplies() throws Exception {
        run("u5", "https://images.unsplash.com/photo-u5?fm=png&w=1200", 1);
        until(() -> WallpaperDatabase.getInstance().getHistoryCount() == 1);
        assertEquals("u5", WallpaperDatabase.getInstance().getHistory().get(0).getId());
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertTrue(new File(app.getExternalCacheDir(), "u5.jpg").length() > 0);
    }

    @Test
    public void downloadSavesIntoTheAppFolder() throws Exception {
        run("u6", "https://images.unsplash.com/photo-u6?fm=png&w=1200", 2);
        File saved = new File(Environment.getExternalStorageDirectory(), "Everyday Wallpaper/u6.jpg");
        until(saved::exists);
        assertTrue(saved.length() > 0);
        until(() -> messages.contains("Saved to the Everyday Wallpaper folder"));
    }

    @Test
    public void aFailedDownloadIsReported() throws Exception {
        run("u7", "https://images.unsplash.com/missing", 1);
        until(() -> messages.contains("Unable to proceed Please try again later!"));
        assertEquals(0, WallpaperDatabase.getInstance().getHistoryCount());
    }
}
