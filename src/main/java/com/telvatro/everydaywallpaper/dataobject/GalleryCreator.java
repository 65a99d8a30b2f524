/*
 * Parcelable factory for Gallery: createFromParcel delegates to Gallery's Parcel constructor, and
 * newArray allocates an empty array of the requested size.
 */
package com.telvatro.everydaywallpaper.dataobject;

import android.os.Parcel;
import android.os.Parcelable;

final class GalleryCreator implements Parcelable.Creator<Gallery> {
    @Override
    public Gallery createFromParcel(Parcel in) {
        return new Gallery(in);
    }

    @Override
    public Gallery[] newArray(int size) {
        return new Gallery[size];
    }
}
