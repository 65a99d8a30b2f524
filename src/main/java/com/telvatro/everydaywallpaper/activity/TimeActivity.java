/*
 * Screen listing scheduled times from TimeDataCache in a RecyclerView. The button hands off to
 * AddTimeClickListener, and showTimePicker opens a 12-hour time dialog whose result goes to
 * TimeSetListener. Deleting a row cancels its job, removes it and persists the cache.
 */
package com.telvatro.everydaywallpaper.activity;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.telvatro.everydaywallpaper.adapter.TimeAdapter;
import com.telvatro.everydaywallpaper.base.BaseActivity;
import com.telvatro.everydaywallpaper.dataobject.TimeData;
import com.telvatro.everydaywallpaper.dataobject.TimeModel;
import com.telvatro.everydaywallpaper.pro.R;
import com.telvatro.everydaywallpaper.utils.TimeDataCache;

import java.util.Calendar;
import java.util.List;

public class TimeActivity extends BaseActivity implements TimeAdapter.DeleteListener {
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    /**
     * Set once in onCreate, so the picker's default hour and minute are those of the moment the
     * screen was created.
     */
    private Calendar calendar;
    List<TimeModel> timeModels;
    TimeAdapter adapter;
    TimeData timeData;
    boolean pickerShowing = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_time;
    }

    final void showTimePicker(){
        TimeDataCache.getTimeData().getTimes().size();
             pickerShowing=false;

        // Passing false selects 12-hour AM/PM display.
        TimePickerDialog timerPicker = new TimePickerDialog(this, new TimeSetListener(this), calendar.get(Calendar.HOUR_OF_DAY),calendar.get(Calendar.MINUTE),false);
        timerPicker.setTitle("Select Time");
        timerPicker.show();
    }

    @Override
    public void onTimeDelete(int position) {
        // The job id is read before the model is removed, because remove shifts later items down
        // one position.
        com.evernote.android.job.JobManager.instance().cancel(timeModels.get(position).getJobId());
        timeModels.remove(position);
        TimeDataCache.persist();
        // The adapter holds the same list reference, so this notification must follow the removal
        // for its item count to match.
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        calendar = Calendar.getInstance();

        setupToolbar(toolbar,getString(R.string.specific_time));
        toolbar.setBackgroundResource(R.color.colorPrimary);

        timeData=TimeDataCache.getTimeData();
        timeModels=timeData.getTimes();

        findViewById(R.id.btn_time).setOnClickListener(new AddTimeClickListener(this));

        adapter=new TimeAdapter(timeModels,this);
        recyclerView.setAdapter(adapter);

    }


}
