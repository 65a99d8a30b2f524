/*
 * Builds the fixed chain of image providers, all sharing one listener, and returns its head.
 */
package com.telvatro.everydaywallpaper.provider;

import com.telvatro.everydaywallpaper.presenter.FavoritesActions;

public class ProviderChain {
    /**
     * Because this field is static, each buildChain call replaces the head stored by the previous
     * call.
     */
    private static FavGalleryProvider favGalleryProvider;

    public static FavoritesActions buildChain(FavoritesActions.FavoritesListener listener) {
        favGalleryProvider = new FavGalleryProvider(listener);

        final FavoritesActions nextProvider = new PushNotificationProvider(listener);
        final FavoritesActions next1Provider = new LocalAlbumProvider(listener);
        final FavoritesActions next2Provider = new FavImageProvider(listener);
        final FavoritesActions next3Provider = new FlickrProvider(listener);
        final FavoritesActions next4Provider = new UnsplashWallpaperProvider(listener,true);
        // The order is favorite gallery, push notification, local album, favorite image, Flickr,
        // then Unsplash; the Unsplash provider is given no next provider here.
        favGalleryProvider.attach(nextProvider);
        nextProvider.attach(next1Provider);
        next1Provider.attach(next2Provider);
        next2Provider.attach(next3Provider);
        next3Provider.attach(next4Provider);
        return favGalleryProvider;
    }
}
