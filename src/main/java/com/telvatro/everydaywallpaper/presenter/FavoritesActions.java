/*
 * Contract for favorites operations: attaching a concrete implementation, clearing everything and
 * saving a FavGallery. It also defines a listener for failure messages and for image selection
 * with a tag.
 */
package com.telvatro.everydaywallpaper.presenter;

import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.dataobject.FavGallery;

public interface FavoritesActions {
    void attach(FavoritesActions concreteActions);

    void clearAll();

    void saveGallery(FavGallery gallery);

    public interface FavoritesListener {
        void onActionFailed(String message);

        void onImageSelected(EverydayImage image, String tag);
    }

}
