package com.telvatro.everydaywallpaper.utils;

import android.graphics.Bitmap;

/**
 * Each override narrows the return type to GlideRequestOptions, so chained calls stay typed. New
 * overrides should follow the same pattern.
 */
public final class GlideRequestOptions extends b.c.a.f.e_2 implements Cloneable {

    @Override
    public final GlideRequestOptions M() {
        // Returns this directly instead of casting the superclass result.
        super.M();
        return this;
    }

    @Override
    public final GlideRequestOptions N() {
        return (GlideRequestOptions) super.N();
    }

    @Override
    public final GlideRequestOptions O() {
        return (GlideRequestOptions) super.O();
    }

    @Override
    public final GlideRequestOptions P() {
        return (GlideRequestOptions) super.P();
    }

    @Override
    public final GlideRequestOptions a() {
        return (GlideRequestOptions) super.a();
    }

    @Override
    public final GlideRequestOptions a(float sizeMultiplier) {
        return (GlideRequestOptions) super.a(sizeMultiplier);
    }

    @Override
    public final GlideRequestOptions a(int resourceId) {
        return (GlideRequestOptions) super.a(resourceId);
    }

    @Override
    public final GlideRequestOptions a(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    @Override
    public final GlideRequestOptions a(b.c.a.f.e_2 baseRequestOptions) {
        return (GlideRequestOptions) super.a(baseRequestOptions);
    }

    @Override
    public final GlideRequestOptions a(b.c.a.j priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    @Override
    public final GlideRequestOptions a(com.bumptech.glide.load.b.q strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    @Override
    public final GlideRequestOptions a(com.bumptech.glide.load.d.a.k downsample) {
        return (GlideRequestOptions) super.a(downsample);
    }

    @Override
    public final GlideRequestOptions a(com.bumptech.glide.load.g key) {
        return (GlideRequestOptions) super.a(key);
    }

    @Override
    public final <T> GlideRequestOptions a(com.bumptech.glide.load.i<T> option, T value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    @Override
    public final GlideRequestOptions a(com.bumptech.glide.load.m<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }

    @Override
    public final GlideRequestOptions a(Class<?> resourceClass) {
        return (GlideRequestOptions) super.a(resourceClass);
    }

    @Override
    public final GlideRequestOptions a(boolean skipMemoryCache) {
        return (GlideRequestOptions) super.a(skipMemoryCache);
    }

    @Override
    public final GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public final GlideRequestOptions b(int resourceId) {
        return (GlideRequestOptions) super.b(resourceId);
    }

    @Override
    public final GlideRequestOptions b(boolean useAnimation) {
        return (GlideRequestOptions) super.b(useAnimation);
    }

    @Override
    public final GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public final GlideRequestOptions clone() {
        // The copy keeps the GlideRequestOptions type, so chained calls on it need no cast.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public final GlideRequestOptions d() {
        return (GlideRequestOptions) super.d();
    }

    /**
     * Named wrapper around f that keeps the GlideRequestOptions return type.
     */
    public final GlideRequestOptions copyOptions() {
        return (GlideRequestOptions) super.f();
    }
}
