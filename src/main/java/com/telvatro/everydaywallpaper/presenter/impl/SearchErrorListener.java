package com.telvatro.everydaywallpaper.presenter.impl;

import b.b.b.x;

class SearchErrorListener implements b.b.b.s.a_2 {
    final WallpaperSearchPresenter presenter;

    SearchErrorListener(WallpaperSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(x volleyError) {
        // Passes null to showResults, so the view must accept a null list.
        presenter.view2.showResults(null);
    }
}
