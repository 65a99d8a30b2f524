/*
 * Handles a photo list response for one query. A null or empty response only stops the progress
 * indicator. For one fixed query id, the photos are passed to presenter.fetchPhotos together with
 * a collection request URL. Any other query has its photos reversed and shown as the collection
 * right away.
 */
package com.telvatro.everydaywallpaper.presenter.impl;

import com.telvatro.everydaywallpaper.dataobject.FlickrResponse;
import com.telvatro.everydaywallpaper.dataobject.Photo;

import java.util.Collections;
import java.util.List;

class FlickrPhotosListener implements com.android.volley.Response.Listener<FlickrResponse> {
    final WallpaperSearchPresenter presenter;
    final String query;

    FlickrPhotosListener(WallpaperSearchPresenter presenter, String query) {
        this.presenter = presenter;
        this.query = query;
    }

    @Override
    public void onResponse(FlickrResponse response) {
        // A null or empty response only hides progress; refreshView is not called.
        if (null == response || response.isPhotosEmpty()) {
            presenter.hideProgress();
            return;
        }
        List<Photo> photos = response.getPhotos().getPhotos();
        // In this branch progress is not hidden here, and the unreversed list is handed to
        // fetchPhotos.
        if ("142338135-72157682618614000".equalsIgnoreCase(query)) {
            presenter.fetchPhotos("https://api.unsplash.com/collections/343012/photos?client_id=YOUR_UNSPLASH_ACCESS_KEY&per_page=30&order_by=latest", photos);
        } else {
            Collections.reverse(photos);
            presenter.hideProgress();

            presenter.searchCallback.showCollection(photos);
        }

        // Runs after either branch, but not after the early return above.
        presenter.refreshView();
    }
}
