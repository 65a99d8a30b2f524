/*
 * Tells the photo grid how many columns an item fills, using the adapter's view type at that
 * position.
 */
package com.telvatro.everydaywallpaper.fragment;

import android.support.v7.widget.GridLayoutManager;

class PhotoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final PhotoFragment fragment;

    PhotoSpanSizeLookup(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // Example: with 2 columns, an item of view type 5 gets 2 and a normal item gets 1.
        int viewType = fragment.adapter.getItemViewType(position);
        // These view types stretch over the whole row
        return (viewType == 1 || viewType == 5 || viewType == 12) ? fragment.layoutManager.getSpanCount() : 1;
    }
}
