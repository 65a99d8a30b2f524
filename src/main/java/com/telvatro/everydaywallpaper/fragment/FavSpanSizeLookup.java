/*
 * Tells the favorites grid how many columns an item fills, using the adapter's view type at that
 * position.
 */
package com.telvatro.everydaywallpaper.fragment;

import android.support.v7.widget.GridLayoutManager;

class FavSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final FavoritesFragment fragment;

    FavSpanSizeLookup(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // Example: with 3 columns, an item of view type 6 gets 3 and a normal item gets 1.
        int viewType = fragment.adapter.getItemViewType(position);
        // These view types stretch over the whole row
        return (viewType == 1 || viewType == 6 || viewType == 12) ? fragment.layoutManager.getSpanCount() : 1;
    }
}
