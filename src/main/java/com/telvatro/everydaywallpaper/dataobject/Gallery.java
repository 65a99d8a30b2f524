/*
 * Maps one gallery from a Flickr response (FlickrResponse holds Galleries, which holds this list)
 * through Gson-annotated fields. It adds app-side state (selection, path, type, position,
 * favourite and hidden flags) and parcels all of it. Galleries can also be made by hand through
 * the Builder, which sets only id, url, title, type and hidden. getUrl, getThumbnailUrl and
 * getImageUrl all resolve through buildImageUrl. That method builds a photo URL from the
 * primary-photo fields when a server is present and otherwise falls back to the stored url.
 */
package com.telvatro.everydaywallpaper.dataobject;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvatro.everydaywallpaper.app.AppController;
import com.telvatro.everydaywallpaper.dataobject.unsplash.User;
import com.telvatro.everydaywallpaper.pro.R;

public class Gallery implements EverydayImage, Parcelable {
    /**
     * Android rebuilds parcelled instances through this public static field, which must be named
     * CREATOR.
     */
    public static final Creator<Gallery> CREATOR = new GalleryCreator();
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("owner")
    private String owner;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("iconserver")
    private int iconServer;
    @Expose
    @SerializedName("iconfarm")
    private int iconFarm;
    @Expose
    @SerializedName("primary_photo_id")
    private String primaryPhotoId;
    @Expose
    @SerializedName("date_create")
    private String dateCreated;
    @Expose
    @SerializedName("date_update")
    private String dateUpdated;
    @Expose
    @SerializedName("count_photos")
    private int countPhotos;
    @Expose
    @SerializedName("count_videos")
    private int countVideos;
    @Expose
    @SerializedName("count_views")
    private int countViews;
    @Expose
    @SerializedName("count_comments")
    private int countComments;
    @Expose
    @SerializedName("title")
    private Title title;
    @Expose
    @SerializedName("description")
    private Description description;
    @Expose
    @SerializedName("primary_photo_server")
    private String primaryPhotoServer;
    @Expose
    @SerializedName("primary_photo_farm")
    private int primaryPhotoFarm;
    @Expose
    @SerializedName("primary_photo_secret")
    private String primaryPhotoSecret;
    /**
     * These fields have no Gson annotations and hold app-side state; the Parcel still carries
     * every one of them.
     */
    private boolean selected;
    private String path;
    private int type;
    int position;
    private boolean favorite;
    private boolean hidden;

    public Gallery() {
    }

    /**
     * Reads field for field in the order writeToParcel writes. title and description are nested
     * Parcelables read with their own class loaders, and a null written by writeParcelable comes
     * back as null.
     */
    protected Gallery(Parcel in) {
        id = in.readString();
        url = in.readString();
        owner = in.readString();
        username = in.readString();
        iconServer = in.readInt();
        iconFarm = in.readInt();
        primaryPhotoId = in.readString();
        dateCreated = in.readString();
        dateUpdated = in.readString();
        countPhotos = in.readInt();
        countVideos = in.readInt();
        countViews = in.readInt();
        countComments = in.readInt();
        title = in.readParcelable(Title.class.getClassLoader());
        description = in.readParcelable(Description.class.getClassLoader());
        primaryPhotoServer = in.readString();
        primaryPhotoFarm = in.readInt();
        primaryPhotoSecret = in.readString();
        selected = in.readByte() != 0;
        path = in.readString();
        type = in.readInt();
        position = in.readInt();
        favorite = in.readByte() != 0;
        hidden = in.readByte() != 0;
    }

    /**
     * A gallery made by the Builder has no primary-photo server, so buildImageUrl returns the url
     * set here unchanged.
     */
    private Gallery(Builder builder) {
        setId(builder.id);
        setUrl(builder.url);
        setTitle(builder.title);
        this.type = builder.type;
        this.hidden = builder.hidden;

    }

    /**
     * With no primary-photo server, the stored url is returned as is, even when it is null.
     * Otherwise the pic_url string resource is formatted with farm, server, photo id, secret and
     * the literal "n", in that order. That path needs AppController's instance to resolve the
     * resource.
     */
    private String buildImageUrl() {
        if (getPrimaryPhotoServer() == null)
            return url;
        // The format string is looked up again on every call, so each of the three URL getters
        // does a resource lookup.
        return String.format(AppController.getInstance()
                        .getString(R.string.pic_url),
                getPrimaryPhotoFarm(), getPrimaryPhotoServer(),
                getPrimaryPhotoId(), getPrimaryPhotoSecret(), "n");
    }

    @Override
    public String getId() {
        return id;
    }

    public void setTitle(Title title) {
        this.title = title;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public String getName() {
        // Example: a null title, or content that is null or empty, gives ""; content "Sunset"
        // gives "Sunset". TextUtils.isEmpty covers both null and empty.
        if (title != null && !TextUtils.isEmpty(title.getContent()))
            return title.getContent();
        return "";
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String getUrl() {
        return buildImageUrl();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public User getUser() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public boolean isFavorite() {
        return favorite;
    }

    @Override
    public String getThumbnailUrl() {
        return buildImageUrl();
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public String getImageUrl() {
        return getUrl();
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * Returns the same field as getId.
     */
    public String getGalleryId() {
        return id;
    }

    public int getPrimaryPhotoFarm() {
        return primaryPhotoFarm;
    }

    public String getPrimaryPhotoId() {
        return primaryPhotoId;
    }

    public String getPrimaryPhotoSecret() {
        return primaryPhotoSecret;
    }

    public String getPrimaryPhotoServer() {
        return primaryPhotoServer;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(url);
        dest.writeString(owner);
        dest.writeString(username);
        dest.writeInt(iconServer);
        dest.writeInt(iconFarm);
        dest.writeString(primaryPhotoId);
        dest.writeString(dateCreated);
        dest.writeString(dateUpdated);
        dest.writeInt(countPhotos);
        dest.writeInt(countVideos);
        dest.writeInt(countViews);
        dest.writeInt(countComments);
        // writeParcelable records the class name before the contents, which lets readParcelable
        // rebuild Title and Description, or null, on the other side.
        dest.writeParcelable(title, flags);
        dest.writeParcelable(description, flags);
        dest.writeString(primaryPhotoServer);
        dest.writeInt(primaryPhotoFarm);
        dest.writeString(primaryPhotoSecret);
        // Flags are written as single bytes, 1 or 0, and read back as nonzero means true.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(path);
        dest.writeInt(type);
        dest.writeInt(position);
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeByte((byte) (hidden ? 1 : 0));
    }

    /**
     * Only id, url, title, type and hidden can be set. Every other field keeps Java defaults:
     * counts and farm 0, flags false, and the primary-photo strings, path and description null.
     */
    @SuppressWarnings("UnusedReturnValue")
    public static final class Builder {
        private String id;
        private String url;
        private Title title;
        private int type;
        private boolean hidden;

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setHidden(boolean hidden) {
            this.hidden = hidden;
            return this;
        }

        public Gallery build() {
            return new Gallery(this);
        }


        /**
         * Wraps the plain string in a new Title object, whose content getName reads back later.
         */
        public Builder setTitle(String title) {
            this.title = new Title(title);
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
    }
}
