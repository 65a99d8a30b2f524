package com.telvatro.everydaywallpaper.dataobject.unsplash;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.telvatro.everydaywallpaper.dataobject.EverydayImage;

import java.util.Map;

/**
 * One Unsplash photo as the API returns it. The wallpaper is the "full" size, the list tile the
 * "thumb" size, and getImageUrl the download location that is pinged when the photo is used.
 */
public class UnsplashImageData implements EverydayImage {
    public static final Creator<UnsplashImageData> CREATOR = new UnsplashImageDataCreator();

    @SerializedName("id")
    private String id;
    @SerializedName("description")
    private String description;
    @SerializedName("urls")
    private Urls urls;
    @SerializedName("links")
    private Map<String, String> links;
    @SerializedName("user")
    private User user;
    private boolean favorite;
    private int size;

    /**
     * Read order mirrors writeToParcel.
     */
    protected UnsplashImageData(Parcel in) {
        id = in.readString();
        description = in.readString();
        urls = new Urls();
        urls.full = in.readString();
        urls.regular = in.readString();
        urls.thumb = in.readString();
        links = in.readHashMap(String.class.getClassLoader());
        user = in.readParcelable(User.class.getClassLoader());
        favorite = in.readByte() != 0;
        size = in.readInt();
    }

    @Override
    public String getId() {
        return id;
    }

    public String getImageId() {
        return id;
    }

    @Override
    public String getName() {
        return description;
    }

    @Override
    public String getUrl() {
        return urls == null ? null : urls.getFull();
    }

    public Urls getUrls() {
        return urls;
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
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public User getUser() {
        return user;
    }

    @Override
    public String getThumbnailUrl() {
        return urls == null ? null : urls.getThumb();
    }

    @Override
    public String getPath() {
        return null;
    }

    @Override
    public int getPosition() {
        return 0;
    }

    @Override
    public String getImageUrl() {
        return links == null ? null : links.get("download_location");
    }

    /**
     * The size decides the tile's type in the lists.
     */
    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public int getType() {
        return size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(description);
        dest.writeString(getUrl());
        dest.writeString(urls == null ? null : urls.getRegular());
        dest.writeString(getThumbnailUrl());
        dest.writeMap(links);
        dest.writeParcelable(user, flags);
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeInt(size);
    }
}
