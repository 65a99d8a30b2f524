/*
 * Opens GalleryActivity from an AlbumAdapter photo row. It publishes the photo-only list through
 * WallpaperHelper and passes the row's index within that list in a DataHolder extra; in read-only
 * mode the click does nothing.
 */
package com.telvatro.everydaywallpaper.adapter;

import android.content.Intent;
import android.view.View;

import com.telvatro.everydaywallpaper.activity.GalleryActivity;
import com.telvatro.everydaywallpaper.dataobject.DataHolder;
import com.telvatro.everydaywallpaper.utils.WallpaperHelper;

class OpenGalleryListener implements View.OnClickListener {
    final AlbumAdapter album;
    final AlbumAdapter.PhotoHolder holder;

    OpenGalleryListener(AlbumAdapter aThis, AlbumAdapter.PhotoHolder photoHolder) {
        this.album = aThis;
        holder = photoHolder;
    }

    @Override
    public void onClick(View v) {
        if (album.readOnly) {
            return;
        }
        Intent i = new Intent(album.activity, GalleryActivity.class);
        WallpaperHelper.setImages(album.getDisplayImages());
        // The position is read at click time, so it stays right after items shift; the conversion
        // skips ads and other entries that are not photos.
        int index = this.album.toGalleryIndex(holder.getAdapterPosition());
        DataHolder dataHolder = new DataHolder(index);
        i.putExtra("images", dataHolder);
        album.activity.startActivity(i);
    }
}
