/*
 * Opens GalleryActivity for a tapped GalleryAdapter item. It publishes the adapter's free images
 * through WallpaperHelper and passes the start index in a DataHolder extra.
 */
package com.telvatro.everydaywallpaper.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telvatro.everydaywallpaper.activity.GalleryActivity;
import com.telvatro.everydaywallpaper.dataobject.DataHolder;
import com.telvatro.everydaywallpaper.utils.WallpaperHelper;

class GalleryClickListener implements View.OnClickListener {
    final GalleryAdapter owner;
    final GalleryAdapter.AlbumHolder holder;

    GalleryClickListener(GalleryAdapter galleryAdapter, GalleryAdapter.AlbumHolder albumHolder) {
        owner = galleryAdapter;
        holder = albumHolder;
    }

    @Override
    public void onClick(View v) {
        int index = holder.getAdapterPosition();
        // A holder with no adapter position, such as one just removed, is ignored.
        if (index == RecyclerView.NO_POSITION) {
            return;
        }
        Intent i = new Intent(owner.activity, GalleryActivity.class);
        WallpaperHelper.setImages(owner.getFreeImages());
        // The adapter position is mapped into the free-image list, since the intent carries only
        // an index into that list.
        DataHolder dataHolder = new DataHolder(owner.indexInFreeImages(index));
        i.putExtra("images", dataHolder);
        owner.activity.startActivity(i);
    }
}
