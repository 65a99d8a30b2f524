/*
 * Handles errors the same way as DefaultErrorListener: it hides progress, prints the stack trace
 * and shows the check-internet toast through the search callback.
 */
package com.telvatro.everydaywallpaper.presenter.impl;

import com.android.volley.VolleyError;

import com.telvatro.everydaywallpaper.pro.R;

class NetworkErrorListener implements com.android.volley.Response.ErrorListener {
    final WallpaperSearchPresenter presenter;

    NetworkErrorListener(WallpaperSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        presenter.hideProgress();
        volleyError.printStackTrace();
        presenter.searchCallback.showToast(R.string.check_ur_internet);
    }
}
