/*
 * Extends the search contract with loading and deleting wallpapers by category or name. Its
 * callback adds an empty state and a wallpaper list on top of the search results.
 */
package com.telvatro.everydaywallpaper.presenter;

import com.telvatro.everydaywallpaper.dataobject.EverydayImage;

import java.util.List;

public interface WallpaperListPresenter extends PhotoSearchPresenter {
    void loadWallpapers(String category);
    void deleteWallpaper(String name);

    interface WallpaperListCallback extends SearchCallback {
        void showEmpty();

        void showWallpapers(List<? extends EverydayImage> images);
    }
}
