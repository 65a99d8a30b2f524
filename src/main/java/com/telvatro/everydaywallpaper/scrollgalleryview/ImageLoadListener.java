/*
 * Callback that an ImageLoader calls when an image finishes. On success it zooms the PhotoView to
 * 1.1 with animation, hides the progress bar and passes the fragment's arguments to
 * onRestoreViewState. On error it only hides the bar.
 */
package com.telvatro.everydaywallpaper.scrollgalleryview;

import android.view.View;

import com.telvatro.everydaywallpaper.scrollgalleryview.loader.ImageLoader;

class ImageLoadListener implements ImageLoader.ImageLoadCallback {
    final ImageFragment imageFragment;

    ImageLoadListener(ImageFragment im) {
        this.imageFragment = im;
    }

    @Override
    public void onSuccess() {
        imageFragment.photoView.setScale(1.1f, true);
        imageFragment.progressBar.setVisibility(View.GONE);
        imageFragment.onRestoreViewState(imageFragment.getArguments());
    }

    @Override
    public void onError() {
        imageFragment.progressBar.setVisibility(View.GONE);
    }
}
