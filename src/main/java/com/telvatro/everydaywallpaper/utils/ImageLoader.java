package com.telvatro.everydaywallpaper.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * The placeholder and the image load the same way and differ only in the option applied.
 */
public class ImageLoader implements b.f.a.a.a.a_2 {

    @Override
    public void a(Context context, ImageView imageView, Uri placeholder) {

        b.c.a.f.e_2 placeholderOption = new b.c.a.f.e_2();
        placeholderOption.c();
        GlideHelper.requestManager(context)
                .loadUri(placeholder)
                .a(placeholderOption)
                .a(imageView);
    }

    @Override
    public void b(Context ctx, ImageView imageView, Uri uri) {
        b.c.a.f.e_2 options = new b.c.a.f.e_2();
        options.b();

        GlideHelper.requestManager(ctx)
                .loadUri(uri)
                .a(options)
                .a(imageView);
    }
}
