package com.telvatro.everydaywallpaper.dataobject.unsplash;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unparcels UnsplashImageData through its protected Parcel constructor.
 */
final class UnsplashImageDataCreator implements Parcelable.Creator<UnsplashImageData> {
    @Override
    public UnsplashImageData createFromParcel(Parcel in) {
        return new UnsplashImageData(in);
    }

    @Override
    public UnsplashImageData[] newArray(int size) {
        return new UnsplashImageData[size];
    }
}
