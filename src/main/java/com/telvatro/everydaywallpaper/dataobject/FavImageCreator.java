/*
 * Parcelable factory for FavImage: createFromParcel delegates to FavImage's Parcel constructor,
 * and newArray allocates an empty array of the requested size.
 */
package com.telvatro.everydaywallpaper.dataobject;

import android.os.Parcel;
import android.os.Parcelable;

final class FavImageCreator implements Parcelable.Creator<FavImage> {
    @Override
    public FavImage createFromParcel(Parcel in) {
        return new FavImage(in);
    }

    @Override
    public FavImage[] newArray(int size) {
        return new FavImage[size];
    }
}
