/*
 * Fetches a random Flickr photo through Volley, blocking the calling thread on a RequestFuture for
 * up to 30 seconds per request. A plain random request is taken only on some draws: it either
 * lists the galleries and picks one or uses a fixed gallery id, then loads that gallery's photos,
 * drops the ones already shown and reports one. A gallery request uses its display title as the
 * Flickr gallery id unless that title marks Unsplash. Errors, empty replies and skipped draws pass
 * the request to the next provider.
 */
package com.telvatro.everydaywallpaper.provider;

import com.android.volley.Request;
import com.android.volley.toolbox.RequestFuture;

import com.telvatro.everydaywallpaper.app.AppController;
import com.telvatro.everydaywallpaper.app.ObjectRequest;
import com.telvatro.everydaywallpaper.dataobject.FavGallery;
import com.telvatro.everydaywallpaper.dataobject.FlickrResponse;
import com.telvatro.everydaywallpaper.dataobject.Gallery;
import com.telvatro.everydaywallpaper.dataobject.HistoryImage;
import com.telvatro.everydaywallpaper.dataobject.Photo;
import com.telvatro.everydaywallpaper.db.WallpaperDatabase;
import com.telvatro.everydaywallpaper.presenter.FavoritesActions;
import com.telvatro.everydaywallpaper.utils.FlickrUrls;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import static com.telvatro.everydaywallpaper.utils.WallpaperHelper.nextRandomInt;

class FlickrProvider implements FavoritesActions {
    private FavoritesActions nextProvider;
    private final FavoritesActions.FavoritesListener callback;

    public FlickrProvider(FavoritesListener callback) {
        this.callback = callback;
    }


    /**
     * Falls back to the next provider's random request when one is attached; only at the end of
     * the chain does the exception message reach the listener.
     */
    private void onFailed(Exception e) {
        if (nextProvider != null) {
            nextProvider.clearAll();
        } else
            callback.onActionFailed("error = " + e.getMessage());
    }

    private void fetchPhotos(String gal_id, String by) {
        final RequestFuture<FlickrResponse> future = RequestFuture.newFuture();
        ObjectRequest<FlickrResponse> request = new ObjectRequest<FlickrResponse>(
                Request.Method.GET, FlickrUrls.getGalleryPhotosUrl(gal_id), FlickrResponse.class,
                null, future, future);
        AppController.getInstance().addToRequestQueue(request);
        try {
            // The future serves as both the response listener and the error listener, so a failed
            // request surfaces here as an ExecutionException.
            FlickrResponse response = future.get(30, TimeUnit.SECONDS);
            if (response == null || response.isPhotosEmpty()) {
                if (nextProvider != null) {
                    nextProvider.clearAll();
                } else
                    callback.onActionFailed("flickr issue");
            } else {
                List<Photo> photos = response.getPhotos().getPhotos();
                removeRecentlyShown(photos);
                if (photos.size() == 0) {
                    // The by value decides what a fully seen gallery means: for this provider's
                    // own random request the next provider gets a chance, while a favorite-album
                    // request reports NoUnique.
                    if (getProviderName().equalsIgnoreCase(by))
                        nextProvider.clearAll();
                    else
                        callback.onActionFailed("NoUnique");
                    return;
                }
                // The index is drawn before the shuffle, so the photo reported is whatever lands
                // at that position after shuffling.
                int min = nextRandomInt(photos.size());
                Collections.shuffle(photos);
                callback.onImageSelected(photos.get(min), by);
            }

        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            onFailed(e);
        }
    }

    private void removeRecentlyShown(List<Photo> photos) {

        List<HistoryImage> imgs = WallpaperDatabase.getInstance().getHistory();
        List<Photo> copyOfImages = new ArrayList<>();
        for (HistoryImage img : imgs) {
            for (Photo photo : photos) {
                if (photo.getId().equalsIgnoreCase(img.getId())) {
                    copyOfImages.add(photo);
                }
            }
        }
        photos.removeAll(copyOfImages);
    }

    @Override
    public void clearAll() {
        // Runs the Flickr path when the draw is a multiple of 4 or no next provider is attached;
        // for example, a draw of 8 fetches here and 9 forwards.
        if (!((nextRandomInt(1000) % 4) != 0 && nextProvider != null)) {
            // A second draw splits the Flickr path: an even draw fetches the gallery list first,
            // and an odd one goes straight to the fixed gallery.
            if ((nextRandomInt(1000) % 2) == 0) {
                final RequestFuture<FlickrResponse> future = RequestFuture.newFuture();
                ObjectRequest<FlickrResponse> request = new ObjectRequest<FlickrResponse>(
                        Request.Method.GET, FlickrUrls.getGalleriesListUrl(), FlickrResponse.class,
                        null, future, future);
                AppController.getInstance().addToRequestQueue(request);
                try {
                    FlickrResponse response = future.get(30, TimeUnit.SECONDS);
                    if (response == null || response.isGalleriesEmpty()) {
                        if (nextProvider != null)
                            nextProvider.clearAll();
                        else
                            callback.onActionFailed("flickr issue");
                    } else {
                        List<Gallery> galleryList = response.getGalleries().getGalleries();
                        int min = nextRandomInt(galleryList.size());
                        Collections.shuffle(galleryList);
                        fetchPhotos(galleryList.get(min).getGalleryId(), getProviderName());
                    }
                } catch (InterruptedException | ExecutionException | TimeoutException e) {
                    onFailed(e);
                }
            } else {
                fetchPhotos("142338135-72157682618614000", getProviderName());
            }
        } else {
            nextProvider.clearAll();
        }

    }

    @Override
    public void attach(FavoritesActions provider) {
        nextProvider = provider;
    }

    @Override
    public void saveGallery(FavGallery gallery) {
        // A display title equal to the Unsplash marker (ignoring case), or one starting with the
        // Unsplash API address, goes to the next provider; any other title is treated as a Flickr
        // gallery id.
        if (!gallery.getDisplayTitle().equalsIgnoreCase("xxxUnsplashxxx") && !gallery.getDisplayTitle().startsWith("https://api.unsplash.com/"))
            fetchPhotos(gallery.getDisplayTitle(), "Fav Album Provider via " + getProviderName());
        else
            nextProvider.saveGallery(gallery);
    }

    public String getProviderName() {
        return "Flickr Provider";
    }
}
