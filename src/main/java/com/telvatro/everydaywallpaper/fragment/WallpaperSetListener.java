/*
 * When the favorites adapter reports a selection change, saves the device's current wallpaper
 * through FavoritesFragment.saveBitmap after converting the drawable to a bitmap. Nothing happens
 * below API level 23 or when perm.a() returns false.
 */
package com.telvatro.everydaywallpaper.fragment;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.Toast;

import b.f.a.c.a_2;

import com.telvatro.everydaywallpaper.adapter.GalleryAdapter;
import com.telvatro.everydaywallpaper.pro.R;
import com.telvatro.everydaywallpaper.utils.WallpaperHelper;

class WallpaperSetListener implements GalleryAdapter.SelectionListener {
    final FavoritesFragment fragment;

    WallpaperSetListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged() {
        a_2 perm = new a_2(this.fragment.getContext());
        if (Build.VERSION.SDK_INT >= 23 && perm.a()) {
            Drawable drawable = WallpaperHelper.getCurrentWallpaper();
            // A null current wallpaper shows a short error toast and nothing is saved.
            if (drawable != null) {
                this.fragment.saveBitmap(this.fragment.drawableToBitmap(drawable));
            } else {
                Toast.makeText(this.fragment.getContext(), R.string.unable_to_downlaod, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
