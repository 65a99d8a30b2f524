/*
 * Keeps one TimeData in memory, loaded lazily from AppPreferences or created empty, and writes it
 * back on persist. Callers change the returned instance and then call persist.
 */
package com.telvatro.everydaywallpaper.utils;

import com.telvatro.everydaywallpaper.app.AppController;
import com.telvatro.everydaywallpaper.dataobject.TimeData;

public class TimeDataCache {

    private static TimeData timeData;

    public static TimeData getTimeData() {
        if (timeData == null) {
            timeData = AppPreferences.getTimeData(AppController.getInstance());
            if (timeData == null) {
                timeData = new TimeData();
            }
        }
        return timeData;
    }

    /**
     * Saves whatever is cached, so getTimeData should run first to fill it.
     */
    public static void persist() {
        AppPreferences.saveTimeData(AppController.getInstance(), timeData);
    }
}
