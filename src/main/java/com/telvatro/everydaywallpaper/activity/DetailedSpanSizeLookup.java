/*
 * Tells the grid how many columns each adapter position occupies, so certain item types span a
 * full row while the rest fill one cell.
 */
package com.telvatro.everydaywallpaper.activity;

import android.support.v7.widget.GridLayoutManager;

import com.telvatro.everydaywallpaper.utils.GridAutofitLayoutManager;

class DetailedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final DetailedActivity activity;
    final GridAutofitLayoutManager layoutManager;

    DetailedSpanSizeLookup(DetailedActivity activity, GridAutofitLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int i) {
        int viewType = activity.adapter.getItemViewType(i);
        // these view types take the whole row
        if (viewType == 1 || viewType == 5 || viewType == 12)
            return layoutManager.getSpanCount();
        // Every other view type takes one cell. For example, with a span count of 3, three such
        // items share a row, while a type 5 item returns 3 and fills a row alone. The count is
        // read from the layout manager on each call, so it follows autofit changes.
        return 1;
    }
}
