/*
 * Keeps the database's favourites in step with a like button in GalleryAdapter: liking adds the
 * bound image and unliking removes it.
 */
package com.telvatro.everydaywallpaper.adapter;

import com.like.LikeButton;
import com.like.OnLikeListener;
import com.telvatro.everydaywallpaper.dataobject.EverydayImage;

class AlbumLikeListener implements OnLikeListener {
    /**
     * The database is reached through the owning adapter each time the button changes.
     */
    final GalleryAdapter owner;
    final EverydayImage image;

    AlbumLikeListener(GalleryAdapter galleryAdapter, EverydayImage everydayImage) {
        owner = galleryAdapter;
        image = everydayImage;
    }

    @Override
    public void liked(LikeButton likeButton) {
        owner.database.addFavImage(image);
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        owner.database.removeFavImage(image);
    }
}
