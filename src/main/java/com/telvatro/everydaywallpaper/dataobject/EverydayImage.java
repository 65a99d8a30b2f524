/*
 * Defines the common image view that FavGallery, FavImage, Gallery and HistoryImage implement:
 * identity, URLs, local path, selection and favourite flags, list position, type, and Parcelable
 * support.
 */
package com.telvatro.everydaywallpaper.dataobject;

import android.os.Parcelable;

import com.telvatro.everydaywallpaper.dataobject.unsplash.User;

public interface EverydayImage extends Parcelable {

    public String getId();

    public String getName();

    public String getUrl();

    public boolean isSelected();

    public boolean isFavorite();

    public User getUser();

    public String getThumbnailUrl();

    public String getPath();

    int getPosition();

    public String getImageUrl();

    void setFavorite(boolean favorite);

    int getType();

}
