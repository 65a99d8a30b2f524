/*
 * Sets an image, given by a content uri, as the wallpaper on a background thread. It loads the
 * bitmap, scale-crops it to the screen according to the apply-type preference and may convert it
 * to grayscale. It then applies the result to the home screen, the lock screen or both, according
 * to preference. The outcome increments either a success or a failure counter. In both cases the
 * download chain is then scheduled if a sync is due.
 */
package com.telvatro.everydaywallpaper.jobSchduler;

import android.app.IntentService;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import com.telvatro.everydaywallpaper.dataobject.ScreenInfo;
import com.telvatro.everydaywallpaper.utils.ImageUtils;
import com.telvatro.everydaywallpaper.utils.WallpaperHelper;
import com.telvatro.everydaywallpaper.utils.AppPreferences;

public class WallChangeService extends IntentService {

    public WallChangeService() {
        super("wall change serv");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            Uri file = intent.getParcelableExtra("uri");
            // Grayscale output needs both this extra and the gray-mode preference to be true.
            boolean greyMode = intent.getBooleanExtra("greyMode", false);

            WallpaperManager defaultManager = WallpaperManager.getInstance(this);

            Log.d("my wallpaper service", "" + defaultManager.getDesiredMinimumHeight() + " wight " + defaultManager.getDesiredMinimumWidth());
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), file);
                ScreenInfo screenInfo = AppPreferences.getScreenInfo();
                int applyType = AppPreferences.getApplyWallpaperType(this);
                // A desired height below 320 is not used and the stored screen height takes its
                // place; for example, 0 gives the screen height, while 2400 stays 2400.
                int height = defaultManager.getDesiredMinimumHeight() < 320 ? screenInfo.getHeight() : defaultManager.getDesiredMinimumHeight();
                int width = screenInfo.getWidth();
                bitmap = ImageUtils.scaleCrop(bitmap, width, height, applyType);
                if (greyMode && AppPreferences.isGrayMode(this)) {
                    bitmap = ImageUtils.toGrayscale(bitmap);
                }
                // Separate home and lock wallpapers need API 24; older versions use the
                // single-argument setBitmap, which sets the system wallpaper.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    int lockScreenType = AppPreferences.getLockScreenType(this);
                    // 0: home screen only, 1: lock screen only, 2: both
                    switch (lockScreenType){
                        case 2:
                            defaultManager.setBitmap(bitmap,null,true,WallpaperManager.FLAG_SYSTEM);
                            defaultManager.setBitmap(bitmap,null,true,WallpaperManager.FLAG_LOCK);
                            break;
                        case 1:
                            defaultManager.setBitmap(bitmap,null,true,WallpaperManager.FLAG_LOCK);
                            break;
                        case 0:
                            defaultManager.setBitmap(bitmap,null,true,WallpaperManager.FLAG_SYSTEM);
                            break;
                        // Any other value leaves both wallpapers unchanged but still counts as a
                        // success below.
                        default:
                            break;
                    }
                } else {
                    defaultManager.setBitmap(bitmap);
                }

                AppPreferences.incrementWallpaperSuccessCount(getApplicationContext());
            } catch (Exception e) {
                AppPreferences.incrementWallpaperFailedCount(getApplicationContext());
                e.printStackTrace();
            }
            if (AppPreferences.isSyncDue(this))
                WallpaperHelper.scheduleDownloadChain();
        }
    }
}
