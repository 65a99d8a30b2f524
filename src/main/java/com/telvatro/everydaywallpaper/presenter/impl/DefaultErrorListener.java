/*
 * Volley error handler for search requests. It hides progress, prints the stack trace and shows
 * the check-internet toast through the presenter's search callback.
 */
package com.telvatro.everydaywallpaper.presenter.impl;

import com.android.volley.VolleyError;

import com.telvatro.everydaywallpaper.pro.R;

class DefaultErrorListener implements com.android.volley.Response.ErrorListener {
    final WallpaperSearchPresenter presenter;

    DefaultErrorListener(WallpaperSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        presenter.hideProgress();
        volleyError.printStackTrace();
        presenter.searchCallback.showToast(R.string.check_ur_internet);
    }
}
