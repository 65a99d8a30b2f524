/*
 * Builds the gallery list that GalleryPresenter shows. It takes the fetched galleries, drops one
 * fixed gallery id, puts six built-in hidden entries in front and hands the result to the
 * callback. Each built-in entry has type 1, a request URL as its id, a title and a preview URL
 * taken from presenter.galleryUrls.
 */
package com.telvatro.everydaywallpaper.presenter.impl;

import com.telvatro.everydaywallpaper.dataobject.FlickrResponse;
import com.telvatro.everydaywallpaper.dataobject.Gallery;

import java.util.List;

class GalleriesResponseListener implements com.android.volley.Response.Listener<FlickrResponse> {
    final GalleryPresenter presenter;

    GalleriesResponseListener(GalleryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(FlickrResponse response) {
        // A null or empty response returns without hiding progress or calling the callback.
        if (null == response || response.isGalleriesEmpty()) {
            return;
        }
        List<Gallery> galleries = response.getGalleries().getGalleries();
        // Only the first case-insensitive match is removed. Breaking right after remove stops the
        // for-each loop before it advances over the list it just modified.
        for (Gallery gallery : galleries) {
            if (gallery.getGalleryId().equalsIgnoreCase("142338135-72157682618614000")) {
                galleries.remove(gallery);
                break;
            }
        }
        // presenter.galleryUrls needs at least six entries, indices 0 to 5, and the list from the
        // response must accept insertion.
        Gallery galleryBest = new Gallery.Builder().setType(1).setId("https://api.unsplash.com/collections/2180676/photos?client_id=YOUR_UNSPLASH_ACCESS_KEY&per_page=30&order_by=latest").setTitle("Best Wallpapers").setUrl(presenter.galleryUrls[0]).setHidden(true).build();
        // Inserting at 0 to 5 in turn leaves the built-ins in this order ahead of the fetched
        // galleries: Best Wallpapers, Phone Wallpapers, Unsplash, Funny, Black, Beautiful Blur.
        galleries.add(0, galleryBest);

        Gallery galleryPhone = new Gallery.Builder().setType(1).setId("https://api.unsplash.com/collections/343012/photos?client_id=YOUR_UNSPLASH_ACCESS_KEY&per_page=30&order_by=latest").setTitle("Phone Wallpapers").setUrl(presenter.galleryUrls[1]).setHidden(true).build();
        galleries.add(1, galleryPhone);

        Gallery galleryRealTime = new Gallery.Builder().setType(1).setId("https://api.unsplash.com/photos?client_id=YOUR_UNSPLASH_ACCESS_KEY&per_page=30").setTitle("Unsplash").setUrl(presenter.galleryUrls[2]).setHidden(true).build();
        galleries.add(2, galleryRealTime);

        Gallery galleryFunny = new Gallery.Builder().setId("https://api.unsplash.com/collections/1111682/photos?client_id=YOUR_UNSPLASH_ACCESS_KEY&per_page=30&order_by=latest").setTitle("Funny").setType(1).setUrl(presenter.galleryUrls[3]).setHidden(true).build();
        galleries.add(3, galleryFunny);

        Gallery galleryBlack = new Gallery.Builder().setId("https://api.unsplash.com/collections/1101680/photos?client_id=YOUR_UNSPLASH_ACCESS_KEY&per_page=30&order_by=latest").setTitle("Black").setType(1).setUrl(presenter.galleryUrls[4]).setHidden(true).build();
        galleries.add(4, galleryBlack);

        Gallery galleryCloud = new Gallery.Builder().setId("https://api.unsplash.com/collections/162232/photos?client_id=YOUR_UNSPLASH_ACCESS_KEY&per_page=30&order_by=latest").setTitle("Beautiful Blur").setType(1).setUrl(presenter.galleryUrls[5]).setHidden(true).build();
        galleries.add(5, galleryCloud);

        presenter.hideProgress();
        presenter.callback.showGalleries(galleries);
    }
}
