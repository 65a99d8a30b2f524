/*
 * A Glide RequestBuilder subtype whose methods return GlideRequest, so calls chain without casts;
 * GlideRequestManager.as creates them. The option methods share one pattern. They take the mutable
 * options if these already are a GlideRequestOptions, and otherwise wrap the current
 * requestOptions in a new one. They then apply a single option and store the result back in
 * requestOptions.
 */
package com.telvatro.everydaywallpaper.utils;

import android.content.Context;
import android.net.Uri;

public class GlideRequest<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {
    GlideRequest(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Sets the given drawable resource as the placeholder shown while loading.
     */
    public GlideRequest<TranscodeType> overrideSize(int resourceId) {
        requestOptions = (this.getMutableOptions() instanceof GlideRequestOptions ? (GlideRequestOptions) this.getMutableOptions() : new GlideRequestOptions().apply(this.requestOptions))
                .placeholder(resourceId);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> load(Uri bitmap) {
        super.load(bitmap);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> listener(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        super.listener(requestListener);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> apply(com.bumptech.glide.request.RequestOptions requestOptions) {
        super.apply(requestOptions);
        return this;
    }

    /**
     * Sets the given builder as this request's thumbnail, which is loaded alongside and shown
     * until the main resource arrives.
     */
    public GlideRequest<TranscodeType> transitionRequest(com.bumptech.glide.RequestBuilder<TranscodeType> transitionClass) {
        super.thumbnail(transitionClass);
        return this;
    }

    /**
     * Sets the transition used when the resource is displayed, such as a cross-fade.
     */
    public GlideRequest<TranscodeType> transitionOptions(com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        super.transition(transitionOptions);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> load(Object model) {
        super.load(model);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> load(String url) {
        super.load(url);
        return this;
    }

    /**
     * Applies a fitCenter transformation to the options.
     */
    public GlideRequest<TranscodeType> dontAnimate() {
        requestOptions = (this.getMutableOptions() instanceof GlideRequestOptions ? (GlideRequestOptions) this.getMutableOptions() : new GlideRequestOptions().apply(this.requestOptions))
                .fitCenter();
        return this;
    }

    /**
     * Sets the given resource as the error drawable shown when loading fails.
     */
    public GlideRequest<TranscodeType> placeholderResId(int placeholderResId) {
        requestOptions = (this.getMutableOptions() instanceof GlideRequestOptions ? (GlideRequestOptions) this.getMutableOptions() : new GlideRequestOptions().apply(this.requestOptions))
                .error(placeholderResId);
        return this;
    }

    /**
     * Appends a listener, where listener replaces the existing ones; the cast relies on
     * addListener returning this same builder.
     */
    public GlideRequest<TranscodeType> addRequestListener(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.addListener(requestListener);
    }

    /**
     * Applies copyOptions to the current options and stores the result; no crop transformation is
     * added here.
     */
    public GlideRequest<TranscodeType> centerCrop() {
        requestOptions = (this.getMutableOptions() instanceof GlideRequestOptions ? (GlideRequestOptions) this.getMutableOptions() : new GlideRequestOptions().apply(this.requestOptions))
                .copyOptions();
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
