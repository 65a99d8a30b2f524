/*
 * Paging hook for the detailed grid. When the base endless scroll listener asks for another page,
 * it requests that page number for the current category from the loader and shows the loading
 * indicator.
 */
package com.telvatro.everydaywallpaper.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.telvatro.everydaywallpaper.utils.EndlessRecyclerScrollListener;

class DetailedEndlessScrollListener extends EndlessRecyclerScrollListener {
    final DetailedActivity activity;

    DetailedEndlessScrollListener(DetailedActivity activity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = activity;
    }

    @Override
    protected void onLoadMore(int current_page) {
        activity.loader.loadCollectionPage(activity.category, current_page);
        activity.loadingView.setVisibility(View.VISIBLE);
    }
}
