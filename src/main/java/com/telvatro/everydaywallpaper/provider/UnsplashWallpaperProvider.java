/*
 * Picks an Unsplash photo for use as a wallpaper and hands it to a FavoritesListener. clearAll and
 * saveGallery start a pick, which either asks the random-photo endpoint or loads a page of one of
 * several fixed collections, drops photos already in the database history and chooses one at
 * random. Each request goes through the shared Volley queue and is then awaited with
 * RequestFuture.get, so every entry point blocks its calling thread for up to 30 seconds per
 * request. The class also acts as a listener for helper objects it creates and forwards their
 * results and failures to its own listener. UnsplashCache holds the last random photo across
 * calls.
 */
package com.telvatro.everydaywallpaper.provider;

import com.android.volley.Request;
import com.android.volley.toolbox.RequestFuture;

import com.telvatro.everydaywallpaper.app.AppController;
import com.telvatro.everydaywallpaper.app.ListRequest;
import com.telvatro.everydaywallpaper.app.ObjectRequest;
import com.telvatro.everydaywallpaper.presenter.FavoritesActions;
import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.dataobject.FavGallery;
import com.telvatro.everydaywallpaper.dataobject.HistoryImage;
import com.telvatro.everydaywallpaper.dataobject.unsplash.UnsplashImageData;
import com.telvatro.everydaywallpaper.db.WallpaperDatabase;
import com.telvatro.everydaywallpaper.utils.UnsplashCache;
import com.telvatro.everydaywallpaper.utils.WallpaperHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class UnsplashWallpaperProvider implements FavoritesActions, FavoritesActions.FavoritesListener {

    /**
     * Appended as a query parameter to every request URL built in this class.
     */
    private static final String API_KEY = "client_id=YOUR_UNSPLASH_ACCESS_KEY";
    /**
     * Also used as the key removed from Volley's response cache before each random-photo request.
     */
    private static final String PROVIDER_URL = "https://api.unsplash.com/photos/random?" + API_KEY;
    /**
     * Prefix for the display title when the pick comes from saveGallery.
     */
    private static final String FAV_GALLERY_PROVIDER = "Fav Album Provider via ";

    private final FavoritesListener listener;
    /**
     * When true, fetchRandomImage requests a new photo even if the cached one has not expired.
     */
    private final boolean forceRefresh;
    private FavoritesActions delegate;
    /**
     * Bounds how often fetchListAndPick restarts from another source when history filtering
     * empties a page; it is kept across calls on the same instance.
     */
    private int retryCount = 0;

    public UnsplashWallpaperProvider(FavoritesListener listener, boolean forceRefresh) {
        this.listener = listener;
        this.forceRefresh = forceRefresh;
    }

    /**
     * Whatever WallpaperHelper.nextRandomInt returns, a 0 is turned into 1, so page 0 is never
     * requested.
     */
    private int pickPage(int i) {
        int page = WallpaperHelper.nextRandomInt(i);
        if (page == 0)
            page = 1;
        return page;
    }

    /**
     * With no cached photo to fall back on, a new FlickrProvider with this as its listener is told
     * to clearAll before the failure is reported.
     */
    private void reportError(Exception e) {
        if(UnsplashCache.getCachedData() == null) {
            new FlickrProvider(this).clearAll();
        }
        listener.onActionFailed(
                "error" + e.getMessage());
    }

    private void fetchRandomImage(String providerTitle) {
        RequestFuture<UnsplashImageData> future = RequestFuture.newFuture();
        // Removing Volley's cached response for this URL makes the queue go to the network instead
        // of replaying the previous random photo.
        AppController.getInstance().getRequestQueue().getCache().remove(PROVIDER_URL);
        // A cached photo is delivered at once, and the code below may still refresh the cache.
        if (UnsplashCache.getCachedData() != null) { // tell ui to use this
            listener.onImageSelected(UnsplashCache.getCachedData(), getProviderName());
        }
        if (UnsplashCache.getCachedData() == null || UnsplashCache.isCacheExpired() || this.forceRefresh) {
            ObjectRequest<UnsplashImageData> imageDataRequest = new ObjectRequest<>(
                    Request.Method.GET,
                    PROVIDER_URL,
                    UnsplashImageData.class,
                    null,
                    future,
                    future);
            AppController.getInstance().addToRequestQueue(imageDataRequest);
            try {
                // Waits up to 30 seconds; timeout, interruption or a failed request all go to
                // reportError.
                UnsplashImageData imageData =
                        future.get(30, TimeUnit.SECONDS);
                // The listener hears the new photo only if nothing was delivered from the cache
                // above; otherwise it is just stored for the next call.
                if(UnsplashCache.getCachedData() == null) {
                    listener.onImageSelected(imageData, providerTitle);
                }
                UnsplashCache.setCachedData(imageData);
            } catch (InterruptedException | ExecutionException | TimeoutException e) {
                reportError(e);
            }
        }
    }

    private void fetchListAndPick(String providerUrl, String providerTitle) {
        RequestFuture<List<UnsplashImageData>> future = RequestFuture.newFuture();
        // UnsplashListRequest gets this instance as its listener, so its callbacks come back
        // through onImageSelected and onActionFailed.
        ListRequest<UnsplashImageData> imageDataRequest = new ListRequest<>(Request.Method.GET, providerUrl, new com.telvatro.everydaywallpaper.provider.UnsplashListRequest(this), null, future, future);
        AppController.getInstance().addToRequestQueue(imageDataRequest);
        try {
            List<UnsplashImageData> imageDataList =
                    future.get(30, TimeUnit.SECONDS);
            // A null or empty page ends the pick without any callback.
            if (imageDataList == null || imageDataList.isEmpty()) return;
            removeRecentImages(imageDataList);
            // Example: a 30-photo page whose photos are all in history raises retryCount from 0 to
            // 1 and clearAll picks a new source; once three retries are used, an empty result
            // reports "NoUnique".
            if (imageDataList.isEmpty() && retryCount < 3) {
                // every image was already shown; try another collection
                retryCount++;
                this.clearAll();
            } else if (imageDataList.isEmpty()) {
                listener.onActionFailed("NoUnique");
            } else {
                // The random index is chosen before the shuffle, and either step alone already
                // gives a random element.
                int i = WallpaperHelper.nextRandomInt(imageDataList.size());
                Collections.shuffle(imageDataList);
                listener.onImageSelected(imageDataList.get(i), providerTitle);
            }
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            // Any failure of the list request falls back to the single random-photo endpoint.
            fetchRandomImage(providerTitle);
        }
    }

    /**
     * Matches are gathered first and removed after both loops, because removing from imageDataList
     * while iterating it would throw ConcurrentModificationException; ids are compared
     * case-insensitively.
     */
    private void removeRecentImages(List<UnsplashImageData> imageDataList) {
        List<HistoryImage> history = WallpaperDatabase.getInstance().getHistory();
        List<UnsplashImageData> removedHistory = new ArrayList<>();
        for (HistoryImage historyImage :
                history) {
            for (UnsplashImageData imageData :
                    imageDataList) {
                if (imageData.getId().equalsIgnoreCase(historyImage.getId())) {
                    removedHistory.add(imageData);
                }
            }
        }
        imageDataList.removeAll(removedHistory);
    }

    private void fetchFromRandomCollection(String providerTitle) {
        int i = WallpaperHelper.nextRandomInt(2000);
        // The remainder selects the source: case 0 uses the random endpoint, cases 1 to 7 a fixed
        // collection with 30 photos per page.
        switch (i % 8) {
            case 0:
                this.fetchRandomImage(providerTitle);
                break;
            case 1:
                // Collections with a random page draw it from pickPage with a different bound
                // each; cases 2 and 4 send no page parameter.
                this.fetchListAndPick(
                        "https://api.unsplash.com/collections/1065976/photos?" +
                                API_KEY +
                                "&per_page=30&order_by=latest&page=" +
                                pickPage(5),
                        providerTitle);
                break;
            case 2:
                this.fetchListAndPick(
                        "https://api.unsplash.com/collections/1111682/photos?" +
                                API_KEY +
                                "&per_page=30&order_by=latest",
                        providerTitle);
                break;
            case 3:
                this.fetchListAndPick(
                        "https://api.unsplash.com/collections/1101680/photos?" +
                                API_KEY +
                                "&per_page=30&order_by=latest&page=" +
                                pickPage(5),
                        providerTitle);
                break;
            case 4:
                this.fetchListAndPick(
                        "https://api.unsplash.com/collections/1065423/photos?" +
                                API_KEY +
                                "&per_page=30&order_by=latest",
                        providerTitle);
                break;
            case 5:
                this.fetchListAndPick(
                        "https://api.unsplash.com/collections/162232/photos?" +
                                API_KEY +
                                "&per_page=30&order_by=latest&page=" +
                                pickPage(20),
                        providerTitle);
                break;

            case 6:
                this.fetchListAndPick(
                        "https://api.unsplash.com/collections/343012/photos?" +
                                API_KEY +
                                "&per_page=30&order_by=latest&page=" +
                                pickPage(30),
                        providerTitle);
                break;
            case 7:
                this.fetchListAndPick(
                        "https://api.unsplash.com/collections/2180676/photos?" +
                                API_KEY +
                                "&per_page=30&order_by=latest&page=" +
                                pickPage(25),
                        providerTitle);
                break;
        }
    }

    @Override
    public void clearAll() {
        fetchFromRandomCollection(getProviderName());
    }

    @Override
    public void attach(FavoritesActions delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onImageSelected(EverydayImage selectedImage, String displayTitle) {
        listener.onImageSelected(selectedImage, displayTitle);
    }

    @Override
    public void saveGallery(FavGallery gallery) {
        if (gallery.getDisplayTitle().startsWith("https://api.unsplash.com/")) {
            fetchListAndPick(gallery.getDisplayTitle(), FAV_GALLERY_PROVIDER + getProviderName());
        } else {
            fetchFromRandomCollection(FAV_GALLERY_PROVIDER + getProviderName());
        }
    }

    public String getProviderName() {
        return "unsplash provider";
    }

    @Override
    public void onActionFailed(String e) {
        listener.onActionFailed(e);
    }

}
