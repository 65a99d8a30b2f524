/*
 * Represents an image record that holds an id, a name, a title, a URL and a thumbnail URL, a local
 * path, a type, a position and favourite and selected flags. It is built through the nested
 * Builder or rebuilt from a Parcel, and exposed through EverydayImage. Unlike FavImage, its
 * Builder also carries position, path and selected, so every parcelled field can be set at build
 * time. getImageUrl returns url, and getUser returns null.
 */
package com.telvatro.everydaywallpaper.dataobject;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvatro.everydaywallpaper.dataobject.unsplash.User;

public class HistoryImage implements Parcelable, EverydayImage {
    /**
     * Android rebuilds parcelled instances through this public static field, which must be named
     * CREATOR.
     */
    public static final Creator<HistoryImage> CREATOR = new HistoryImageCreator();
    String id;
    String name;
    String title;
    String url;
    String thumbnailUrl;
    boolean favorite;
    int type;
    int position;
    private String path;
    private boolean selected;

    /**
     * Must read in the order writeToParcel writes: id, name, title, url, thumbnailUrl, favorite,
     * type, position, path, selected. A mismatch shifts every later field.
     */
    protected HistoryImage(Parcel in) {
        id = in.readString();
        name = in.readString();
        title = in.readString();
        url = in.readString();
        thumbnailUrl = in.readString();
        favorite = in.readByte() != 0;
        type = in.readInt();
        position = in.readInt();
        // path and selected come after position, mirroring writeToParcel; a new field has to go at
        // the same point in both methods.
        path = in.readString();
        selected = in.readByte() != 0;
    }

    /**
     * Most values go through the public setters, but path and selected are assigned directly
     * because this class has no setters for them. After build, only a Parcel round trip or code in
     * this class can change them.
     */
    private HistoryImage(Builder builder) {
        setId(builder.id);
        setName(builder.name);
        setTitle(builder.title);
        setUrl(builder.url);
        setThumbnailUrl(builder.thumbnailUrl);
        setFavorite(builder.favorite);
        setType(builder.type);
        setPosition(builder.position);
        this.path = builder.path;
        this.selected = builder.selected;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Public, unlike in FavImage, so callers can reassign the position after build.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    @Override
    public User getUser() {
        return null;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setUrl(String url) {
        this.url = url;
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
        return thumbnailUrl;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(thumbnailUrl);
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeInt(type);
        dest.writeInt(position);
        // Written last, after position, in the same order the Parcel constructor reads them back.
        dest.writeString(path);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    /**
     * Gathers values for a HistoryImage; each setter returns the same builder so calls chain.
     * Unset strings stay null, the booleans false, and type and position 0. build can be called
     * repeatedly, and each call returns a new instance from the current values.
     */
    @SuppressWarnings("UnusedReturnValue")
    public static final class Builder {
        private String id;
        private String name;
        private String title;
        private String url;
        private String thumbnailUrl;
        private boolean favorite;
        private int type;
        private int position;
        private String path;
        private boolean selected;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setFavorite(boolean favorite) {
            this.favorite = favorite;
            return this;
        }

        public HistoryImage build() {
            return new HistoryImage(this);
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setSelected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
    }
}
