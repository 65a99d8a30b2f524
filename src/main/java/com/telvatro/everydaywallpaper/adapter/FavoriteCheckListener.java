/*
 * Mirrors a category checkbox into the image's favourite flag and recolours the row title: accent
 * when favourite, grey otherwise. Works with FavoriteClickListener, which toggles the flag on a
 * row tap and then sets the checkbox, firing this listener again with the same value.
 */
package com.telvatro.everydaywallpaper.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.CompoundButton;

import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.pro.R;

class FavoriteCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ImageAdapter adapter;
    final EverydayImage image;
    final ImageAdapter.ImageHolder holder;

    FavoriteCheckListener(ImageAdapter imageAdapter, EverydayImage everydayImage, ImageAdapter.ImageHolder imageHolder) {
        this.adapter = imageAdapter;
        image = everydayImage;
        holder = imageHolder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        image.setFavorite(isChecked);
        holder.title.setTextColor(ContextCompat.getColor(adapter.activity, image.isFavorite() ? R.color.colorAccent : R.color.grey_500));
    }
}
