/*
 * Captures the generic type List<UnsplashImageData> for Gson by subclassing TypeToken, and keeps a
 * reference to its Unsplash provider.
 */
package com.telvatro.everydaywallpaper.provider;

import com.telvatro.everydaywallpaper.dataobject.unsplash.UnsplashImageData;

import java.util.List;

class UnsplashListRequest extends com.google.gson.reflect.TypeToken<List<UnsplashImageData>> {
    final UnsplashWallpaperProvider provider;

    UnsplashListRequest(UnsplashWallpaperProvider unsplashWallpaperProvider) {
        this.provider = unsplashWallpaperProvider;
    }
}
