/*
 * Stores a single image response in UnsplashCache and does not touch the presenter or the UI.
 */
package com.telvatro.everydaywallpaper.presenter.impl;

import com.telvatro.everydaywallpaper.dataobject.unsplash.UnsplashImageData;
import com.telvatro.everydaywallpaper.utils.UnsplashCache;

class ImageDataListener implements com.android.volley.Response.Listener<UnsplashImageData> {
    final WallpaperSearchPresenter presenter;

    ImageDataListener(WallpaperSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(UnsplashImageData imageData) {
        UnsplashCache.setCachedData(imageData);
    }
}
