/*
 * Supplies the pager's pages for a list of gallery items. An item with a loader gets an
 * ImageFragment whose arguments hold the adapter-wide zoom flag. An item without a loader becomes
 * a NativeAdFragment. FragmentStatePagerAdapter calls getItem as pages are needed.
 */
package com.telvatro.everydaywallpaper.scrollgalleryview;

import android.os.Bundle;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.telvatro.everydaywallpaper.fragment.NativeAdFragment;

import java.util.List;

public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Kept as the caller passed it in, so getCount follows any later change to that list.
     */
    private List<GalleryItem> items;
    private boolean zoom=false;

    public ImagePagerAdapter(FragmentManager fm, List<GalleryItem> items,boolean flag) {
        super(fm);
        this.items = items;
        this.zoom=flag;
    }

    private Fragment createFragment(GalleryItem galleryItem) {
        ImageFragment mediaViewerFragment=new ImageFragment();
        mediaViewerFragment.setItem(galleryItem);
        Bundle bundle=new Bundle();
        // "zoom" is the only argument. The item itself is handed over through setItem, not through
        // the bundle.
        bundle.putBoolean("zoom",zoom);
        mediaViewerFragment.setArguments(bundle);
        return mediaViewerFragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // A position past the end of the list returns null.
        if (position < items.size()) {
            GalleryItem item = items.get(position);
            if (item.getLoader() != null) {
                fragment = createFragment(item);
            } else {
                fragment = new NativeAdFragment();
            }

        }
        return fragment;
    }
}
