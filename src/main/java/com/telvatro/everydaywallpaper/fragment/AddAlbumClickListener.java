/*
 * Click handler for the add-album button: it starts the activity built by
 * CreateGallary.createIntent, using the held fragment and that fragment's context.
 */
package com.telvatro.everydaywallpaper.fragment;

import android.view.View;

import com.telvatro.everydaywallpaper.activity.CreateGallary;

class AddAlbumClickListener implements View.OnClickListener {
    final AlbumsFragment albumsFragment;

    AddAlbumClickListener(AlbumsFragment albumsFragment) {
        this.albumsFragment = albumsFragment;
    }

    @Override
    public void onClick(final View v) {
        albumsFragment.startActivity(CreateGallary.createIntent(albumsFragment.getContext()));
    }
}
