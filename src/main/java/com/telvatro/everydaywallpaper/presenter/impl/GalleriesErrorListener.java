package com.telvatro.everydaywallpaper.presenter.impl;

import b.b.b.x;

import com.telvatro.everydaywallpaper.pro.R;

class GalleriesErrorListener implements b.b.b.s.a_2 {
    final GalleryPresenter presenter;

    GalleriesErrorListener(GalleryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(x volleyError) {
        presenter.hideProgress();
        volleyError.printStackTrace();
        presenter.callback.showToast(R.string.check_ur_internet);
    }
}
