/*
 * Handles a failed merge request. It hides progress and shows the existing photo list reversed,
 * the same result the append path gives for an empty response.
 */
package com.telvatro.everydaywallpaper.presenter.impl;

import com.android.volley.VolleyError;

import java.util.Collections;
import java.util.List;

class PhotosErrorListener implements com.android.volley.Response.ErrorListener {
    final WallpaperSearchPresenter presenter;
    final List photos;

    PhotosErrorListener(WallpaperSearchPresenter presenter, List photos) {
        this.presenter = presenter;
        this.photos = photos;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        presenter.hideProgress();
        Collections.reverse(photos);
        presenter.searchCallback.showCollection(photos);
    }
}
