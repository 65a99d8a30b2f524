/*
 * Toggles an image's favourite flag when its category row is tapped, then brings the title colour
 * and the checkbox in line with it.
 */
package com.telvatro.everydaywallpaper.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.pro.R;

class FavoriteClickListener implements View.OnClickListener {
    final ImageAdapter adapter;
    final EverydayImage image;
    final ImageAdapter.ImageHolder holder;

    FavoriteClickListener(ImageAdapter imageAdapter, EverydayImage everydayImage, ImageAdapter.ImageHolder imageHolder) {
        this.adapter = imageAdapter;
        image = everydayImage;
        holder = imageHolder;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped first so the colour and the checkbox both read the new value;
        // setChecked then fires FavoriteCheckListener, which writes the same value back.
        image.setFavorite(!image.isFavorite());
        holder.title.setTextColor(ContextCompat.getColor(adapter.activity, image.isFavorite() ? R.color.colorAccent : R.color.grey_500));
        holder.checkBox.setChecked(image.isFavorite());
    }
}
