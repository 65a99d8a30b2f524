/*
 * Chooses a random photo from the local galleries kept in WallpaperDatabase, skipping any whose id
 * already appears in the shown history. A plain random request is handled here only on some draws;
 * otherwise, or when nothing unseen is found, it goes to the next provider. A gallery request is
 * handled here only when the gallery is marked selected.
 */
package com.telvatro.everydaywallpaper.provider;

import com.telvatro.everydaywallpaper.dataobject.FavGallery;
import com.telvatro.everydaywallpaper.dataobject.Gallery;
import com.telvatro.everydaywallpaper.dataobject.HistoryImage;
import com.telvatro.everydaywallpaper.dataobject.Photo;
import com.telvatro.everydaywallpaper.db.WallpaperDatabase;
import com.telvatro.everydaywallpaper.presenter.FavoritesActions;

import java.util.ArrayList;
import java.util.List;

import static com.telvatro.everydaywallpaper.utils.WallpaperHelper.nextRandomInt;
import static com.telvatro.everydaywallpaper.utils.WallpaperHelper.pickRandomIndex;

class LocalAlbumProvider implements FavoritesActions {
    private FavoritesActions nextProvider;
    private final FavoritesActions.FavoritesListener callback;

    public LocalAlbumProvider(FavoritesListener callback) {
        this.callback = callback;
    }


    @Override
    public void clearAll() {
        pickRandomPhoto(getProviderName());
    }

    @Override
    public void attach(FavoritesActions provider) {
        nextProvider = provider;
    }


    @Override
    public void saveGallery(FavGallery gallery) {
        // The display title serves as the local gallery id for the lookup, and when no unseen
        // photos remain the listener gets NoUnique rather than a fallback.
        if (gallery.isSelected()) {
            List<Photo> images = WallpaperDatabase.getInstance().getGalleryPhotos(gallery.getDisplayTitle());
            removeRecentlyShown(images);
            if (images.size() == 0) {
                callback.onActionFailed("NoUnique");
                return;
            }
            int min = nextRandomInt(images.size());
            min = pickRandomIndex(images.size(), min);
            callback.onImageSelected(images.get(min), "Fav Album Provider via " + getProviderName());
        } else {
            nextProvider.saveGallery(gallery);
        }
    }

    /**
     * Filters the list in place by case-insensitive id match against the history, collecting the
     * matches first so removal happens after iteration ends.
     */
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

    public void pickRandomPhoto(String by) {
        // Only a draw that is a multiple of 3 tries the local albums; for example, 6 looks here
        // and 7 forwards at once.
        if ((nextRandomInt(1000) % 3) == 0) {
            WallpaperDatabase database = WallpaperDatabase.getInstance();
            List<Gallery> galleryDTOList = database.getGalleries();
            if (!galleryDTOList.isEmpty()) {
                int min = nextRandomInt(galleryDTOList.size());
                min = pickRandomIndex(galleryDTOList.size(), min);
                Gallery dto = galleryDTOList.get(min);
                List<Photo> photos = database.getGalleryPhotos(dto.getGalleryId());

                removeRecentlyShown(photos);


                // An empty gallery list, or a chosen gallery whose photos have all been shown,
                // falls through to the next provider below; no other gallery is tried.
                if (photos.size() != 0) {
                    min = nextRandomInt(photos.size());
                    min = pickRandomIndex(photos.size(), min);
                    callback.onImageSelected(photos.get(min), by);
                    return;
                }
            }
            nextProvider.clearAll();
        } else {
            nextProvider.clearAll();
        }
    }

    public String getProviderName() {
        return "Local Album Provider";
    }
}
