/*
 * Gson type token for List<UnsplashImageData>. Subclassing keeps the generic argument available at
 * runtime, so Gson can parse a JSON array into that list.
 */
package com.telvatro.everydaywallpaper.presenter.impl;

import com.telvatro.everydaywallpaper.dataobject.unsplash.UnsplashImageData;

import java.util.List;

class UnsplashImagesTypeToken extends com.google.gson.reflect.TypeToken<List<UnsplashImageData>> {
    final WallpaperSearchPresenter presenter;

    UnsplashImagesTypeToken(WallpaperSearchPresenter presenter) {
        this.presenter = presenter;
    }
}
