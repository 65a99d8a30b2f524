/*
 * Gson type token for List<UnsplashImageData>. Subclassing keeps the generic argument available at
 * runtime, so Gson can parse a JSON array into that list.
 */
package com.telvatro.everydaywallpaper.presenter.impl;

import com.telvatro.everydaywallpaper.dataobject.unsplash.UnsplashImageData;

import java.util.List;

class UnsplashPhotosTypeToken extends com.google.gson.reflect.TypeToken<List<UnsplashImageData>> {
    final WallpaperSearchPresenter presenter;

    UnsplashPhotosTypeToken(WallpaperSearchPresenter presenter) {
        this.presenter = presenter;
    }
}
