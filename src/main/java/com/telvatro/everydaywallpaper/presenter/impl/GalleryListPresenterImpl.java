package com.telvatro.everydaywallpaper.presenter.impl;

import com.telvatro.everydaywallpaper.base.BasePresenter;
import com.telvatro.everydaywallpaper.dataobject.Gallery;
import com.telvatro.everydaywallpaper.db.WallpaperDatabase;
import com.telvatro.everydaywallpaper.presenter.GalleryListPresenter;
import com.telvatro.everydaywallpaper.presenter.GalleryListPresenter.GalleryCallback;

import java.util.List;

public class GalleryListPresenterImpl extends BasePresenter implements GalleryListPresenter {

    WallpaperDatabase dao;
    @SuppressWarnings({"unused", "FieldCanBeLocal"})
    GalleryCallback view;

    public GalleryListPresenterImpl(GalleryCallback view) {
        super(view);
        this.view = view;
        this.dao = WallpaperDatabase.getInstance();
    }

    /**
     * Empty results go to showEmpty instead of showLocalGalleries, so the view never gets an empty
     * list. A null list from the database would throw.
     */
    @Override
    public void loadGalleries() {
        List<Gallery> gList = dao.getGalleries();
        if (gList.isEmpty()) {
            view.showEmpty();
        } else {
            view.showLocalGalleries(gList);
        }
    }

}
