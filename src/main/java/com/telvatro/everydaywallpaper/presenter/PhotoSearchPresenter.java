/*
 * Ad-aware presenter contract for collection browsing and photo search, each with a first-page and
 * a paged variant. Results come back through a SearchCallback, which also serves as the DataSource
 * for ad shuffling.
 */
package com.telvatro.everydaywallpaper.presenter;

import com.telvatro.everydaywallpaper.dataobject.EverydayImage;

import java.util.List;

public interface PhotoSearchPresenter extends AdViewProvider {
    void loadCollection(String galleryId);

    void loadCollectionPage(String galleryId, int page);

    void searchPhotos(String query);

    void searchPhotosPage(String query, int page);

    interface SearchCallback extends DataSource {
        void showResults(List<? extends EverydayImage> images);

        void appendResults(List<? extends EverydayImage> images);

        void showCollection(List<? extends EverydayImage> images);

    }
}
