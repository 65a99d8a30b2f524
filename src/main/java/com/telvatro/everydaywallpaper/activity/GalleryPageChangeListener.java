/*
 * Reacts only to page selection in the gallery pager. It syncs the like button with the favorites
 * database, shows the new image's user info and counts selections.
 */
package com.telvatro.everydaywallpaper.activity;

import android.support.v4.view.ViewPager;

import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.dataobject.unsplash.User;

class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {
    final GalleryActivity activity;

    GalleryPageChangeListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        EverydayImage currentImage = (EverydayImage) activity.images.get(i);
        activity.likeButton.setLiked(activity.favoritesDb.isFavImage(currentImage));
        User user = currentImage.getUser();
        activity.showUserInfo(user);
        activity.pageChangeCount++;
        // Every fifteenth selection calls onPagesViewed, for example at counts 15, 30 and 45. The
        // counter lives on the activity, so it keeps counting across pages.
        if(activity.pageChangeCount % 15 == 0)
            activity.onPagesViewed();

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
