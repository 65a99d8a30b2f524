package com.telvatro.everydaywallpaper.presenter.impl;

import b.b.b.x;

import com.telvatro.everydaywallpaper.pro.R;

/**
 * Generic network failure: hides progress, prints the trace and shows the connection toast.
 */
class NetworkErrorListener implements b.b.b.s.a_2 {
    final WallpaperSearchPresenter presenter;

    NetworkErrorListener(WallpaperSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(x volleyError) {
        presenter.hideProgress();
        volleyError.printStackTrace();
        presenter.view2.showToast(R.string.check_ur_internet);
    }
}
