/*
 * Deletes a row from a read-only AlbumAdapter. It removes the entry at the row's current position
 * from the shared list, animates the removal and passes the removed index to the click callback.
 */
package com.telvatro.everydaywallpaper.adapter;

import android.view.View;

class RemoveClickListener implements View.OnClickListener {
    final AlbumAdapter.PhotoHolder holder;
    final AlbumAdapter album;

    RemoveClickListener(AlbumAdapter.PhotoHolder photoHolder, AlbumAdapter aThis) {
        this.holder = photoHolder;
        this.album = aThis;
    }

    @Override
    public void onClick(View v) {
        // A row already removed or detached has no position and is left alone.
        int index = holder.getAdapterPosition();
        if (index == android.support.v7.widget.RecyclerView.NO_POSITION) return;
        // The list is changed before notifyItemRemoved because RecyclerView expects the data to
        // match the notification already.
        album.images.remove(index);
        album.notifyItemRemoved(index);
        if (album.clickCallBack != null)
            album.clickCallBack.onItemClick(index);
    }
}
