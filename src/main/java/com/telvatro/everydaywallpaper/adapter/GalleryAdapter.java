/*
 * Renders a mixed gallery list where each item's type picks the row layout. Album tiles cover type
 * 0 and the type 6 tile. Ad slots, filled from a ViewFactory, cover types 1 and 12, and native ad
 * rows cover type 2. Album tiles load thumbnails through ListImageLoader and show favourite state
 * from WallpaperDatabase. The type 6 tile shows the drawable from
 * WallpaperHelper.getCurrentWallpaper together with a download button. Click and like events go to
 * small listener classes that take this adapter. The free-image helpers map a full-list position
 * to an index among type 0 items only.
 */
package com.telvatro.everydaywallpaper.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.like.LikeButton;
import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.pro.R;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the type value for an ordinary album tile. onCreateViewHolder compares against this
     * field, while getFreeImages compares against the literal 0.
     */
    public static int ALBUM_VIEW_TYPE = 0;
    SelectionListener listener;
    Activity activity;
    com.telvatro.everydaywallpaper.db.WallpaperDatabase database;
    private java.util.List<EverydayImage> images;
    private com.telvatro.everydaywallpaper.utils.ViewFactory adProvider;
    private com.telvatro.everydaywallpaper.utils.ListImageLoader imageLoader;

    /**
     * Constructor
     *
     * @param activity     Activity
     * @param images       Full gallery list
     * @param adProvider   Ad provider
     */
    public GalleryAdapter(Activity activity, java.util.List<EverydayImage> images, com.telvatro.everydaywallpaper.utils.ViewFactory adProvider) {

        this.images = images;
        this.adProvider = adProvider;
        this.activity = activity;
        imageLoader = new com.telvatro.everydaywallpaper.utils.ListImageLoader(activity);
        database = com.telvatro.everydaywallpaper.db.WallpaperDatabase.getInstance();
    }


    /**
     * Builds a fresh filtered list on each call by walking the full list, keeping list order. For
     * example, types [6, 0, 1, 0] give the two items at positions 1 and 3.
     */
    final java.util.List<EverydayImage> getFreeImages() {
        java.util.List<EverydayImage> list = new java.util.ArrayList<>();
        for (EverydayImage image : images) {
            if (image.getType() == 0) {
                list.add(image);
            }
        }
        return list;
    }

    /**
     * For types [6, 0, 1, 0], position 3 maps to 1 and position 1 maps to 0. indexOf returns the
     * first match by equals, or -1 when the item at this position is not type 0.
     */
    final int indexInFreeImages(int position) {
        EverydayImage image = images.get(position);
        return getFreeImages().indexOf(image);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {

        // Each item's stored type is used directly as the RecyclerView view type, and
        // onCreateViewHolder maps that value to a layout.
        return images.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // view type 6 is the current wallpaper tile, 1 and 12 are ad slots, 2 is a native ad
        if (viewType == GalleryAdapter.ALBUM_VIEW_TYPE || viewType == 6) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_album_image, parent, false);
            return new GalleryAdapter.AlbumHolder(itemView);
        } else if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_google_ad, parent, false);
            return new GalleryAdapter.AdHolder(itemView);
        } else if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_layout, parent, false);
            return new GalleryAdapter.NativeAdHolder(itemView);
        } else if (viewType == 12) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_google_ad, parent, false);
            return new GalleryAdapter.AdHolder(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final EverydayImage data = images.get(position);
        if (holder instanceof GalleryAdapter.AlbumHolder) {
            GalleryAdapter.AlbumHolder albumHolder = (GalleryAdapter.AlbumHolder) holder;
            int type = getItemViewType(position);
            // On the wallpaper tile, the like button is swapped for a download button. When
            // getCurrentWallpaper returns null, this branch does not set the thumbnail.
            if (type == 6) {
                albumHolder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Drawable drawable = com.telvatro.everydaywallpaper.utils.WallpaperHelper.getCurrentWallpaper();
                if (drawable != null)
                    albumHolder.thumbnail.setImageDrawable(drawable);
                albumHolder.likeButton.setVisibility(View.GONE);
                albumHolder.downloadButton.setVisibility(View.VISIBLE);
                // These listeners are recreated on each bind, and each one takes the adapter
                // rather than the bound item.
                albumHolder.downloadButton.setOnClickListener(new DownloadClickListener(this));
                albumHolder.itemView.setOnClickListener(new TipClickListener(this));
                albumHolder.itemView.setOnLongClickListener(new LongClickListener(this));
            } else {
                albumHolder.likeButton.setVisibility(View.VISIBLE);
                albumHolder.downloadButton.setVisibility(View.GONE);
                albumHolder.likeButton.setVisibility(View.VISIBLE);
                // This click listener receives the holder, not the bound item.
                albumHolder.itemView.setOnClickListener(new GalleryClickListener(this, albumHolder));

                imageLoader.loadStringWithPlaceholder(data.getThumbnailUrl(), albumHolder.thumbnail);

                // This last setting overrides the two above: the like button is hidden for
                // selected items and shown for all others.
                albumHolder.likeButton.setVisibility(data.isSelected() ? View.GONE : View.VISIBLE);
                albumHolder.likeButton.setOnLikeListener(new AlbumLikeListener(this, data));
                // The liked state comes from WallpaperDatabase.isFavImage on every bind, not from
                // a field on the item.
                albumHolder.likeButton.setLiked(database.isFavImage(data));
            }
            // A null name is shown as empty text, so the title is always overwritten on a recycled
            // holder.
            albumHolder.title.setText(data.getName() == null ? "" : data.getName());
        } else if (holder instanceof GalleryAdapter.NativeAdHolder) {
            // native ad holders need no binding here
        } else if (holder instanceof GalleryAdapter.AdHolder) {
            GalleryAdapter.AdHolder adHolder = (GalleryAdapter.AdHolder) holder;
            // The container is emptied first, because a recycled holder may still hold an ad view
            // from another position.
            adHolder.adContainer.removeAllViews();
            if (adProvider != null) {
                // The factory receives both the adapter position and the item's own stored
                // position.
                View adView = adProvider.createView(position, data.getPosition());
                // A view can have only one parent, and addView throws IllegalStateException if it
                // is still attached elsewhere. That is why the view is detached below before it is
                // added.
                if (adView != null) {
                    // detach from a previous container before re-adding
                    if (adView != null && adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    adHolder.adContainer.addView(adView);
                }
            }
        } else if (holder instanceof GalleryAdapter.EmptyHolder) {
            GalleryAdapter.EmptyHolder emptyHolder = (GalleryAdapter.EmptyHolder) holder;

        }
    }

    /**
     * setListener stores this callback in the package-visible listener field. This class never
     * calls it itself.
     */
    public interface SelectionListener {
        void onSelectionChanged();
    }

    /**
     * Holder for type 1 and type 12 rows. Its RelativeLayout is where the factory's ad view is
     * placed on bind.
     */
    public class AdHolder extends RecyclerView.ViewHolder {
        RelativeLayout adContainer;

        public AdHolder(View itemView) {
            super(itemView);
            adContainer = (RelativeLayout) itemView.findViewById(R.id.google_ads);
        }
    }

    public class NativeAdHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView title, detail, description;
        public ImageView image;

        public NativeAdHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            title = (TextView) itemView.findViewById(R.id.info_title);
            detail = (TextView) itemView.findViewById(R.id.info_detail);
            description = (TextView) itemView.findViewById(R.id.info_desc);
            image = (ImageView) itemView.findViewById(R.id.ivNativeImg);
        }
    }

    public class AlbumHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView thumbnail;
        public View itemView;
        public ImageView downloadButton;
        public LikeButton likeButton;

        public AlbumHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            title = (TextView) itemView.findViewById(R.id.info_text);
            thumbnail = (ImageView) itemView.findViewById(R.id.ivalbum);
            likeButton = (LikeButton) itemView.findViewById(R.id.iv_fav);
            downloadButton = (ImageView) itemView.findViewById(R.id.iv_download);
        }
    }

    public class EmptyHolder extends RecyclerView.ViewHolder {

        protected EmptyHolder() {
            super(null);
        }
    }
}
