/*
 * Loads list thumbnails into ImageViews from a Uri or a string, using the Glide request manager
 * for the stored context. Each method builds a fresh request and chains option calls on that same
 * GlideRequest object. It ends with into, which starts the load.
 */
package com.telvatro.everydaywallpaper.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.telvatro.everydaywallpaper.pro.R;

public class ListImageLoader {

    Context context;

    public ListImageLoader(Context context) {
        this.context = context;
    }

    public void loadUri(Uri uri, ImageView imageView) {
        GlideRequest<Drawable> glideRequest = GlideHelper.requestManager(context).loadUri(uri);
        // The centre-crop options are applied before centerCrop and dontAnimate, which build on
        // the current options.
        glideRequest.apply(com.bumptech.glide.request.RequestOptions.centerCropTransform());
        glideRequest.centerCrop();
        glideRequest.dontAnimate();
        glideRequest.into(imageView);
    }

    public void loadString(String string, ImageView imageView) {
        GlideRequest<Drawable> glideRequest = GlideHelper.requestManager(context).loadString(string);
        glideRequest.centerCrop();
        glideRequest.dontAnimate();
        // Here the centre-crop options are applied after the fitCenter that dontAnimate adds, the
        // reverse of the order in loadUri.
        glideRequest.apply(com.bumptech.glide.request.RequestOptions.centerCropTransform()).into(imageView);
    }

    public void loadUriWithPlaceholder(Uri uri, ImageView imageView) {
        GlideRequest<Drawable> glideRequest = GlideHelper.requestManager(context).loadUri(uri);
        glideRequest.centerCrop();
        glideRequest.dontAnimate();
        // The fixed id goes through overrideSize, which sets it as the placeholder drawable.
        glideRequest.overrideSize(2131230924);
        glideRequest.into(imageView);
    }

    public void loadStringWithPlaceholder(String string, ImageView imageView) {
        GlideRequest<Drawable> glideRequest = GlideHelper.requestManager(context).loadString(string);
        // placeholderResId sets color_dark as the error drawable shown on failure.
        glideRequest.placeholderResId(R.drawable.color_dark);

        // transitionOptions returns this, so the reassignment keeps the same request object.
        glideRequest = glideRequest.transitionOptions(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());

        glideRequest.centerCrop();
        glideRequest.dontAnimate();
        glideRequest.into(imageView);
    }
}
