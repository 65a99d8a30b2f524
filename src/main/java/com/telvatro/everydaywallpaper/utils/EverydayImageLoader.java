package com.telvatro.everydaywallpaper.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.scrollgalleryview.loader.ImageLoader;

public class EverydayImageLoader implements ImageLoader {
    EverydayImage image;

    public EverydayImageLoader(EverydayImage everydayImage) {
        this.image = everydayImage;
    }

    @Override
    public void load(Context context, ImageView imageView, ImageLoadCallback callback) {
        GlideRequest<Drawable> glideRequest;
        b.c.a.f.d_2<Drawable> successListener;
        if (image.isLocal()) {
            glideRequest = GlideHelper.requestManager(context).loadUri(WallpaperHelper.parseUri(image.getPath()));
            successListener = new LocalSuccessListener(callback);
        } else {
            GlideRequest<Drawable> fullGlide = GlideHelper.requestManager(context).loadString(image.getFullUrl());
            GlideRequest<Drawable> glidePreview = GlideHelper.requestManager(context).loadString(image.getPreviewUrl());
            glidePreview.centerCrop();

            // The preview runs as the thumbnail request. Its listener is added before it is
            // attached, so it goes with it.
            glideRequest = fullGlide.transitionRequest(glidePreview.addRequestListener(new DrawableLoadListener(this, callback)));
            successListener = new RemoteSuccessListener(callback);
        }

        // The success listener and the transition are put on the outer request, so they apply to
        // the full image.
        glideRequest
                .addRequestListener(successListener)
                .transitionOptions(com.bumptech.glide.load.d.c.c_2.c())
                .a(imageView);
    }

    private class LocalSuccessListener implements b.c.a.f.d_2<Drawable> {
        private final ImageLoadCallback callback;

        public LocalSuccessListener(ImageLoadCallback callback) {
            this.callback = callback;
        }

        @Override
        public boolean a(Drawable resource, Object model, b.c.a.f.a.h<Drawable> target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
            callback.onSuccess();
            return false;
        }

        @Override
        public boolean a(com.bumptech.glide.load.b.z e, Object model, b.c.a.f.a.h<Drawable> target, boolean isFirstResource) {
            return false;
        }
    }

    private class RemoteSuccessListener implements b.c.a.f.d_2<Drawable> {
        private final ImageLoadCallback callback;

        public RemoteSuccessListener(ImageLoadCallback callback) {
            this.callback = callback;
        }

        @Override
        public boolean a(Drawable resource, Object model,
                         b.c.a.f.a.h<Drawable> target,
                         com.bumptech.glide.load.a_2 dataSource,
                         boolean isFirstResource) {
            callback.onSuccess();
            return false;
        }

        @Override
        public boolean a(com.bumptech.glide.load.b.z e, Object model,
                         b.c.a.f.a.h<Drawable> target, boolean isFirstResource) {
            return false;
        }
    }
}
