/*
 * Static accessors for the app's stored settings, counters and timestamps, all kept in one private
 * SharedPreferences file named EVERYDAY_PREF. Each method reaches the file through getPreferences,
 * directly or through another accessor. getPreferences opens the file once from the application
 * context and caches it in a static field, so only the first call's Context matters. Counter
 * methods read the current value with its default and write it back plus one. Time methods store
 * System.currentTimeMillis and later compare against it. TimeData and Unsplash data are stored as
 * Gson JSON strings and parsed back on read. A few methods take no Context and use
 * AppController.getInstance() instead.
 */
package com.telvatro.everydaywallpaper.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.telvatro.everydaywallpaper.app.AppController;
import com.telvatro.everydaywallpaper.dataobject.ScreenInfo;
import com.telvatro.everydaywallpaper.dataobject.TimeData;
import com.telvatro.everydaywallpaper.dataobject.unsplash.UnsplashImageData;

public class AppPreferences {


    /**
     * Filled by the first getPreferences call and reused for the life of the process; nothing here
     * clears it.
     */
    private static SharedPreferences preferences;

    /**
     * Shared by the save and get methods for the JSON values; the getters rebuild it if it is ever
     * null.
     */
    private static com.google.gson.Gson gson = new com.google.gson.Gson();
    /**
     * Key written by updateLastUnsplashTime and read by getLastUnsplashTime, both through the
     * application instance.
     */
    private static String lastUnsplashTimeKey = "last_time_unspalsh";

    /**
     * The read uses getAddCount's default of 1, so the first increment on a fresh install stores
     * 2. apply writes to disk in the background but updates the in-memory values at once, so a
     * following get already sees the new count.
     */
    public static void incrementAddCount(Context mContext) {
        SharedPreferences.Editor editor = getPreferences(mContext).edit();
        editor.putInt("add_count", getAddCount(mContext) + 1);
        editor.apply();
    }

    public static void incrementAutoMainAddCount(Context mContext) {
        SharedPreferences.Editor editor = getPreferences(mContext).edit();
        editor.putInt("auto_main_add_count", getAutoMainAddCount(mContext) + 1);
        editor.apply();
    }

    /**
     * The default read is 0, so the first failure stores 1.
     */
    public static void incrementWallpaperFailedCount(Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt("WALLPAPER_FAILED_COUNT", getWallpaperFailedCount(context) + 1);
        editor.apply();
    }

    public static void incrementFullScreenAdCount(Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt("FULL_SCREEN_AD_COUNT", getFullScreenAdCount(context) + 1);
        editor.apply();
    }

    /**
     * Stores the current wall-clock time in milliseconds; isSyncDue measures its five-minute gap
     * from this value.
     */
    public static void updateLastSyncTime(Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putLong("last_tym_sync", System.currentTimeMillis());
        editor.apply();
    }

    public static void incrementMainAddCount(Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt("main_add_count", getMainAddCount(context) + 1);
        editor.apply();
    }

    public static void incrementRateCount(Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt("rate_count", getRateCount(context) + 1);
        editor.apply();
    }

    /**
     * Stores 1 rather than 0, so after a reset getRateCount returns 1 and the next increment gives
     * 2.
     */
    public static void resetRateCount(Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt("rate_count", 1);
        editor.apply();
    }

    public static void incrementWallpaperSuccessCount(Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt("WALLPAPER_SUCESS_COUNT", getWallpaperSuccessCount(context) + 1);
        editor.apply();
    }

    public static void markUpgradedToNewVersion(Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean("is_upgrade_to_new_version", true);
        editor.apply();
    }

    /**
     * Sizes never saved through saveScreenInfo come back as 0 by 0.
     */
    public static ScreenInfo getScreenInfo() {
        SharedPreferences pref = getPreferences(AppController.getInstance());

        ScreenInfo info = new ScreenInfo(pref.getInt("screen_width", 0),
                pref.getInt("screen_height", 0));
        return info;
    }

    /**
     * Stores 0, which isPeriodicEnabled reads as off and getPeriodicDelay maps to 12.
     */
    public static void resetPeriodicTime(Context context) {
        setPeriodicTime(context, 0);
    }

