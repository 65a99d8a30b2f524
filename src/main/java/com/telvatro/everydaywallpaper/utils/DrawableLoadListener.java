package com.telvatro.everydaywallpaper.utils;

import android.graphics.drawable.Drawable;

import com.telvatro.everydaywallpaper.scrollgalleryview.loader.ImageLoader;

/**
 * Attached to the preview request in EverydayImageLoader so that the gallery callback is told
 * about it.
 */
class DrawableLoadListener implements b.c.a.f.d_2<Drawable> {
    final EverydayImageLoader parent;
    final ImageLoader.ImageLoadCallback listener;

    DrawableLoadListener(EverydayImageLoader parent,
                         ImageLoader.ImageLoadCallback listener) {
        this.parent = parent;
        this.listener = listener;
    }

    @Override
    public boolean a(Drawable resource, Object model, b.c.a.f.a.h<Drawable> target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
        listener.onError();
        return false;
    }

    @Override
    public boolean a(com.bumptech.glide.load.b.z e, Object model, b.c.a.f.a.h<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
