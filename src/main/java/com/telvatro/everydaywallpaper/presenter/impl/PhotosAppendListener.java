/*
 * Merges a fetched list of images into an existing photo list and shows the result as a
 * collection, hiding progress first.
 */
package com.telvatro.everydaywallpaper.presenter.impl;

import com.telvatro.everydaywallpaper.dataobject.Photo;
import com.telvatro.everydaywallpaper.dataobject.unsplash.UnsplashImageData;

import java.util.Collections;
import java.util.List;

class PhotosAppendListener implements com.android.volley.Response.Listener<List<UnsplashImageData>> {
    final WallpaperSearchPresenter presenter;
    final List photos;

    PhotosAppendListener(WallpaperSearchPresenter presenter, List photos) {
        this.presenter = presenter;
        this.photos = photos;
    }

    @Override
    public void onResponse(List<UnsplashImageData> response) {
        presenter.hideProgress();
        if (response != null && !response.isEmpty()) {
            // Every item is inserted at the original size, so later items land before earlier
            // ones. For example, [A, B] plus [x, y] becomes [A, B, y, x], and after the reverse
            // below [x, y, B, A].
            int fevSize = photos.size();
            for (UnsplashImageData unsplashImageData : response) {
                photos.add(fevSize, new Photo.Builder().withId(unsplashImageData.getImageId()).withTitle(unsplashImageData.getName()).withUrlH(unsplashImageData.getUrls().getRegular()).withUrlT(unsplashImageData.getUrls().getThumb()).build());
            }
        }
        // The reverse and the display also happen for a null or empty response, which shows only
        // the existing photos, reversed.
        Collections.reverse(photos);

        presenter.searchCallback.showCollection(photos);
    }
}
