/*
 * Loads favorite images from WallpaperDatabase for the favorites screen, with ad support inherited
 * from AdPresenter.
 */
package com.telvatro.everydaywallpaper.presenter.impl;

import com.telvatro.everydaywallpaper.dataobject.FavImage;
import com.telvatro.everydaywallpaper.db.WallpaperDatabase;
import com.telvatro.everydaywallpaper.presenter.AdPresenter;
import com.telvatro.everydaywallpaper.presenter.FavoritesView;

import java.util.List;

public class FavoritesPresenter extends AdPresenter implements FavoritesView {

    private final FavoritesView.FavoritesCallback favoritesCallback;

    public FavoritesPresenter(FavoritesView.FavoritesCallback view) {
        super(view);
        favoritesCallback = view;
    }

    @Override
    public void loadFavorites() {
        List<FavImage> favImages = WallpaperDatabase.getInstance().getFavImages();
        // A synthetic entry of type 6, one of the types shuffleAds treats as an ad slot, always
        // leads the list. The list returned by the database must therefore accept add.
        favImages.add(0, new FavImage.Builder().setName("Current Wallpaper").setType(6).build());
        favoritesCallback.showFavorites(favImages);
        // A size of 1 means only the synthetic entry is present. That list is still shown, and the
        // empty state is shown in addition.
        if (favImages.size() == 1) {
            favoritesCallback.showEmpty();
        }
    }
}
