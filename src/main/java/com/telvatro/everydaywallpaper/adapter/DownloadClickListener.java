/*
 * Forwards a click to the GalleryAdapter's selection listener; while none is set, the click does
 * nothing.
 */
package com.telvatro.everydaywallpaper.adapter;

import android.view.View;

class DownloadClickListener implements View.OnClickListener {
    final GalleryAdapter owner;

    DownloadClickListener(GalleryAdapter galleryAdapter) {
        owner = galleryAdapter;
    }

    @Override
    public void onClick(View v) {
        GalleryAdapter.SelectionListener l = owner.listener;
        if (l != null) {
            l.onSelectionChanged();
        }
    }
}
