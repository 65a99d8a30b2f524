/*
 * Copies each new column count reported by the favorites grid's layout manager into the fragment's
 * spanCount, which the fragment returns from getCount.
 */
package com.telvatro.everydaywallpaper.fragment;

import com.telvatro.everydaywallpaper.utils.GridAutofitLayoutManager;

class FavSpanCountListener implements GridAutofitLayoutManager.SpanCountListener {
    final FavoritesFragment fragment;

    FavSpanCountListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSpanCountChanged(int spanCount) {
        this.fragment.spanCount = spanCount;
    }
}
