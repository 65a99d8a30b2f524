/*
 * Wraps one ImageLoader for a gallery page. of() builds an item and setLoader returns this so
 * calls can be chained. ImagePagerAdapter treats an item with a null loader as an ad slot.
 */
package com.telvatro.everydaywallpaper.scrollgalleryview;

import com.telvatro.everydaywallpaper.scrollgalleryview.loader.ImageLoader;

public class GalleryItem {

    private ImageLoader loader;

    public static GalleryItem of(ImageLoader imageLoader) {
        GalleryItem galleryItem = new GalleryItem();
        galleryItem.setLoader(imageLoader);
        return galleryItem;
    }

    public ImageLoader getLoader() {
        return loader;
    }

    public GalleryItem setLoader(ImageLoader loader) {
        this.loader = loader;
        return this;
    }
}
