/*
 * Shows the results of a search response as a fresh result list without hiding progress. The
 * response must not be null, since getResults is called on it directly.
 */
package com.telvatro.everydaywallpaper.presenter.impl;

import com.telvatro.everydaywallpaper.dataobject.unsplash.UnsplashImageData;
import com.telvatro.everydaywallpaper.dataobject.unsplash.UnsplashSearchResponse;

import java.util.List;

class SearchResultsListener implements com.android.volley.Response.Listener<UnsplashSearchResponse> {
    final WallpaperSearchPresenter presenter;

    SearchResultsListener(WallpaperSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(UnsplashSearchResponse unsplashSearchResponse) {
        List<UnsplashImageData> results = unsplashSearchResponse.getResults();
        presenter.searchCallback.showResults(results);
    }
}
