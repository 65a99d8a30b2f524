/*
 * Receives span-count changes from the autofit grid layout manager and stores the newest count in
 * the detailed screen's spanCount field.
 */
package com.telvatro.everydaywallpaper.activity;

import com.telvatro.everydaywallpaper.utils.GridAutofitLayoutManager;

class DetailedColumnChangeListener implements GridAutofitLayoutManager.SpanCountListener {
    final DetailedActivity activity;

    DetailedColumnChangeListener(DetailedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSpanCountChanged(int newSpanCount) {
        activity.spanCount = newSpanCount;
    }
}
