/*
 * Makes every home grid item span all columns, so the grid shows one full-width item per row
 * whatever its column count.
 */
package com.telvatro.everydaywallpaper.fragment;

import android.support.v7.widget.GridLayoutManager;

class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final HomeFragment fragment;

    HomeSpanSizeLookup(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        return fragment.layoutManager.getSpanCount();
    }
}
