/*
 * Applies the head of the next-wallpaper queue as the device wallpaper. doWork resolves the queued
 * image to a local Uri: a user-selected image's stored path is parsed directly, and any other
 * image uses a cached or freshly downloaded file. It then moves the image into history and passes
 * the Uri to applyWallpaper. applyWallpaper decodes the bitmap, corrects EXIF rotation for
 * selected images, scales and crops it to the screen, optionally converts it to grayscale, and
 * sets it on the home screen, the lock screen or both. Success and failure counters in
 * AppPreferences and analytics events record each outcome.
 */
package com.telvatro.everydaywallpaper.work;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.ExifInterface;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.dataobject.NextWallpaperImage;
import com.telvatro.everydaywallpaper.dataobject.ScreenInfo;
import com.telvatro.everydaywallpaper.db.WallpaperDatabase;
import com.telvatro.everydaywallpaper.utils.AppPreferences;
import com.telvatro.everydaywallpaper.utils.ImageUtils;
import com.telvatro.everydaywallpaper.utils.WallpaperHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ApplyImageWallpaper extends Worker {
    private final Context context;
    int unusedCounter = -1;
    private final androidx.work.WorkerParameters workerParams;
    private final Handler mainHandler;

    public ApplyImageWallpaper(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        workerParams = params;
    }

    /**
     * Reads the EXIF orientation through the content resolver and maps only the three pure
     * rotations to degrees. Any other value, including flips and undefined, returns the input
     * bitmap unchanged, as does an IOException while reading.
     */
    private static Bitmap rotateByExif(Context context, String path, Bitmap bitmap) {
        try {
            // The path is stored as a content or file Uri string
            Uri uri = Uri.parse(path);

            try (InputStream is = context.getContentResolver().openInputStream(uri)) {
                ExifInterface exif = new ExifInterface(is);
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                float degrees = 0f;
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degrees = 90f;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degrees = 180f;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degrees = 270f;
                        break;
                    default:
                        return bitmap; // no rotation needed
                }
                return rotateBitmap(bitmap, degrees);
            }
        } catch (IOException e) {
            // If EXIF can’t be read, just return the original bitmap
            return bitmap;
        }
    }

    /**
     * Rotates about the origin and lets createBitmap size the result to the rotated bounds, so 90
     * or 270 degrees swaps the dimensions (4000x3000 becomes 3000x4000); the true flag enables
     * filtering for smoother edges.
     */
    public static Bitmap rotateBitmap(Bitmap source, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    private static void resetState(Context context) {
        AppPreferences.getPeriodicDelay(context);
        AppPreferences.incrementAutoMainAddCount(context);
    }

    public static boolean applyWallpaper(@NonNull Uri fileUri, Context context, boolean addFilter, EverydayImage nextWallpaperImage) {

        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);

        try {
            @SuppressWarnings("deprecation") Bitmap originalBitmap =
                    MediaStore.Images.Media.getBitmap(context.getContentResolver(), fileUri);

            Bitmap fixed = originalBitmap;

            // Only user-selected images get EXIF correction; downloaded files are decoded as they
            // are.
            if (nextWallpaperImage != null && nextWallpaperImage.isSelected()) {
                fixed = rotateByExif(context, nextWallpaperImage.getPath(), originalBitmap);
            }


            ScreenInfo screenInfo = AppPreferences.getScreenInfo();

            int applyWallpaperType = AppPreferences.getApplyWallpaperType(context);

            int desiredMinimumHeight = wallpaperManager.getDesiredMinimumHeight();

            // A desired minimum height below 320, including zero or negative values when the
            // system reports none, falls back to the stored screen height; for example, 0 becomes
            // 1920 on a 1080x1920 screen.
            if (desiredMinimumHeight < 320) {
                desiredMinimumHeight = screenInfo.getHeight();
            }
            // The target is the screen width by the chosen height, and the preference-stored apply
            // type selects the scaling mode.
            Bitmap scaledBitmap = ImageUtils.scaleCrop(fixed, screenInfo.getWidth(), desiredMinimumHeight
                    , applyWallpaperType);

            // Grayscale needs both the per-run filter flag and the gray-mode preference.
            if (addFilter && AppPreferences.isGrayMode(context)) {
                scaledBitmap = ImageUtils.toGrayscale(scaledBitmap);
            }
            // From API 24, FLAG_SYSTEM and FLAG_LOCK address the two screens separately, and type
            // 2 makes two calls with the same bitmap. A value outside 0 to 2 matches no case, so
            // nothing is set, yet the method still goes on to count a success.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 0: home screen, 1: lock screen, 2: both
                int lockScreenType = AppPreferences.getLockScreenType(context);
                switch (lockScreenType) {
                    case 0:
                        wallpaperManager.setBitmap(scaledBitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                        break;
                    case 1:
                        wallpaperManager.setBitmap(scaledBitmap, null, true, WallpaperManager.FLAG_LOCK);
                        break;
                    case 2:
                        wallpaperManager.setBitmap(scaledBitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                        wallpaperManager.setBitmap(scaledBitmap, null, true, WallpaperManager.FLAG_LOCK);
                        break;
                }
            } else {
                // Before API 24 there is a single wallpaper that covers both screens.
                wallpaperManager.setBitmap(scaledBitmap);
            }
            WallpaperHelper.trackEvent("NEW Wallpaper Changed " + android.os.Build.VERSION.SDK_INT, "NEW Wallpaper Changed");
            AppPreferences.incrementWallpaperSuccessCount(context);
        } catch (Throwable throwable) {
            AppPreferences.incrementWallpaperFailedCount(context);
            WallpaperHelper.trackEvent("NEW Wallpaper FAILED " + android.os.Build.VERSION.SDK_INT, "NEW Wallpaper FAILED");
            throwable.printStackTrace();
            return false;
        }
        resetState(context);
        return true;
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        // The filter is allowed only when the random value is a multiple of 10 (0, 10 … 90), which
        // is ten values out of a range of 0 to 99.
        boolean isFilterAdd = WallpaperHelper.nextRandomInt(100) % 10 == 0;

        final NextWallpaperImage nextWallpaperImage =
                WallpaperDatabase.getInstance().getNextWallpaper();
        // An empty queue fails without touching history or counters.
        if (nextWallpaperImage == null) {
            WallpaperHelper.trackEvent("Images APPLIED failed", "Because mo next image scheduled");
            return ListenableWorker.Result.failure();
        }
        Uri fileUri;
        if (nextWallpaperImage.isSelected()) {
            fileUri = WallpaperHelper.parseUri(nextWallpaperImage.getPath());
        } else {
            // The file is null if no cached copy exists and the download fails; the image then
            // leaves the queue as a failed apply would.
            File file = ImageDownloader.getInstance().getOrDownloadFile(nextWallpaperImage, context);
            if (file == null) {
                WallpaperDatabase.getInstance().addHistory(WallpaperDatabase.getInstance().popNextWallpaper());
                return ListenableWorker.Result.failure();
            }
            fileUri = Uri.fromFile(file);
        }
        WallpaperHelper.trackEvent("WM Wallpaper Changed " + android.os.Build.VERSION.SDK_INT, "WM Wallpaper Changed");
        // The image is popped into history before it is applied, so a failed apply still removes
        // it and the next run moves on to the following entry.
        WallpaperDatabase.getInstance().addHistory(WallpaperDatabase.getInstance().popNextWallpaper());
        // The boolean from applyWallpaper maps directly to the Worker result.
        if (applyWallpaper(fileUri, context, isFilterAdd, nextWallpaperImage)) {
            return ListenableWorker.Result.success();
        }
        return ListenableWorker.Result.failure();
    }
}
