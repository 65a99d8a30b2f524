package com.telvatro.everydaywallpaper.utils;

import android.content.Context;

public final class GlideHelper {

    /**
     * Returns the generated request manager for the given context.
     */
    public static GlideRequestManager requestManager(final Context context) {
        // The cast assumes the manager returned here is a GlideRequestManager.
        return (GlideRequestManager) com.bumptech.glide.Glide.with(context);
    }
}
