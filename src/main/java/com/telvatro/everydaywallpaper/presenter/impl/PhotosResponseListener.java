/*
 * Routes a list of images to the search callback: mode 1 replaces the shown results and any other
 * mode appends. Progress is hidden first, and a null or empty list stops there.
 */
package com.telvatro.everydaywallpaper.presenter.impl;

import com.telvatro.everydaywallpaper.dataobject.unsplash.UnsplashImageData;

import java.util.List;

class PhotosResponseListener implements com.android.volley.Response.Listener<List<UnsplashImageData>> {
    final WallpaperSearchPresenter presenter;
    final int mode;

    PhotosResponseListener(WallpaperSearchPresenter presenter, int mode) {
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public void onResponse(List<UnsplashImageData> response) {
        presenter.hideProgress();
        if (response == null || response.isEmpty()) {
            return;
        }
        if (mode == 1) {
            presenter.searchCallback.showResults(response);
        } else {
            presenter.searchCallback.appendResults(response);
        }
    }
}
