/*
 * Heads the provider chain. A random request picks a random favorite gallery and sends it down the
 * chain as a gallery request; if there is none, the plain request goes on unchanged.
 */
package com.telvatro.everydaywallpaper.provider;

import com.telvatro.everydaywallpaper.dataobject.FavGallery;
import com.telvatro.everydaywallpaper.db.WallpaperDatabase;
import com.telvatro.everydaywallpaper.presenter.FavoritesActions;

class FavGalleryProvider implements FavoritesActions {
    private FavoritesActions nextProvider;
    private final FavoritesActions.FavoritesListener callback;

    public FavGalleryProvider(FavoritesListener callback) {
        this.callback = callback;
    }

    @Override
    public void clearAll() {
        // Without a favorite gallery this falls to the next provider, so attach must have run
        // first.
        FavGallery gallery = WallpaperDatabase.getInstance().getRandomFavGallery();
        if(gallery != null) {
            saveGallery(gallery);
        } else {
            nextProvider.clearAll();
        }
    }

    @Override
    public void attach(FavoritesActions provider) {
        nextProvider = provider;
    }


    @Override
    public void saveGallery(FavGallery gallery) {
           // Handles nothing itself; every gallery request goes on to the next provider.
           nextProvider.saveGallery(gallery);
    }


}
