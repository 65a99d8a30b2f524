/*
 * Parcelable factory for FavGallery: createFromParcel passes the parcel to FavGallery's Parcel
 * constructor, and newArray allocates an empty array of the requested size.
 */
package com.telvatro.everydaywallpaper.dataobject;

import android.os.Parcel;
import android.os.Parcelable;

final class FavGalleryCreator implements Parcelable.Creator<FavGallery> {
    @Override
    public FavGallery createFromParcel(Parcel in) {
        return new FavGallery(in);
    }

    @Override
    public FavGallery[] newArray(int size) {
        return new FavGallery[size];
    }
}
