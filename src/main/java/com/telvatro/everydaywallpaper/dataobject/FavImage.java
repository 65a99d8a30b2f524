/*
 * Represents a favourite image that is assembled through the nested Builder or rebuilt from a
 * Parcel, and exposed through EverydayImage. url serves as both the URL and the image URL, while
 * thumbnailUrl is kept separately. isSelected always returns false, getPath always returns an
 * empty string and getUser returns null. type is stored as given and returned unchanged by
 * getType, and the Builder is the only public way to create an instance.
 */
package com.telvatro.everydaywallpaper.dataobject;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvatro.everydaywallpaper.dataobject.unsplash.User;

public class FavImage implements Parcelable, EverydayImage {
    /**
     * Android rebuilds parcelled instances through this public static field, which must be named
     * CREATOR.
     */
    public static final Creator<FavImage> CREATOR = new FavImageCreator();
    String id;
    String name;
    String title;
    String url;
    String thumbnailUrl;
    boolean favorite;
    int type;
    int position;

    /**
     * Field order must match writeToParcel exactly: five strings, one byte, then type and position
     * as ints. Reading even one field out of step shifts every later read and yields wrong values
     * or an exception.
     */
    protected FavImage(Parcel in) {
        id = in.readString();
        name = in.readString();
        title = in.readString();
        url = in.readString();
        thumbnailUrl = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        favorite = in.readByte() != 0;
        type = in.readInt();
        position = in.readInt();
    }

    /**
     * Copies each Builder value through the public setters. The Builder has no position, so a
     * built instance reports position 0 unless package code or a Parcel sets it.
     */
    private FavImage(Builder builder) {
        setId(builder.id);
        setName(builder.name);
        setTitle(builder.title);
        setUrl(builder.url);
        setThumbnailUrl(builder.thumbnailUrl);
        setFavorite(builder.favorite);
        setType(builder.type);
    }

    @Override
    public String getId() {
        return id;
    }

    public void setType(int type) {
        this.type = type;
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
        return false;
    }

    @Override
    public boolean isFavorite() {
        return favorite;
    }

    @Override
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    /**
     * Always an empty string rather than null, so callers can use it without a null check.
     */
    @Override
    public String getPath() {
        return "";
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
        // Written as one byte, 1 or 0, because the constructor reads it back with readByte and
        // treats nonzero as true.
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeInt(type);
        dest.writeInt(position);
    }

    /**
     * Collects the values for a FavImage; every setter returns this same builder so calls can
     * chain. Values never set stay null for the strings, false for favorite and 0 for type. Each
     * build call creates a new FavImage from the current values, so one builder can produce
     * several instances.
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

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setFavorite(boolean favorite) {
            this.favorite = favorite;
            return this;
        }

        public FavImage build() {
            return new FavImage(this);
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
