/*
 * Fetches the gallery list for the category screen and reports it through the callback given at
 * construction. refresh shows progress, then adds one GET for the Flickr galleries url to the
 * app-wide Volley queue, and returns before any data arrives. The response and error listeners are
 * each given this presenter and carry on from there.
 */
package com.telvatro.everydaywallpaper.presenter.impl;

import com.android.volley.Request;
import com.telvatro.everydaywallpaper.app.AppController;
import com.telvatro.everydaywallpaper.app.ObjectRequest;
import com.telvatro.everydaywallpaper.base.BasePresenter;
import com.telvatro.everydaywallpaper.dataobject.FlickrResponse;
import com.telvatro.everydaywallpaper.presenter.GalleryListView;
import com.telvatro.everydaywallpaper.utils.FlickrUrls;

/**
 * Loads the category list: the Flickr galleries, with the six fixed Unsplash galleries put first
 * by GalleriesResponseListener, each shown with the cover at the same index of galleryUrls.
 */
public class GalleryPresenter extends BasePresenter implements GalleryListView {
    final GalleryListCallback callback;
    final String[] galleryUrls = {
            "https://images.unsplash.com/photo-u0?fm=png&w=400",
            "https://images.unsplash.com/photo-u1?fm=png&w=400",
            "https://images.unsplash.com/photo-u2?fm=png&w=400",
            "https://images.unsplash.com/photo-u3?fm=png&w=400",
            "https://images.unsplash.com/photo-u4?fm=png&w=400",
            "https://images.unsplash.com/photo-u5?fm=png&w=400"
    };

    /**
     * The same callback goes to BasePresenter and is also kept here with its GalleryListCallback
     * type.
     */
    public GalleryPresenter(GalleryListCallback callback) {
        super(callback);
        this.callback = callback;
    }

    @Override
    public void refresh() {
        showProgress();
        ObjectRequest<FlickrResponse> request = new ObjectRequest<>(Request.Method.GET, FlickrUrls.getGalleriesListUrl(),
                FlickrResponse.class, null, new GalleriesResponseListener(this), new GalleriesErrorListener(this));
        // This only queues the request: each call to refresh builds a new request, so calling it
        // twice runs two independent fetches.
        AppController.getInstance().addToRequestQueue(request);
    }
}
