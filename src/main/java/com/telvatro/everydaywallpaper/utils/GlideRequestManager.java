/*
 * A Glide RequestManager whose as method builds GlideRequest instances, so the typed load methods
 * and asBitmap and asDrawable can return GlideRequest by casting the results of super.
 * setRequestOptions stores only GlideRequestOptions objects.
 */
package com.telvatro.everydaywallpaper.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public class GlideRequestManager extends com.bumptech.glide.RequestManager {
    public GlideRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle requestTracker, com.bumptech.glide.manager.RequestManagerTreeNode lifecycle, Context context) {
        super(glide, requestTracker, lifecycle, context);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // The cast holds only while super.asBitmap() builds its request through as(Class), which returns a
        // GlideRequest.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    /**
     * Glide's load(Uri) goes through asDrawable and so through as, which is what makes this cast
     * hold; loadString relies on the same path.
     */
    public GlideRequest<Drawable> loadUri(Uri bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceType) {
        return new GlideRequest<>(glide, this, resourceType, context);
    }

    public GlideRequest<Drawable> loadString(String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions toSet) {
        // A plain RequestOptions is copied into a new GlideRequestOptions before it is stored.
        if (!(toSet instanceof GlideRequestOptions)) {
            toSet = new GlideRequestOptions().apply(toSet);
        }
        super.setRequestOptions(toSet);
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }
}
