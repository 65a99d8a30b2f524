package com.telvatro.everydaywallpaper.dataobject;

/**
 * A daily time at which the wallpaper changes, with the id of the exact job scheduled for it.
 * Stored as JSON inside TimeData.
 */
public class TimeModel {
    private long time;
    private int jobId;

    public TimeModel(long time, int jobId) {
        this.time = time;
        this.jobId = jobId;
    }

    public long getTime() {
        return time;
    }

    public int getJobId() {
        return jobId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }
}
