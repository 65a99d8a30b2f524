/*
 * Holds a list of TimeModel entries. getTimes returns the live list, which starts empty, so
 * callers can add to it directly.
 */
package com.telvatro.everydaywallpaper.dataobject;

import java.util.ArrayList;
import java.util.List;

public class TimeData {

    private List<TimeModel> times = new ArrayList<>();

    public List<TimeModel> getTimes() {
        return this.times;
    }
}
