/*
 * Unit checks of three app rules: how the periodic-time setting maps to a job delay, how
 * ImageUtils.scaleCrop sizes a bitmap for a 540 x 960 screen by apply type, and how
 * DownloadManager.formatFileSize writes byte counts in binary units.
 */
package com.telvatro.everydaywallpaper.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import com.telvatro.everydaywallpaper.AppTest;
import com.telvatro.everydaywallpaper.jobSchduler.DownloadManager;

import org.junit.Test;

public class RulesTest extends AppTest {
    @Test
    public void periodicTimeMapsToADelay() {
        // Each pair is {periodic time, expected delay}. The delay falls as the time rises, 0 and 1
        // both give 12, and 7 and 30 both give 1.
        int[][] expected = {{30, 1}, {7, 1}, {6, 2}, {5, 4}, {4, 5}, {3, 8}, {2, 10}, {1, 12}, {0, 12}};
        for (int[] pair : expected) {
            // The setting is stored before each read, so each expected delay depends only on that
            // pair's own time.
            AppPreferences.setPeriodicTime(app, pair[0]);
            assertEquals("periodic time " + pair[0], pair[1], AppPreferences.getPeriodicDelay(app));
        }
    }

    /**
     * Writes a bitmap's size as WIDTHxHEIGHT, so a failing assertion shows both dimensions in one
     * string.
     */
    private static String size(Bitmap bitmap) {
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    @Test
    public void scaleCropFitsTheScreen() {
        Bitmap landscape = Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888);
        // Type 0 doubles the width for a landscape image; type 2 widens it by half when it is at
        // least two screens wide; type 1 keeps the screen size.
        assertEquals("1080x960", size(ImageUtils.scaleCrop(Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888), 540, 960, 0)));
        // 1200 is at least 2 x 540, so type 2 widens the screen: 540 x 1.5 = 810, and the height
        // stays 960.
        assertEquals("810x960", size(ImageUtils.scaleCrop(landscape, 540, 960, 2)));
        assertEquals("540x960", size(ImageUtils.scaleCrop(Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888), 540, 960, 1)));
        // A portrait 800 x 1200 source is narrower than two screens (800 < 1080), so type 2 keeps
        // the plain 540 x 960.
        assertEquals("540x960", size(ImageUtils.scaleCrop(Bitmap.createBitmap(800, 1200, Bitmap.Config.ARGB_8888), 540, 960, 2)));
        Bitmap unknownScreen = Bitmap.createBitmap(800, 1200, Bitmap.Config.ARGB_8888);
        // A screen width of 0 makes scaleCrop return the very same bitmap, so this checks identity
        // rather than size.
        assertSame(unknownScreen, ImageUtils.scaleCrop(unknownScreen, 0, 960, 2));
    }

    @Test
    public void fileSizesReadInBinaryUnits() {
        assertEquals("1023 B", DownloadManager.formatFileSize(1023));
        // 1536 / 1024 = 1.5, and 1048576 is 1024 squared, which gives 1.0 MB.
        assertEquals("1.5 KB", DownloadManager.formatFileSize(1536));
        assertEquals("1.0 MB", DownloadManager.formatFileSize(1048576));
        // 2469606195 / 1024^3 is about 2.30, which is shown to one decimal as 2.3 GB.
        assertEquals("2.3 GB", DownloadManager.formatFileSize(2469606195L));
    }
}
