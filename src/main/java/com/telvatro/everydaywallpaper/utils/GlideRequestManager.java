package com.telvatro.everydaywallpaper.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public class GlideRequestManager extends b.c.a.p {
    public GlideRequestManager(b.c.a.e_2 glide, b.c.a.c.i requestTracker, b.c.a.c.o lifecycle, Context context) {
        super(glide, requestTracker, lifecycle, context);
    }

    @Override
    public GlideRequest<Bitmap> a() {
        // The cast holds only while super.a() builds its request through a(Class), which returns a
        // GlideRequest.
        return (GlideRequest<Bitmap>) super.a();
    }

    public GlideRequest<Drawable> loadUri(Uri bitmap) {
        return (GlideRequest<Drawable>) super.a(bitmap);
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> a(Class<ResourceType> resourceType) {
        // Returns a GlideRequest, not the base type, so the casts in the other loaders here
        // succeed.
        return new GlideRequest<>(d, this, resourceType, e);
    }

    public GlideRequest<Drawable> loadString(String string) {
        return (GlideRequest<Drawable>) super.a(string);
    }

    @Override
    protected void a(b.c.a.f.e_2 toSet) {
        // Wraps any plain options in GlideRequestOptions so the instanceof checks in GlideRequest
        // find the subclass.
        if (!(toSet instanceof GlideRequestOptions)) {
            toSet = new GlideRequestOptions().a(toSet);
        }
        super.a(toSet);
    }

    @Override
    public GlideRequest<Drawable> b() {
        return (GlideRequest<Drawable>) super.b();
    }
}
