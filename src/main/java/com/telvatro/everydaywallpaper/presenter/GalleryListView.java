/*
 * Presenter contract with a single refresh action, whose UiView callback receives the resulting
 * gallery list.
 */
package com.telvatro.everydaywallpaper.presenter;

import com.telvatro.everydaywallpaper.base.Presenter;
import com.telvatro.everydaywallpaper.base.UiView;
import com.telvatro.everydaywallpaper.dataobject.Gallery;

import java.util.List;

public interface GalleryListView extends Presenter {
    void refresh();

    interface GalleryListCallback extends UiView {
        void showGalleries(List<Gallery> galleries);
    }
}
