package com.telvatro.everydaywallpaper.presenter.impl;

import com.telvatro.everydaywallpaper.dataobject.unsplash.UnsplashImageData;

import java.util.List;

/**
 * Another type token for List<UnsplashImageData> deserialization. The presenter field is unused
 * here.
 */
class UnsplashPhotosTypeToken extends b.d.e.c.a_2<List<UnsplashImageData>> {
    final WallpaperSearchPresenter presenter;

    UnsplashPhotosTypeToken(WallpaperSearchPresenter presenter) {
        this.presenter = presenter;
    }
}
