/*
 * Contract for loading an image into an ImageView. The implementation reports the result through
 * ImageLoadCallback, which ImageFragment uses to hide its progress bar.
 */
package com.telvatro.everydaywallpaper.scrollgalleryview.loader;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void load(Context context, ImageView imageView, ImageLoadCallback callback);


    public interface ImageLoadCallback {
        void onSuccess();
        void onError();
    }

}
