/*
 * Keeps the latest Unsplash data in a static field backed by AppPreferences. A read falls back to
 * the stored data when the field is empty. A write updates both copies and records the time, which
 * isCacheExpired compares against a one-hour limit.
 */
package com.telvatro.everydaywallpaper.utils;

import com.telvatro.everydaywallpaper.app.AppController;
import com.telvatro.everydaywallpaper.dataobject.unsplash.UnsplashImageData;

public class UnsplashCache {
    private static UnsplashImageData cachedData;

    public static UnsplashImageData getCachedData() {
        // If the preferences also return null, the load is tried again on the next call.
        if(cachedData==null){
            cachedData= AppPreferences.getUnsplashData(AppController.getInstance());
        }
        return cachedData;
    }

    public static void setCachedData(UnsplashImageData data) {
        AppPreferences.updateLastUnsplashTime();
        cachedData = data;
        AppPreferences.saveUnsplashData(AppController.getInstance(),data);
    }

    public static boolean isCacheExpired(){
        long lastStoredTime = AppPreferences.getLastUnsplashTime();
        // 1*60*60*1000 = 3,600,000 ms, so data saved more than one hour ago counts as expired.
        if((System.currentTimeMillis()-lastStoredTime)>1*60*60*1000){
            return true;
        }
        return false;
    }
}
