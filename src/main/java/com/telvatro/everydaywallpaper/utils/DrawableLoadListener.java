/*
 * Glide listener on the thumbnail preview request in EverydayImageLoader: when the preview is
 * ready it reports success to the gallery's ImageLoadCallback, and on failure it does nothing.
 */
package com.telvatro.everydaywallpaper.utils;

import android.graphics.drawable.Drawable;

import com.telvatro.everydaywallpaper.scrollgalleryview.loader.ImageLoader;

class DrawableLoadListener implements com.bumptech.glide.request.RequestListener<Drawable> {
    final EverydayImageLoader parent;
    final ImageLoader.ImageLoadCallback listener;

    DrawableLoadListener(EverydayImageLoader parent,
                         ImageLoader.ImageLoadCallback listener) {
        this.parent = parent;
        this.listener = listener;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        listener.onSuccess();
        // Returning false in both methods leaves Glide to put the resource or error drawable on
        // the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
