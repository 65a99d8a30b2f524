/*
 * Volley error handler for gallery requests. It hides progress, prints the stack trace and shows
 * the check-internet toast through the GalleryPresenter callback.
 */
package com.telvatro.everydaywallpaper.presenter.impl;

import com.android.volley.VolleyError;

import com.telvatro.everydaywallpaper.pro.R;

class GalleriesErrorListener implements com.android.volley.Response.ErrorListener {
    final GalleryPresenter presenter;

    GalleriesErrorListener(GalleryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        presenter.hideProgress();
        volleyError.printStackTrace();
        presenter.callback.showToast(R.string.check_ur_internet);
    }
}
