/*
 * Loads one EverydayImage into a gallery ImageView through the app's Glide request types and
 * reports success to the gallery callback. A selected image is read from its local path as a URI.
 * Any other image loads its full URL with its thumbnail URL as a preview request that Glide shows
 * first. Both paths cross-fade into the view, and failures fall through to Glide's default
 * handling without reaching the callback.
 */
package com.telvatro.everydaywallpaper.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.scrollgalleryview.loader.ImageLoader;

public class EverydayImageLoader implements ImageLoader {
    /**
     * Set once by the constructor; load reads isSelected, the path and the URLs from it on each
     * call.
     */
    EverydayImage image;

    public EverydayImageLoader(EverydayImage everydayImage) {
        this.image = everydayImage;
    }

    @Override
    public void load(Context context, ImageView imageView, ImageLoadCallback callback) {
        GlideRequest<Drawable> glideRequest;
        com.bumptech.glide.request.RequestListener<Drawable> successListener;
        // isSelected chooses between the local path and the remote URLs.
        if (image.isSelected()) {
            glideRequest = GlideHelper.requestManager(context).loadUri(WallpaperHelper.parseUri(image.getPath()));
            successListener = new LocalSuccessListener(callback);
        } else {
            GlideRequest<Drawable> fullGlide = GlideHelper.requestManager(context).loadString(image.getUrl());
            GlideRequest<Drawable> glidePreview = GlideHelper.requestManager(context).loadString(image.getThumbnailUrl());
            // In GlideRequest, centerCrop applies copyOptions to the preview's options rather than
            // a crop transformation.
            glidePreview.centerCrop();

            // The preview becomes the full request's thumbnail, and its DrawableLoadListener also
            // calls onSuccess. For a remote image the callback can therefore run twice, once for
            // the preview and once for the full image.
            glideRequest = fullGlide.transitionRequest(glidePreview.addRequestListener(new DrawableLoadListener(this, callback)));
            successListener = new RemoteSuccessListener(callback);
        }

        // The success listener is appended after any listener already on the request, the
        // cross-fade transition is set, and into then starts the load.
        glideRequest
                .addRequestListener(successListener)
                .transitionOptions(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Reports success for a local image; returning false lets Glide still set the drawable on the
     * view.
     */
    private class LocalSuccessListener implements com.bumptech.glide.request.RequestListener<Drawable> {
        private final ImageLoadCallback callback;

        public LocalSuccessListener(ImageLoadCallback callback) {
            this.callback = callback;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
            callback.onSuccess();
            return false;
        }

        @Override
        public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
            return false;
        }
    }

    /**
     * Behaves like LocalSuccessListener, but is attached to the full remote request.
     */
    private class RemoteSuccessListener implements com.bumptech.glide.request.RequestListener<Drawable> {
        private final ImageLoadCallback callback;

        public RemoteSuccessListener(ImageLoadCallback callback) {
            this.callback = callback;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model,
                         com.bumptech.glide.request.target.Target<Drawable> target,
                         com.bumptech.glide.load.DataSource dataSource,
                         boolean isFirstResource) {
            callback.onSuccess();
            return false;
        }

        @Override
        public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model,
                         com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
            return false;
        }
    }
}
