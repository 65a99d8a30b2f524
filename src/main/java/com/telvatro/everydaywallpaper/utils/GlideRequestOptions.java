/*
 * Request options subtype whose overrides only narrow the return type, so a chain of calls started
 * on it stays typed as this class. Each override delegates to RequestOptions and casts the result.
 * The cast depends on the superclass returning this object or a copy of it; any other
 * RequestOptions instance would make the cast throw ClassCastException.
 */
package com.telvatro.everydaywallpaper.utils;

import android.graphics.Bitmap;

public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {

    @Override
    public final GlideRequestOptions centerInside() {
        // Unlike the other overrides, this one discards the superclass result and returns this
        // object directly.
        super.centerInside();
        return this;
    }

    @Override
    public final GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @Override
    public final GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    @Override
    public final GlideRequestOptions disallowHardwareConfig() {
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    public final GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @Override
    public final GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public final GlideRequestOptions placeholder(int resourceId) {
        // The resource id names a drawable shown while the request is loading.
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public final GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public final GlideRequestOptions apply(com.bumptech.glide.request.RequestOptions baseRequestOptions) {
        // Merges the given options into these; the argument may be a plain RequestOptions, and
        // only the result is cast.
        return (GlideRequestOptions) super.apply(baseRequestOptions);
    }

    @Override
    public final GlideRequestOptions priority(com.bumptech.glide.Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public final GlideRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final GlideRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsample) {
        return (GlideRequestOptions) super.downsample(downsample);
    }

    @Override
    public final GlideRequestOptions signature(com.bumptech.glide.load.Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    /**
     * The generic T ties the value's type to the option's, so a mismatch fails at compile time.
     */
    @Override
    public final <T> GlideRequestOptions set(com.bumptech.glide.load.Option<T> option, T value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public final GlideRequestOptions transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        // Only Bitmap transformations are accepted here.
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    public final GlideRequestOptions decode(Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public final GlideRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public final GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @Override
    public final GlideRequestOptions error(int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }

    @Override
    public final GlideRequestOptions useAnimationPool(boolean useAnimation) {
        return (GlideRequestOptions) super.useAnimationPool(useAnimation);
    }

    @Override
    public final GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    public final GlideRequestOptions clone() {
        // The cast requires the superclass copy to keep this runtime class.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public final GlideRequestOptions lock() {
        // Once locked, Glide rejects further changes to this object, so clone it first to get a
        // copy that can be changed.
        return (GlideRequestOptions) super.lock();
    }

    public final GlideRequestOptions copyOptions() {
        // Wraps autoClone: later changes are made on a fresh clone, and this object stays as it
        // was.
        return (GlideRequestOptions) super.autoClone();
    }
}
