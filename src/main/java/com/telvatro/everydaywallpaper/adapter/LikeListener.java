/*
 * Keeps the database's favourites in step with an AlbumAdapter photo's like button; a like also
 * reports the image name through WallpaperHelper.trackFavorite.
 */
package com.telvatro.everydaywallpaper.adapter;

import com.like.LikeButton;
import com.like.OnLikeListener;
import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.utils.WallpaperHelper;

class LikeListener implements OnLikeListener {
    final AlbumAdapter album;
    final EverydayImage image;

    LikeListener(AlbumAdapter albumAdapter, EverydayImage everydayImage) {
        album = albumAdapter;
        image = everydayImage;
    }

    @Override
    public void liked(LikeButton likeButton) {
        album.database.addFavImage(image);
        WallpaperHelper.trackFavorite(image.getName());
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        // Unliking only removes the favourite; nothing is tracked.
        album.database.removeFavImage(image);
    }
}
