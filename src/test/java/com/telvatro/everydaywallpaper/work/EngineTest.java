/*
 * Robolectric tests of the wallpaper pipeline. They cover the provider chain picking an image
 * while skipping ones already in history, and the three workers run in order: fill the
 * next-wallpaper queue, download its head into the external cache, then apply it and move it to
 * history. They also check that grey mode adds a colour filter and that apply fails on an empty
 * queue or a refused download. Every test shares the WallpaperDatabase singleton fetched in start,
 * and blocking calls go through offMain.
 */
package com.telvatro.everydaywallpaper.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.work.ListenableWorker;

import com.telvatro.everydaywallpaper.AppTest;
import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.dataobject.Gallery;
import com.telvatro.everydaywallpaper.dataobject.NextWallpaperImage;
import com.telvatro.everydaywallpaper.dataobject.Photo;
import com.telvatro.everydaywallpaper.dataobject.ScreenInfo;
import com.telvatro.everydaywallpaper.db.WallpaperDatabase;
import com.telvatro.everydaywallpaper.presenter.FavoritesActions;
import com.telvatro.everydaywallpaper.provider.ProviderChain;
import com.telvatro.everydaywallpaper.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EngineTest extends AppTest {
    /**
     * Fetched before each test. applyFailsWithNothingToApply asserts that no next wallpaper is
     * queued at its start.
     */
    private WallpaperDatabase database;

    @Before
    public void start() throws Exception {
        database = WallpaperDatabase.getInstance();
    }

    /**
     * Builds a Photo with only its id set, which is enough for the history entries and the queued
     * image these tests use.
     */
    private static Photo photo(String id) {
        Photo photo = new Photo();
        photo.setId(id);
        return photo;
    }

    /**
     * Records what the chain reports: selected images in the order they arrive, and any failure
     * messages. The tests read images.get(0).
     */
    private static class Picks implements FavoritesActions.FavoritesListener {
        final List<EverydayImage> images = new ArrayList<>();
        final List<String> failures = new ArrayList<>();

        @Override
        public void onActionFailed(String message) {
            failures.add(message);
        }

        @Override
        public void onImageSelected(EverydayImage image, String tag) {
            images.add(image);
        }
    }

    @Test
    public void chainPicksFromTheStandInAndSkipsTheHistory() throws Exception {
        Picks picks = new Picks();
        // The assertion right after this relies on the pick having been reported to Picks by the
        // time offMain returns.
        offMain(() -> {
            ProviderChain.buildChain(picks).clearAll();
            return null;
        });
        // With no favourite gallery saved, the chain reports exactly one image, and that image has
        // a URL.
        assertEquals(1, picks.images.size());
        assertNotNull(picks.images.get(0).getUrl());

        // Two saved galleries make the chain serve a favourite Flickr gallery: f0 to f3.
        Gallery gallery = new Gallery.Builder().setId("142338135-72157682618614000").build();
        gallery.setFavorite(true);
        database.saveFavGalleries(Arrays.asList(gallery, gallery));
        // f0 to f2 are marked as seen, so the first unseen photo of the gallery, f3, has to be the
        // one picked.
        for (String seen : new String[]{"f0", "f1", "f2"}) {
            database.addHistory(photo(seen));
        }
        Picks favourite = new Picks();
        offMain(() -> {
            ProviderChain.buildChain(favourite).clearAll();
            return null;
        });
        assertEquals("f3", favourite.images.get(0).getId());
    }

    @Test
    public void workersFillDownloadAndApply() throws Exception {
        // The saved 540 x 960 screen is what the apply step's 810 x 960 result is derived from.
        AppPreferences.saveScreenInfo(new ScreenInfo(540, 960));
        ListenableWorker.Result filled = offMain(() ->
                worker(NextWallpapers.class).doWork());
        assertEquals(ListenableWorker.Result.success(), filled);
        // The fill worker has to queue at least one image, or the download worker has nothing to
        // fetch.
        assertTrue(database.getNextWallpaperCount() > 0);

        // The head of the queue is read before downloading, so the cache file name can be built
        // from its id.
        NextWallpaperImage next = database.getNextWallpaper();
        offMain(() ->
                worker(DownloadImageWorker.class).doWork());
        // The download worker stores the image as <id>.jpg in the external cache directory; a
        // non-empty file shows the bytes arrived.
        File cached = new File(app.getExternalCacheDir(), next.getId() + ".jpg");
        assertTrue(cached.length() > 0);

        // The host decodes images only as far as their size: the downloaded one is 1200 x 800.
        ShadowBitmapFactory.provideWidthAndHeightHints(Uri.fromFile(cached), 1200, 800);
        // The queue size before applying, used to check that apply removes exactly one entry.
        int queued = database.getNextWallpaperCount();
        ListenableWorker.Result applied = offMain(() ->
                worker(ApplyImageWallpaper.class).doWork());
        assertEquals(ListenableWorker.Result.success(), applied);
        assertEquals(queued - 1, database.getNextWallpaperCount());
        // The entry at index 0 of history is the image that was just applied.
        assertEquals(next.getId(), database.getHistory().get(0).getId());
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // Apply type 2 on a landscape image widens the screen by half to leave room to scroll.
        assertEquals(810, wallpaper.getWidth());
        assertEquals(960, wallpaper.getHeight());
    }

    @Test
    public void greyModeTurnsTheWallpaperGrey() throws Exception {
        AppPreferences.saveScreenInfo(new ScreenInfo(540, 960));
        NextWallpaperImage image = new NextWallpaperImage.Builder().withId("u0")
                .withUrl("https://images.unsplash.com/photo-u0?fm=png&w=1200").build();
        // getOrDownloadFile runs off the main thread and returns the file for u0, fetched from its
        // PNG-format URL.
        File file = offMain(() -> ImageDownloader.getInstance().getOrDownloadFile(image, app));
        // The third argument is grey mode. The same file is applied first in colour, then in grey.
        assertTrue(ApplyImageWallpaper.applyWallpaper(Uri.fromFile(file), app, false, image));
        Bitmap coloured = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // Robolectric's bitmap description lists the drawing steps, so a ColorMatrixColorFilter
        // entry marks the grey pass.
        assertFalse(shadowOf(coloured).getDescription().contains("ColorMatrixColorFilter"));
        assertTrue(ApplyImageWallpaper.applyWallpaper(Uri.fromFile(file), app, true, image));
        Bitmap grey = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertTrue(shadowOf(grey).getDescription().contains("ColorMatrixColorFilter"));
    }

    @Test
    public void applyFailsWithNothingToApply() throws Exception {
        // The queue is empty at the start, so the apply worker has nothing to apply.
        assertNull(database.getNextWallpaper());
        ListenableWorker.Result applied = offMain(() ->
                worker(ApplyImageWallpaper.class).doWork());
        assertEquals(ListenableWorker.Result.failure(), applied);

        // An image whose download the server refuses is not cached and leaves the queue.
        Photo gone = photo("gone");
        gone.setUrlH("https://images.unsplash.com/missing");
        database.addNextWallpaper(gone);
        ListenableWorker.Result refused = offMain(() ->
                worker(ApplyImageWallpaper.class).doWork());
        assertEquals(ListenableWorker.Result.failure(), refused);
        // No partial gone.jpg is left behind, and the queue count drops back to 0.
        assertFalse(new File(app.getExternalCacheDir(), "gone.jpg").exists());
        assertEquals(0, database.getNextWallpaperCount());
    }
}
