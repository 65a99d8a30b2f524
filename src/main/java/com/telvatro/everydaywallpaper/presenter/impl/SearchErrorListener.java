/*
 * On a failed request, passes null to showResults. Unlike SearchFailureListener, it leaves the
 * progress indicator as it is.
 */
package com.telvatro.everydaywallpaper.presenter.impl;

import com.android.volley.VolleyError;

class SearchErrorListener implements com.android.volley.Response.ErrorListener {
    final WallpaperSearchPresenter presenter;

    SearchErrorListener(WallpaperSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        presenter.searchCallback.showResults(null);
    }
}
