package com.telvatro.everydaywallpaper.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.telvatro.everydaywallpaper.dataobject.TimeModel;
import com.telvatro.everydaywallpaper.jobSchduler.WallpaperJob;
import com.telvatro.everydaywallpaper.utils.TimeDataCache;

import java.util.Calendar;

/**
 * Adds the picked time of day: an exact job is scheduled for it and the time is stored with the
 * job's id.
 */
class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final TimeActivity activity;

    TimeSetListener(TimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        activity.pickerShowing = false;
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hourOfDay);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        long millis = time.getTimeInMillis();
        activity.timeModels.add(new TimeModel(millis, WallpaperJob.scheduleExactJob(millis)));
        TimeDataCache.persist();
        activity.adapter.notifyItemInserted(activity.timeModels.size() - 1);
    }
}
