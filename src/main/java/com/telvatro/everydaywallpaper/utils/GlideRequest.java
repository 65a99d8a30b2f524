package com.telvatro.everydaywallpaper.utils;

import android.content.Context;
import android.net.Uri;

public class GlideRequest<TranscodeType> extends b.c.a.m<TranscodeType> implements Cloneable {
    GlideRequest(b.c.a.e_2 glide, b.c.a.p requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public GlideRequest<TranscodeType> overrideSize(int resourceId) {
        // Reuses the current options when they are already a GlideRequestOptions; otherwise it
        // copies h_3 into a new one, so earlier settings are kept.
        h_3 = (this.a() instanceof GlideRequestOptions ? (GlideRequestOptions) this.a() : new GlideRequestOptions().a(this.h_3))
                .placeholder(resourceId);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> a(Uri bitmap) {
        super.a(bitmap);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> a(b.c.a.f.d_2<TranscodeType> requestListener) {
        super.a(requestListener);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> a(b.c.a.f.e_2 requestOptions) {
        super.a(requestOptions);
        return this;
    }

    public GlideRequest<TranscodeType> transitionRequest(b.c.a.m<TranscodeType> transitionClass) {
        super.a(transitionClass);
        return this;
    }

    public GlideRequest<TranscodeType> transitionOptions(b.c.a.q<?, ? super TranscodeType> transitionOptions) {
        super.a(transitionOptions);
        // Always hands back this same request, so calls can be chained without reassigning.
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> a(Object model) {
        super.a(model);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> a(String url) {
        super.a(url);
        return this;
    }

    public GlideRequest<TranscodeType> dontAnimate() {
        // Despite the method name, this step applies fitCenter to the options and disables no
        // animation.
        h_3 = (this.a() instanceof GlideRequestOptions ? (GlideRequestOptions) this.a() : new GlideRequestOptions().a(this.h_3))
                .fitCenter();
        return this;
    }

    public GlideRequest<TranscodeType> placeholderResId(int placeholderResId) {
        // The given resource is set as the error drawable, not as the placeholder.
        h_3 = (this.a() instanceof GlideRequestOptions ? (GlideRequestOptions) this.a() : new GlideRequestOptions().a(this.h_3))
                .error(placeholderResId);
        return this;
    }

    public GlideRequest<TranscodeType> addRequestListener(b.c.a.f.d_2<TranscodeType> requestListener) {
        // The cast is valid only because super.b returns this same instance.
        return (GlideRequest<TranscodeType>) super.b(requestListener);
    }

    public GlideRequest<TranscodeType> centerCrop() {
        // Despite the method name, this only calls copyOptions on the options and sets no crop.
        h_3 = (this.a() instanceof GlideRequestOptions ? (GlideRequestOptions) this.a() : new GlideRequestOptions().a(this.h_3))
                .copyOptions();
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        // The cast holds because Object.clone keeps the runtime class of the copy.
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
