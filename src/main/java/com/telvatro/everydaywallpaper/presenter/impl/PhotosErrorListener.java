package com.telvatro.everydaywallpaper.presenter.impl;

import b.b.b.x;

import java.util.Collections;
import java.util.List;

class PhotosErrorListener implements b.b.b.s.a_2 {
    final WallpaperSearchPresenter presenter;
    final List photos;

    PhotosErrorListener(WallpaperSearchPresenter presenter, List photos) {
        this.presenter = presenter;
        this.photos = photos;
    }

    @Override
    public void a(x volleyError) {
        presenter.hideProgress();
        Collections.reverse(photos);
        presenter.view2.showCollection(photos);
    }
}
