/*
 * Error handler that only writes the error message to the debug log. It neither hides progress nor
 * informs the user.
 */
package com.telvatro.everydaywallpaper.presenter.impl;

import android.util.Log;

import com.android.volley.VolleyError;

class LogErrorListener implements com.android.volley.Response.ErrorListener {
    final WallpaperSearchPresenter presenter;

    LogErrorListener(WallpaperSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.d("On EROR", "onErrorResponse() called with: error = [" + volleyError.getMessage() + "]");
    }
}