    public static void setLockScreenType(Context context, int lockScreenType) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt("LOCK_SCREEN_TYPE", lockScreenType);
        editor.apply();
    }


    /**
     * Stored as a Gson JSON string under timedata; getTimeData parses it back into a TimeData.
     */
    public static void saveTimeData(Context context, TimeData newData) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString("timedata", gson.toJson(newData));
        editor.apply();
    }

    public static void saveUnsplashData(Context context, UnsplashImageData unsplashImageData) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString("unsplash_data", gson.toJson(unsplashImageData));
        editor.apply();
    }

    public static void setGrayMode(Context context, boolean grayScaleMode) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean("gray_mode", grayScaleMode);
        editor.apply();
    }

    /**
     * Both dimensions go through one editor, so they are applied together; the application
     * instance is used in place of a caller context.
     */
    public static void saveScreenInfo(ScreenInfo info) {
        SharedPreferences.Editor editor = getPreferences(AppController.getInstance()).edit();
        editor.putInt("screen_width", info.getWidth());
        editor.putInt("screen_height", info.getHeight());
        editor.apply();
    }

    public static int getAppRunCount(Context mContext) {
        return getPreferences(mContext).getInt("APP_RUN_COUNT", 0);
    }

    public static long getLastUnsplashTime() {
        return getPreferences(AppController.getInstance()).getLong(lastUnsplashTimeKey, 0);
    }

    public static void setApplyWallpaperType(Context context, int applyWallpaperType) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt("APPLY_WALLPAPER_TYPE", applyWallpaperType);
        editor.apply();
    }

    public static void setAppFirstLaunch(Context mContext, boolean isFirstLaunch) {
        SharedPreferences.Editor editor = getPreferences(mContext).edit();
        editor.putBoolean("APP_FIRST_LAUNCH", isFirstLaunch);
        editor.apply();
    }

    /**
     * Maps the stored periodic time to a delay. Anything above 6, including the default 8 (24 hours), gives
     * 1; 6→2, 5→4, 4→5, 3→8, 2→10; 1, 0 and negatives give 12.
     */
    public static int getPeriodicDelay(Context context) {
        int periodicTime = getPeriodicTime(context);
        if (periodicTime > 6) {
            return 1;
        }
        if (periodicTime == 6) {
            return 2;
        }
        if (periodicTime == 5) {
            return 4;
        }
        if (periodicTime == 4) {
            return 5;
        }

        if (periodicTime == 3) {
            return 8;
        }

        if (periodicTime == 2) {
            return 10;
        }

        return 12;
    }

    public static void updateLastUnsplashTime() {
        SharedPreferences.Editor editor = getPreferences(AppController.getInstance()).edit();
        editor.putLong(lastUnsplashTimeKey, System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Written under PERODIC_TIME, the same spelling getPeriodicTime reads; changing either key
     * alone would make reads fall back to the default 8.
     */
    public static void setPeriodicTime(Context context, int i) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt("PERODIC_TIME", i);
        editor.apply();
    }


    public static void setRateDone(Context context, boolean isRateDone) {
        SharedPreferences.Editor e = getPreferences(context).edit();
        e.putBoolean("rate_done", isRateDone);
        e.apply();
    }

    /**
     * Defaults to 1 when unset, as do getAutoMainAddCount and getMainAddCount.
     */
    public static int getAddCount(Context mContext) {
        return getPreferences(mContext).getInt("add_count", 1);
    }

    public static void setRunOnWifi(Context mContext, boolean isWifi) {
        SharedPreferences.Editor editor = getPreferences(mContext).edit();
        editor.putBoolean("RUN_ON_WIFI", isWifi);
        editor.apply();
    }

    public static int getAutoMainAddCount(Context mContext) {
        return getPreferences(mContext).getInt("auto_main_add_count", 1);

    }


    /**
     * The file is opened only on the first call, from the application context, so the static cache
     * does not keep a caller's Activity alive; later Context arguments are ignored.
     */
    public static SharedPreferences getPreferences(Context mContext) {
        if (preferences == null) {
            preferences = mContext.getApplicationContext().getSharedPreferences("EVERYDAY_PREF",
                    Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public static int getWallpaperFailedCount(Context context) {
        return getPreferences(context).getInt("WALLPAPER_FAILED_COUNT", 0);
    }

    public static int getFullScreenAdCount(Context context) {
        return getPreferences(context).getInt("FULL_SCREEN_AD_COUNT", 0);
    }

    public static boolean isAppFirstLaunch(Context mContext) {
        return getPreferences(mContext).getBoolean("APP_FIRST_LAUNCH", true);
    }

    public static boolean isRateDone(Context context) {
        return getPreferences(context).getBoolean("rate_done", false);
    }

    public static int getMainAddCount(Context context) {
        return getPreferences(context).getInt("main_add_count", 1);
    }

    public static int getPeriodicTime(Context context) {
        // Unset returns 8, which getPeriodicDelay maps to 1 and isPeriodicEnabled treats as on.
        return getPreferences(context).getInt("PERODIC_TIME", 8);
    }

    /**
     * A stored value wins. When none is stored, the default follows lock_mode, which is itself
     * true when unset, giving 2; it is 0 when lock_mode is false.
     */
    public static int getLockScreenType(Context context) {
        return getPreferences(context).getInt("LOCK_SCREEN_TYPE",
                isLockMode(context) ? 2 : 0
        );
    }

    public static int getApplyWallpaperType(Context context) {
        // Unset returns 2.
        return getPreferences(context).getInt("APPLY_WALLPAPER_TYPE", 2);
    }

    public static int getRateCount(Context context) {
        return getPreferences(context).getInt("rate_count", 0);
    }

    public static boolean isRunOnWifi(Context context) {
        return getPreferences(context).getBoolean("RUN_ON_WIFI", false);
    }

    public static int getWallpaperSuccessCount(Context context) {
        return getPreferences(context).getInt("WALLPAPER_SUCESS_COUNT", 0);
    }

    public static TimeData getTimeData(Context context) {
        // A missing key reads as an empty string and yields null, so callers must handle null;
        // TimeDataCache replaces it with a new TimeData.
        String data = getPreferences(context).getString("timedata", "");
        if (TextUtils.isEmpty(data)) {
            return null;
        } else {
            if (gson == null) {
                gson = new com.google.gson.Gson();
            }
            return gson.fromJson(data, TimeData.class);
        }
    }

    public static UnsplashImageData getUnsplashData(Context context) {
        // Same empty-means-null rule as getTimeData, applied to the Unsplash JSON.
        String data = getPreferences(context).getString("unsplash_data", "");
        if (TextUtils.isEmpty(data)) {
            return null;
        } else {
            if (gson == null) {
                gson = new com.google.gson.Gson();
            }
            return gson.fromJson(data, UnsplashImageData.class);
        }
    }

    public static boolean isPeriodicEnabled(Context context) {
        // Only an exact 0, as stored by resetPeriodicTime, means disabled; negative values count
        // as enabled.
        return getPeriodicTime(context) != 0;
    }

    public static boolean isGrayMode(Context context) {
        // Gray mode reads as on until setGrayMode stores false.
        return getPreferences(context).getBoolean("gray_mode", true);
    }

    public static boolean isLockMode(Context context) {
        return getPreferences(context).getBoolean("lock_mode", true);
    }

    public static boolean isSyncDue(Context context) {
        long lastSyncTime = getPreferences(context).getLong("last_tym_sync", 0);
        long currentTime = System.currentTimeMillis();
        // Due when more than 300000 ms (5 × 60 × 1000) have passed. With no stored time the last
        // sync reads as 0, so the first check is always due. A sync 4 minutes ago gives 240000,
        // which is not due.
        return (currentTime - lastSyncTime) > 5 * 60 * 1000;
    }

    public static boolean isAdsTimingDue(Context context) {
        // An unset key reads as 0, so this is due until a time is stored under
        // KEY_LAST_TIME_ADS_TIMING.
        long lastTime = getPreferences(context).getLong("KEY_LAST_TIME_ADS_TIMING", 0);
        long currentTime = System.currentTimeMillis();
        return (currentTime - lastTime) > 30 * 1000; // 30 seconds
    }

    public static boolean isUpgradedToNewVersion(Context context) {
        return getPreferences(context).getBoolean("is_upgrade_to_new_version", false);
    }

    public static void incrementAppRunCount(Context mContext) {
        SharedPreferences.Editor editor = getPreferences(mContext).edit();
        // The default read is 0, so the first run stores 1.
        editor.putInt("APP_RUN_COUNT", getAppRunCount(mContext) + 1);
        editor.apply();
    }
}
