/*
 * Sends image-search requests to Unsplash and Flickr through the app-wide request queue and hands
 * each response to a listener object that receives this presenter. A query that starts with the
 * Unsplash API base URL is treated as a ready-made endpoint and paged. Any other query goes to
 * FlickrUrls.getGalleryPhotosUrl. On construction it also requests a random Unsplash image when
 * UnsplashCache has no data or its data has expired. Most fetch paths call showProgress before
 * queueing, but loadCollection and loadRandomImage do not.
 */
package com.telvatro.everydaywallpaper.presenter.impl;

import com.telvatro.everydaywallpaper.app.AppController;
import com.telvatro.everydaywallpaper.app.ListRequest;
import com.telvatro.everydaywallpaper.app.ObjectRequest;
import com.telvatro.everydaywallpaper.dataobject.FlickrResponse;
import com.telvatro.everydaywallpaper.dataobject.Photo;
import com.telvatro.everydaywallpaper.dataobject.unsplash.UnsplashImageData;
import com.telvatro.everydaywallpaper.dataobject.unsplash.UnsplashSearchResponse;
import com.telvatro.everydaywallpaper.presenter.AdPresenter;
import com.telvatro.everydaywallpaper.presenter.PhotoSearchPresenter;
import com.telvatro.everydaywallpaper.presenter.PhotoSearchPresenter.SearchCallback;
import com.telvatro.everydaywallpaper.utils.FlickrUrls;
import com.telvatro.everydaywallpaper.utils.UnsplashCache;
import com.telvatro.everydaywallpaper.utils.WallpaperHelper;

import java.util.List;

public class WallpaperSearchPresenter extends AdPresenter implements PhotoSearchPresenter{

    @SuppressWarnings({"unused", "FieldCanBeLocal"})
    SearchCallback searchCallback;

    /**
     * A fresh cached image skips the network call; only missing or expired cache data triggers
     * loadRandomImage.
     */
    public WallpaperSearchPresenter(SearchCallback view) {
        super(view);

        this.searchCallback = view;
        if (UnsplashCache.getCachedData() == null || UnsplashCache.isCacheExpired()) {
            loadRandomImage();
        }
    }

    @Override
    public void searchPhotos(String query) {
        // query must not be null, since startsWith would throw. A match starts Unsplash paging at
        // page 1, and anything else goes to Flickr.
        if (query.startsWith("https://api.unsplash.com/")) {
            fetchUnsplashPage(query, 1);
        } else {
            fetchFlickr(query);
        }

    }

    @Override
    public void searchPhotosPage(String query, int offset) {
        // Progress is shown for every page here, not only the first as in fetchUnsplashPage.
        showProgress();

        // The query is lowercased and encoded, and null becomes an empty string, so a null query
        // still builds a valid URL. The offset is sent as the page number, 30 results per page.
        String url = "https://api.unsplash.com/search/photos?client_id=YOUR_UNSPLASH_ACCESS_KEY&per_page=30&query=" + android.net.Uri.encode(WallpaperHelper.emptyIfNull(query).toLowerCase())
                + "&page=" + offset;

        // Example: query "Blue Sky" with offset 2 ends the URL in query=blue%20sky&page=2.
        ObjectRequest<UnsplashSearchResponse> request = new ObjectRequest<>(
                0, url, UnsplashSearchResponse.class, null,
                new SearchSuccessListener(this), new SearchFailureListener(this));

        AppController.getInstance().addToRequestQueue(request);
    }

    @Override
    public void loadCollection(String query) {
        // Sends no page parameter and, unlike searchPhotosPage, calls no showProgress; its results
        // go to SearchResultsListener and SearchErrorListener.
        String url = "https://api.unsplash.com/search/photos?client_id=YOUR_UNSPLASH_ACCESS_KEY&per_page=30&query=" + android.net.Uri.encode(WallpaperHelper.emptyIfNull(query).toLowerCase());

        ObjectRequest<UnsplashSearchResponse> request = new ObjectRequest<>(
                0, url, UnsplashSearchResponse.class, null,
                new SearchResultsListener(this),
                new SearchErrorListener(this));
        AppController.getInstance().addToRequestQueue(request);
    }

    @Override
    public void loadCollectionPage(String query, int page) {
        // Non-Unsplash queries are ignored here, so a Flickr search gets no further pages through
        // this method; a null query throws.
        if (query.startsWith("https://api.unsplash.com/")) {
            fetchUnsplashPage(query, page);
        }
    }

    /**
     * The same photos list goes to both the append listener and the error listener. Progress is
     * shown after the request is built but before it is queued.
     */
    void fetchPhotos(String url, List<Photo> photos) {
        ListRequest<UnsplashImageData> request = new ListRequest<>(
                0, url, new UnsplashImagesTypeToken(this), null,
                new PhotosAppendListener(this,
                        photos), new PhotosErrorListener(this, photos));
        showProgress();
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Appends "&page=N" directly, so query must already contain a query string. Example: page 3
     * adds "&page=3". Progress shows only for page 1, so later pages load without showing it
     * again.
     */
    private void fetchUnsplashPage(String query, int page) {
        ListRequest<UnsplashImageData> request = new ListRequest<>(
                0, query + "&page=" + page,
                new UnsplashPhotosTypeToken(this),
                null, new PhotosResponseListener(this, page),
                new DefaultErrorListener(this));
        if (page == 1) {
            showProgress();
        }
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * The URL comes from FlickrUrls; success goes to FlickrPhotosListener, which also receives the
     * original query.
     */
    private void fetchFlickr(String query) {
        ObjectRequest<FlickrResponse> request = new ObjectRequest<>(
                0, FlickrUrls.getGalleryPhotosUrl(query),
                FlickrResponse.class, null,
                new FlickrPhotosListener(this, query), new NetworkErrorListener(this));

        showProgress();
        AppController.getInstance().addToRequestQueue(request);
    }

    private void loadRandomImage() {

        // Removes the cache entry stored under this URL first, so the queue cannot answer with an
        // earlier response and a new random image is fetched.
        AppController.getInstance().getRequestQueue().getCache().remove("https://api.unsplash.com/photos/random?client_id=YOUR_UNSPLASH_ACCESS_KEY");

        String url = "https://api.unsplash.com/photos/random?client_id=YOUR_UNSPLASH_ACCESS_KEY";
        ObjectRequest<UnsplashImageData> request = new ObjectRequest<>(
                0, url,
                UnsplashImageData.class, null,
                new ImageDataListener(this),
                new LogErrorListener(this));
        AppController.getInstance().addToRequestQueue(request);
    }
}
