/*
 * Loads images into image views with Glide's generated request manager; method a center-crops the
 * given Uri and method b fits it centered.
 */
package com.telvatro.everydaywallpaper.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public class ImageLoader implements b.f.a.a.a.a_2 {

    @Override
    public void a(Context context, ImageView imageView, Uri placeholder) {

        com.bumptech.glide.request.RequestOptions placeholderOption = new com.bumptech.glide.request.RequestOptions();
        // The return value is ignored because a fresh, unlocked options object is changed in
        // place.
        placeholderOption.centerCrop();
        GlideHelper.requestManager(context)
                .loadUri(placeholder)
                .apply(placeholderOption)
                .into(imageView);
    }

    @Override
    public void b(Context ctx, ImageView imageView, Uri uri) {
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
        options.fitCenter();

        GlideHelper.requestManager(ctx)
                .loadUri(uri)
                .apply(options)
                .into(imageView);
    }
}
