/*
 * Binds a list of EverydayImage items to category tiles. Each tile shows the item's name and a
 * thumbnail, and a tap opens DetailedActivity through ImageClickListener. Selected items load
 * their image from a local path parsed as a Uri; all others load from their thumbnail URL.
 */
package com.telvatro.everydaywallpaper.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvatro.everydaywallpaper.pro.R;

public class CategoryAdapter extends RecyclerView.Adapter<com.telvatro.everydaywallpaper.adapter.CategoryAdapter.CategoryHolder> {
    Activity activity;
    com.telvatro.everydaywallpaper.utils.ListImageLoader imageLoader;
    /**
     * The wildcard lets any list of an EverydayImage subtype be passed in, and the adapter only
     * reads from it.
     */
    private java.util.List<? extends com.telvatro.everydaywallpaper.dataobject.EverydayImage> images;

    public CategoryAdapter(Activity activity, java.util.List<? extends com.telvatro.everydaywallpaper.dataobject.EverydayImage> images) {
        this.images = images;
        this.activity = activity;
        imageLoader = new com.telvatro.everydaywallpaper.utils.ListImageLoader(activity);

    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(com.telvatro.everydaywallpaper.adapter.CategoryAdapter.CategoryHolder holder, int position) {
        com.telvatro.everydaywallpaper.dataobject.EverydayImage image = images.get(position);
        holder.title.setText(image.getName());
        // A new listener is made on each bind so it carries the item now at this position, not the
        // one from a recycled row.
        holder.itemView.setOnClickListener(new ImageClickListener(this, image));
        // isSelected picks the image source here: true means a local file path, false means a
        // remote thumbnail URL.
        if (image.isSelected()) {
            imageLoader.loadUriWithPlaceholder(com.telvatro.everydaywallpaper.utils.WallpaperHelper.parseUri(image.getPath()), holder.thumbnail);
        } else {
            imageLoader.loadStringWithPlaceholder(image.getThumbnailUrl(), holder.thumbnail);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // The item's type is used as the view type. onCreateViewHolder ignores viewType, so every
        // type gets the same layout, and the value only keeps recycled holders grouped by type.
        return images.get(position).getType();
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_category, parent, false);
        return new com.telvatro.everydaywallpaper.adapter.CategoryAdapter.CategoryHolder(itemView);
    }

    public static class CategoryHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView thumbnail;
        public View itemView;

        public CategoryHolder(final View itemView) {
            super(itemView);
            this.itemView = itemView;
            title = (TextView) itemView.findViewById(R.id.info_text);
            thumbnail = (ImageView) itemView.findViewById(R.id.ivalbum);

        }
    }


}
