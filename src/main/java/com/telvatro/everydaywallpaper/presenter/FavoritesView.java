/*
 * Ad-aware presenter contract for the favorites screen. loadFavorites reports through a
 * FavoritesCallback, which also acts as the DataSource for ad shuffling.
 */
package com.telvatro.everydaywallpaper.presenter;

import com.telvatro.everydaywallpaper.dataobject.EverydayImage;

import java.util.List;

public interface FavoritesView extends AdViewProvider {
    void loadFavorites();

    interface FavoritesCallback extends DataSource {
        void showEmpty();

        void showFavorites(List<? extends EverydayImage> images);

    }
}
