/*
 * Binds a list of EverydayImage entries to a RecyclerView, picking a holder from each item's type
 * code: photos (0 and 5), ad slots (1 and 12), native ads (2), a sponsor tile (7) and an inline
 * dialog (10). Photo rows load either a local path or a remote thumbnail. In normal mode they wire
 * a like button to the shared WallpaperDatabase and a click that opens GalleryActivity at the
 * matching index among photo items only. The constructor that takes a layout id turns on read-only
 * mode, where clicks do nothing and a remove button deletes the row. The list passed in is held by
 * reference and changed in place by setImages, the append methods and removal.
 */
package com.telvatro.everydaywallpaper.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.like.LikeButton;
import com.telvatro.everydaywallpaper.dataobject.ClickCallBack;
import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.dataobject.unsplash.UnsplashImageData;
import com.telvatro.everydaywallpaper.db.WallpaperDatabase;
import com.telvatro.everydaywallpaper.pro.R;
import com.telvatro.everydaywallpaper.utils.ListImageLoader;
import com.telvatro.everydaywallpaper.utils.UnsplashCache;
import com.telvatro.everydaywallpaper.utils.ViewFactory;
import com.telvatro.everydaywallpaper.utils.WallpaperHelper;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // When set, items open nothing on click and show a remove button instead of the like button
    boolean readOnly = false;
    /**
     * Ads, the sponsor tile and dialog entries sit among the photos here, so an adapter position
     * is not the same as a gallery index.
     */
    List<EverydayImage> images;
    Activity activity;

    ClickCallBack clickCallBack;
    private ListImageLoader imageLoader;
    WallpaperDatabase database;
    /**
     * Supplies the views placed into ad slots; null in read-only mode, where ad slots are cleared
     * and left empty.
     */
    private final ViewFactory viewProvider;

    /**
     * Read-only constructor: uses the given item layout, enables the remove button and leaves
     * viewProvider null.
     */
    public AlbumAdapter(Activity activity, List<EverydayImage> images, int itemLayout) {
        this.images = images;
        this.activity = activity;
        this.layoutRes = itemLayout;
        readOnly = true;
        imageLoader = new ListImageLoader(activity);
        database = WallpaperDatabase.getInstance();
        viewProvider = null;
    }

    /**
     * The remove button is looked up and wired only in read-only mode; readOnly is fixed by the
     * constructor, so every holder of one adapter agrees.
     */
    public class PhotoHolder extends RecyclerView.ViewHolder {
        public View root;
        public TextView title;
        public ImageView thumbnail;
        public LikeButton likeButton;
        public LinearLayout removeLayout;

        public PhotoHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            this.title = (TextView) itemView.findViewById(R.id.info_text);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.ivalbum);
            this.likeButton = (LikeButton) itemView.findViewById(R.id.iv_fav);
            if (readOnly) {
                removeLayout = ((LinearLayout) itemView.findViewById(R.id.removeLayout));
                removeLayout.setOnClickListener(new RemoveClickListener(this, AlbumAdapter.this));
            }
        }
    }

    public class EmptyHolder extends RecyclerView.ViewHolder {

        protected EmptyHolder() {
            super(null);
        }
    }

    /**
     * Holds the inline dialog row; onBindViewHolder binds nothing to it.
     */
    public static class DialogHolder extends RecyclerView.ViewHolder {

        public DialogHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Used for both type 1 and type 12; onBindViewHolder fills its google_ads container from
     * viewProvider.
     */
    public class AdHolder extends RecyclerView.ViewHolder {
        RelativeLayout adContainer;

        public AdHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.google_ads);
        }
    }

    /**
     * Holds the sponsor tile (type 7), whose thumbnail comes from cached Unsplash data.
     */
    public static class AlbumHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public View root;

        public AlbumHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            this.title = (TextView) itemView.findViewById(R.id.info_text);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.ivalbum);
        }
    }

    /**
     * Normal constructor: uses list_album_image rows and leaves readOnly false, so photos open the
     * gallery and show the like button; it keeps viewProvider for the ad slots.
     */
    public AlbumAdapter(Activity activity, List<EverydayImage> images, ViewFactory viewProvider) {
        this.images = images;
        this.activity = activity;
        this.layoutRes = R.layout.list_album_image;
        imageLoader = new ListImageLoader(activity);
        this.viewProvider = viewProvider;
        database = WallpaperDatabase.getInstance();
    }

    /**
     * Filters to photo items (types 0 and 5) in list order, producing the list that the gallery
     * pages through.
     */
    final List<EverydayImage> getDisplayImages() {
        List<EverydayImage> list = new ArrayList<>();
        for (EverydayImage image : images) {
            if (image.getType() == 0 || image.getType() == 5) {
                list.add(image);
            }
        }
        return list;
    }

    /**
     * Converts an adapter position into the item's index in the photo-only list. Example: with
     * images [photo A, ad, photo B], index 2 gives B, which is at 1 in [A, B]. Index 0 and
     * out-of-range positions, including NO_POSITION (-1), return 0; a photo at position 0 is at
     * index 0 anyway.
     */
    final int toGalleryIndex(int index) {
        if (index > 0 && index < images.size()) {
            EverydayImage adsImage = images.get(index);
            List<EverydayImage> list = getDisplayImages();
            return list.indexOf(adsImage);
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    /**
     * Replaces the contents in place, so the list given to the constructor changes as well; a full
     * refresh follows because any position may differ.
     */
    public void setImages(List<EverydayImage> images) {
        this.images.clear();
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    /**
     * Item type codes serve directly as view types, so onCreateViewHolder switches on the same
     * numbers.
     */
    @Override
    public int getItemViewType(int position) {
        EverydayImage image = images.get(position);
        return image.getType();
    }

    /**
     * Item layout for photo rows, chosen by the constructor.
     */
    int layoutRes;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 5 share the photo layout; types 1 and 12 further down share the ad layout
        // and holder.
        if (viewType == 0 || viewType == 5) {
            View root = LayoutInflater.from(parent.getContext())
                    .inflate(layoutRes, parent, false);
            return new PhotoHolder(root);
        } else if (viewType == 1) {
            View root = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_google_ad, parent, false);
            return new AdHolder(root);
        } else if (viewType == 2) {
            View root = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.native_ad_layout, parent, false);
            return new NativeAdHolder(root);
        } else if (viewType == 7) {
            View root = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_sponser, parent, false);
            return new AlbumHolder(root);
        } else if (viewType == 10) {
            View root = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dialog, parent, false);
            return new DialogHolder(root);
        } else if (viewType == 12) {
            View root = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_google_ad, parent, false);
            return new AdHolder(root);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final EverydayImage image = images.get(position);
        if (holder instanceof PhotoHolder) {
            PhotoHolder photoHolder = (PhotoHolder) holder;
            // The listener is rebound on each bind but reads the holder's position at click time,
            // so it stays right after inserts or removals.
            photoHolder.root.setOnClickListener(new OpenGalleryListener(this, photoHolder));
            // Selected images load from their parsed path URI; the rest load the remote thumbnail
            // URL.
            if (image.isSelected())
                imageLoader.loadUriWithPlaceholder(WallpaperHelper.parseUri(image.getPath()), photoHolder.thumbnail);
            else
                imageLoader.loadStringWithPlaceholder(image.getThumbnailUrl(), photoHolder.thumbnail);
            if (!readOnly) {
                // Selected images hide the like button; the liked state is read from the
                // database's favourites on each bind, because holders are recycled.
                photoHolder.likeButton.setVisibility(image.isSelected() ? View.GONE : View.VISIBLE);
                photoHolder.likeButton.setOnLikeListener(new LikeListener(this, image));
                photoHolder.likeButton.setLiked(database.isFavImage(image));
                photoHolder.title.setText(TextUtils.isEmpty(image.getName()) ? "" : image.getName());
            }
        } else if (holder instanceof NativeAdHolder) {

        } else if (holder instanceof AdHolder) {
            AdHolder adHolder = (AdHolder) holder;
            // Clears any view left from the slot's previous binding, since holders are recycled.
            adHolder.adContainer.removeAllViews();
            if (viewProvider != null) {
                // The factory gets both the adapter position and the item's own position value and
                // may return null, which leaves the slot empty.
                View view = viewProvider.createView(position, image.getPosition());
                if (view != null) {
                    // A view can have only one parent, so a view still attached to another slot is
                    // detached first; otherwise addView would throw IllegalStateException.
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    adHolder.adContainer.addView(view);
                }
            }
        } else if (holder instanceof AlbumHolder) {
            AlbumHolder albumHolder = (AlbumHolder) holder;
            // With no cached data the thumbnail is not touched and keeps whatever the recycled
            // holder last showed.
            UnsplashImageData imageData = UnsplashCache.getCachedData();
            if (imageData != null) {
                imageLoader.loadStringWithPlaceholder(imageData.getThumbnailUrl(), albumHolder.thumbnail);
            }
        } else if (holder instanceof EmptyHolder) {
        }
    }


    /**
     * Adds to the end and notifies only the inserted range. Example: 10 items plus 4 new ones
     * notifies positions 10 to 13.
     */
    public void appendImages(List<EverydayImage> newImages) {
        int lastIndex = images.size();
        images.addAll(newImages);
        notifyItemRangeInserted(lastIndex, newImages.size());
    }

    /**
     * Same as appendImages but accepts lists of any EverydayImage subtype.
     */
    public void appendAll(List<? extends EverydayImage> newImages) {
        int lastIndex = images.size();
        images.addAll(newImages);
        notifyItemRangeInserted(lastIndex, newImages.size());
    }


    /**
     * Holder for native ads (type 2); its views are looked up, but onBindViewHolder binds nothing
     * to them.
     */
    public class NativeAdHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView detail;
        public TextView description;
        public View root;

        public NativeAdHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            title = ((TextView) itemView.findViewById(R.id.info_title));
            detail = ((TextView) itemView.findViewById(R.id.info_detail));
            description = ((TextView) itemView.findViewById(R.id.info_desc));
            image = (ImageView) itemView.findViewById(R.id.ivNativeImg);
        }
    }
}
