/*
 * Keeps the favorites database in step with the gallery's like button. Liking the current pager
 * image records a favorite event for its name and adds it, and unliking removes it.
 */
package com.telvatro.everydaywallpaper.activity;

import com.like.LikeButton;
import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.utils.WallpaperHelper;

class GalleryLikeListener implements com.like.OnLikeListener {
    final GalleryActivity activity;

    GalleryLikeListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void liked(LikeButton likeButton) {
        int pos = activity.viewPager.getCurrentItem();
        EverydayImage image = (EverydayImage) activity.images.get(pos);
        // Only likes are tracked; unliking changes the database without sending an event.
        WallpaperHelper.trackFavorite(image.getName());
        activity.favoritesDb.addFavImage(image);
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        int pos = activity.viewPager.getCurrentItem();
        EverydayImage image = (EverydayImage) activity.images.get(pos);
        activity.favoritesDb.removeFavImage(image);
    }
}
