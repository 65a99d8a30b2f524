/*
 * Turns a pending push notification whose body is a valid URL into a photo for the listener, with
 * the notification id as the photo id and the body as its high-resolution URL. Plain random
 * requests always try this first, while gallery requests try it only on some draws; without a
 * usable notification, both go down the chain.
 */
package com.telvatro.everydaywallpaper.provider;

import android.webkit.URLUtil;

import com.telvatro.everydaywallpaper.dataobject.FavGallery;
import com.telvatro.everydaywallpaper.dataobject.Photo;
import com.telvatro.everydaywallpaper.dataobject.PushNotification;
import com.telvatro.everydaywallpaper.db.WallpaperDatabase;
import com.telvatro.everydaywallpaper.presenter.FavoritesActions;

import static com.telvatro.everydaywallpaper.utils.WallpaperHelper.nextRandomInt;

class PushNotificationProvider implements FavoritesActions {
    private FavoritesActions nextProvider;
    private final FavoritesActions.FavoritesListener callback;

    public PushNotificationProvider(FavoritesListener callback) {
        this.callback = callback;
    }

    @Override
    public void clearAll() {
        deliverPushPhoto(getProviderName());
    }

    private void deliverPushPhoto(String by) {
        PushNotification notification = WallpaperDatabase.getInstance().popPushNotification();
        // A missing notification, or a body that URLUtil rejects as a URL, sends the request to
        // the next provider.
        if (notification == null || !URLUtil.isValidUrl(notification.getBody())) {
            nextProvider.clearAll();
        } else {
            Photo photo = new Photo();
            photo.setId(String.valueOf(notification.getId()));
            photo.setTitle("Random wallpaper");
            photo.setUrlH(notification.getBody());

            callback.onImageSelected(photo, by);
        }
    }

    @Override
    public void attach(FavoritesActions provider) {
        nextProvider = provider;
    }


    @Override
    public void saveGallery(FavGallery gallery) {
        // A draw that is not a multiple of 10, such as 23, passes straight through; a multiple
        // such as 20 lets a notification answer the gallery request, credited to this provider
        // rather than the album.
        if ((nextRandomInt(1000) % 10) != 0) {
            nextProvider.saveGallery(gallery);
        } else {
            PushNotification notification = WallpaperDatabase.getInstance().popPushNotification();
            if (notification == null || !URLUtil.isValidUrl(notification.getBody())) {
                nextProvider.saveGallery(gallery);
            } else {
                Photo photo = new Photo();
                photo.setId(String.valueOf(notification.getId()));
                photo.setTitle("Random wallpaper");
                photo.setUrlH(notification.getBody());
                callback.onImageSelected(photo, getProviderName());
            }
        }
    }

    public String getProviderName() {
        return "Push Notification Provider";
    }
}
