/*
 * Presenter contract that loads galleries and answers through a UiView callback with either an
 * empty state or a list of local galleries.
 */
package com.telvatro.everydaywallpaper.presenter;

import com.telvatro.everydaywallpaper.base.Presenter;
import com.telvatro.everydaywallpaper.base.UiView;
import com.telvatro.everydaywallpaper.dataobject.Gallery;

import java.util.List;

public interface GalleryListPresenter extends Presenter {
    void loadGalleries();

    interface GalleryCallback extends UiView {
        void showEmpty();

        void showLocalGalleries(List<Gallery> galleries);
    }
}
