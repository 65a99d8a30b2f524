/*
 * Counterpart of SearchResultsListener for later pages. It hides progress, then appends the
 * response's results to those already shown; the response must not be null.
 */
package com.telvatro.everydaywallpaper.presenter.impl;

import com.telvatro.everydaywallpaper.dataobject.unsplash.UnsplashImageData;
import com.telvatro.everydaywallpaper.dataobject.unsplash.UnsplashSearchResponse;

import java.util.List;

class SearchSuccessListener implements com.android.volley.Response.Listener<UnsplashSearchResponse> {
    final WallpaperSearchPresenter presenter;

    SearchSuccessListener(WallpaperSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(UnsplashSearchResponse unsplashSearchResponse) {
        presenter.hideProgress();
        List<UnsplashImageData> results = unsplashSearchResponse.getResults();
        presenter.searchCallback.appendResults(results);
    }
}
