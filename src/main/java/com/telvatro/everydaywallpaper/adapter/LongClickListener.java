/*
 * On a long press, notifies GalleryAdapter's selection listener if one is set, and always returns
 * true so the press is consumed and no click follows.
 */
package com.telvatro.everydaywallpaper.adapter;

import android.view.View;

class LongClickListener implements View.OnLongClickListener {
    final GalleryAdapter owner;

    LongClickListener(GalleryAdapter galleryAdapter) {
        owner = galleryAdapter;
    }

    @Override
    public boolean onLongClick(View v) {
        GalleryAdapter.SelectionListener l = owner.listener;
        if (l != null) {
            l.onSelectionChanged();
        }
        return true;
    }
}
