/*
 * Represents a gallery entry that is filled through setters, carried in a Parcel and exposed
 * through EverydayImage. The single url field serves as the full, thumbnail and image URL, getUser
 * returns null and getType is fixed at 0. title backs both getId and getDisplayTitle, and the Long
 * id is stored and parcelled but read by no getter here.
 */
package com.telvatro.everydaywallpaper.dataobject;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvatro.everydaywallpaper.dataobject.unsplash.User;

public class FavGallery implements EverydayImage, Parcelable {
    /**
     * Android rebuilds parcelled instances through this public static field, which must be named
     * CREATOR.
     */
    public static final Creator<FavGallery> CREATOR = new FavGalleryCreator();
    private Long id;
    private String title;
    private String url;
    private String path;
    private boolean selected;
    private boolean favorite;
    private String name;
    /**
     * Package-private with no setter, so outside the Parcel only code in this package changes it;
     * otherwise it stays 0.
     */
    int position;

    public FavGallery() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, title, url, path, selected, favorite,
     * name, position. The booleans come back from bytes, where nonzero means true.
     */
    protected FavGallery(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        title = in.readString();
        url = in.readString();
        path = in.readString();
        selected = in.readByte() != 0;
        favorite = in.readByte() != 0;
        name = in.readString();
        position = in.readInt();
    }

    @Override
    public String getId() {
        return title;
    }

    public void setId(Long id) {
        this.id = id;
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

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public User getUser() {
        return null;
    }

    public void setUrl(String url) {
        this.url = url;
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
        return url;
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
        return 0;
    }

    public String getDisplayTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value's type, so a null id round-trips; writeLong takes a primitive
        // and would throw when unboxing null.
        dest.writeValue(id);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(path);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeString(name);
        dest.writeInt(position);
    }
}
