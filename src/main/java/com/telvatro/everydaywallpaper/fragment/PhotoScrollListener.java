/*
 * When the endless scroll listener reports a new page, asks the photo presenter for it using that
 * page's URL and shows the bottom progress bar until hideProgress runs.
 */
package com.telvatro.everydaywallpaper.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.telvatro.everydaywallpaper.utils.EndlessRecyclerScrollListener;

class PhotoScrollListener extends EndlessRecyclerScrollListener {
    final PhotoFragment fragment;

    PhotoScrollListener(PhotoFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    protected void onLoadMore(int currentPage) {
        PhotoFragment photoFragment = fragment;
        // Pages alternate between two collections, so each collection advances every second page
        photoFragment.presenter.loadCollectionPage(photoFragment.buildUrl(currentPage), currentPage > 2 ? (currentPage / 2) + 1 : currentPage);
        fragment.progressBar.setVisibility(View.VISIBLE);
    }
}
