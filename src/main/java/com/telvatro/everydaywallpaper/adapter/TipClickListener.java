/*
 * Shows a long toast explaining how to download the current wallpaper, using the GalleryAdapter's
 * activity as context.
 */
package com.telvatro.everydaywallpaper.adapter;

import android.view.View;
import android.widget.Toast;

class TipClickListener implements View.OnClickListener {
    final GalleryAdapter owner;

    TipClickListener(GalleryAdapter galleryAdapter) {
        owner = galleryAdapter;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(owner.activity, "Long Tap Or click download icon to download the current wallpaper.", Toast.LENGTH_LONG).show();
    }
}
