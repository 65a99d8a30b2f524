/*
 * Shows category rows, each with a name, a thumbnail and a favourite checkbox, over a list it
 * reads but never adds to or removes from. Binding wires two listeners that share one flag:
 * FavoriteCheckListener on the checkbox and FavoriteClickListener on the whole row. isAllSelected
 * reports whether every image is flagged favourite.
 */
package com.telvatro.everydaywallpaper.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.pro.R;
import com.telvatro.everydaywallpaper.utils.ListImageLoader;
import com.telvatro.everydaywallpaper.utils.WallpaperHelper;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {
    public static class ImageHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public TextView title;
        public View root;
        public CheckBox checkBox;

        public ImageHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            this.title = (TextView) itemView.findViewById(R.id.gtitle);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.profile_image);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.personalCheck);
        }
    }

    final Activity activity;
    ListImageLoader imageLoader;
    /**
     * The wildcard type lets callers pass a list of any EverydayImage subtype; the adapter only
     * reads from it.
     */
    private List<? extends EverydayImage> images;

    public ImageAdapter(Activity activity, List<? extends EverydayImage> images) {
        this.images = images;
        this.activity = activity;
        imageLoader = new ListImageLoader(activity);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        final EverydayImage image = images.get(position);
        holder.title.setText(image.getName());
        // The new listener is set before setChecked, so a recycled holder's old listener cannot
        // write into the previous image. If the state changes, restoring it fires this listener
        // once, which writes the same flag back.
        holder.checkBox.setOnCheckedChangeListener(new FavoriteCheckListener(this, image, holder));
        holder.root.setOnClickListener(new FavoriteClickListener(this, image, holder));
        holder.checkBox.setChecked(image.isFavorite());
        // A fixed id marks an entry that shows the built-in favourite icon instead of a loaded
        // image.
        if (image.getId().equalsIgnoreCase("xxxxfavimagesxxx")) {
            holder.thumbnail.setImageResource(R.drawable.ic_favorite_on);
        } else if (image.isSelected()) {
            // Selected images load from their parsed path URI; the rest load the thumbnail URL.
            imageLoader.loadUri(WallpaperHelper.parseUri(image.getPath()), holder.thumbnail);
        } else {
            imageLoader.loadString(image.getThumbnailUrl(), holder.thumbnail);
        }
        // Set here as well because setChecked fires no listener when the checkbox already had this
        // state.
        holder.title.setTextColor(ContextCompat.getColor(activity, image.isFavorite() ? R.color.colorAccent : R.color.grey_500));
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_item, parent, false);
        return new ImageHolder(root);
    }

    /**
     * Counts favourites and compares the count with the size. Example: 5 images with 4 favourites
     * gives false; an empty list gives 0 == 0, which is true.
     */
    public boolean isAllSelected() {
        int count = 0;
        for (EverydayImage image : images) {
            if (image.isFavorite()) {
                count++;
            }
        }
        return images.size() == count;
    }
}
