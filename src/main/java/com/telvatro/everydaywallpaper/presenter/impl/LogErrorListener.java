package com.telvatro.everydaywallpaper.presenter.impl;

import android.util.Log;

import b.b.b.x;

/**
 * Only logs the error message, leaving progress and the view unchanged.
 */
class LogErrorListener implements b.b.b.s.a_2 {
    final WallpaperSearchPresenter presenter;

    LogErrorListener(WallpaperSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(x volleyError) {
        Log.d("On EROR", "onErrorResponse() called with: error = [" + volleyError.getMessage() + "]");
    }
}
