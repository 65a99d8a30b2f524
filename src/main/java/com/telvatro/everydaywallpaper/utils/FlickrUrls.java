/*
 * Builds Flickr REST URLs that list a user's galleries or a gallery's photos, and holds a Volley
 * retry policy for those requests. Each getter passes query fragments that already start with '&'
 * to buildUrl. buildUrl appends them in order to a base URL that already asks for JSON without a
 * callback wrapper.
 */
package com.telvatro.everydaywallpaper.utils;

public class FlickrUrls {

    /**
     * 15000 ms timeout, one retry, and a backoff multiplier of 1.0, so the retry keeps the same
     * timeout.
     */
    public static final com.android.volley.RetryPolicy RETRY_POLICY = new com.android.volley.DefaultRetryPolicy(
            15000,
            1,
            1.0F);

    public static String getGalleriesListUrl() {
        final String apiKey = "&api_key=YOUR_FLICKR_API_KEY";
        final String userId = "&user_id=12345678%40N00";
        final String method = "&method=flickr.galleries.getList";
        return buildUrl(apiKey, userId, method);
    }

    public static String getGalleryPhotosUrl(final String galleryId) {
        final String apiKey = "&api_key=YOUR_FLICKR_API_KEY";
        final String method = "&method=flickr.galleries.getPhotos";
        final String extras = "&extras=url_l%2Curl_h%2Curl_t";
        final String galleryIdSection = "&gallery_id=" + galleryId;
        return buildUrl(apiKey, method, extras, galleryIdSection);
    }

    private static String buildUrl(String... params) {
        final StringBuilder builder = new StringBuilder(
                "https://api.flickr.com/services/rest/?format=json&nojsoncallback=1");

        for (int i = 0; i < params.length; i++){
            builder.append(params[i]);
        }

        return builder.toString();
    }
}
