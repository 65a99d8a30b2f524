/*
 * On a failed request, hides progress and then passes null to showResults.
 */
package com.telvatro.everydaywallpaper.presenter.impl;

import com.android.volley.VolleyError;

class SearchFailureListener implements com.android.volley.Response.ErrorListener {
    final WallpaperSearchPresenter presenter;

    SearchFailureListener(WallpaperSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        presenter.hideProgress();
        presenter.searchCallback.showResults(null);
    }
}
