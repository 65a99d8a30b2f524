package com.telvatro.everydaywallpaper.presenter.impl;

import b.b.b.x;

class SearchFailureListener implements b.b.b.s.a_2 {
    final WallpaperSearchPresenter presenter;

    SearchFailureListener(WallpaperSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(x volleyError) {
        presenter.hideProgress();
        presenter.view2.showResults(null);
    }
}
