/*
 * Serves a random favorite image that is absent from the shown history. It does this now and then
 * for a plain random request, and always for the favorite-images album request; other requests are
 * forwarded. Both paths load the favorites, strip the recently shown ones and then choose an index
 * through nextRandomInt and pickRandomIndex.
 */
package com.telvatro.everydaywallpaper.provider;

import com.telvatro.everydaywallpaper.dataobject.FavGallery;
import com.telvatro.everydaywallpaper.dataobject.FavImage;
import com.telvatro.everydaywallpaper.dataobject.HistoryImage;
import com.telvatro.everydaywallpaper.db.WallpaperDatabase;
import com.telvatro.everydaywallpaper.presenter.FavoritesActions;

import java.util.ArrayList;
import java.util.List;

import static com.telvatro.everydaywallpaper.utils.WallpaperHelper.nextRandomInt;
import static com.telvatro.everydaywallpaper.utils.WallpaperHelper.pickRandomIndex;

class FavImageProvider implements FavoritesActions {
    private FavoritesActions nextProvider;
    private FavoritesListener callback;

    public FavImageProvider(FavoritesListener callback) {
        this.callback = callback;
    }

    @Override
    public void clearAll() {
        List<FavImage> favImages = WallpaperDatabase.getInstance().getFavImages();
        removeRecentlyShown(favImages);
        // A favorite is chosen here only when some remain and the draw is a multiple of 7; for
        // example, a draw of 14 selects one and 15 forwards.
        if (!favImages.isEmpty() && nextRandomInt(1000) % 7 == 0) {
            int val = nextRandomInt(favImages.size());
            val = pickRandomIndex(favImages.size(), val);
            FavImage favImage = favImages.get(val);
            callback.onImageSelected(favImage,getProviderName());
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
        // A request for any other gallery id, compared ignoring case, goes to the next provider.
        if (gallery.getId().equalsIgnoreCase("xxxxfavimagesxxx")) {
            List<FavImage> favImages = WallpaperDatabase.getInstance().getFavImages();
            removeRecentlyShown(favImages);
            if (favImages.isEmpty()) {
                // Unlike clearAll, an exhausted favorites list reports failure here instead of
                // falling through.
                callback.onActionFailed("NoUnique");
            } else {
                int val = nextRandomInt(favImages.size());
                val = pickRandomIndex(favImages.size(), val);
                FavImage favImage = favImages.get(val);
                callback.onImageSelected(favImage, "Fav Album Provider via " + getProviderName());
            }
        } else {
            nextProvider.saveGallery(gallery);
        }
    }

    /**
     * Removes in place every favorite whose id matches a history id, ignoring case. Matches are
     * gathered first and removed after both loops, so the list is not changed while it is being
     * iterated.
     */
    private void removeRecentlyShown(List<FavImage> favImages) {
        List<HistoryImage> imgs = WallpaperDatabase.getInstance().getHistory();
        List<FavImage> copyOfImages = new ArrayList<>();
        for (HistoryImage img : imgs) {
            for (FavImage photo : favImages) {
                if (photo.getId().equalsIgnoreCase(img.getId())) {
                    copyOfImages.add(photo);
                }
            }
        }
        favImages.removeAll(copyOfImages);
    }

    public String getProviderName() {
        return "Fav Image Provider";
    }
}
