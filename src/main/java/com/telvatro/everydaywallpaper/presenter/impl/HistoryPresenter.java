/*
 * Lists and deletes wallpapers stored in WallpaperDatabase. One special category string stands for
 * the viewing history, and any other string names a saved gallery.
 */
package com.telvatro.everydaywallpaper.presenter.impl;

import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.db.WallpaperDatabase;
import com.telvatro.everydaywallpaper.presenter.WallpaperListPresenter;

import java.util.List;

public class HistoryPresenter extends WallpaperSearchPresenter implements WallpaperListPresenter {

    private final WallpaperListCallback wallpaperListCallback;
    private final WallpaperDatabase database;

    public HistoryPresenter(WallpaperListCallback view) {
        super(view);
        wallpaperListCallback = view;
        database = WallpaperDatabase.getInstance();
    }

    @Override
    public void loadWallpapers(String category) {
        // The match is case-insensitive, and category must not be null.
        List<? extends EverydayImage> wallpapers = category.equalsIgnoreCase("xxxWallHistoryxxx")
                ? database.getHistory() : database.getGalleryPhotos(category);
        if (wallpapers.isEmpty()) {
            wallpaperListCallback.showEmpty();
        } else {
            wallpaperListCallback.showWallpapers(wallpapers);
            // refreshView runs only when wallpapers were shown, not after the empty state.
            refreshView();
        }
    }

    @Override
    public void deleteWallpaper(String name) {
        // Uses the same special string as loadWallpapers. It clears the history; any other name
        // removes that favorite gallery.
        if (name.equalsIgnoreCase("xxxWallHistoryxxx")) {
            database.clearHistory();
        } else {
            database.removeFavGallery(name);
        }
    }
}
