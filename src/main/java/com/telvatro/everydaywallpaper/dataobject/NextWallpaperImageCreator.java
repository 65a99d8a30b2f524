package com.telvatro.everydaywallpaper.dataobject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unparcels NextWallpaperImage through its protected Parcel constructor.
 */
final class NextWallpaperImageCreator implements Parcelable.Creator<NextWallpaperImage> {
    @Override
    public NextWallpaperImage createFromParcel(Parcel in) {
        return new NextWallpaperImage(in);
    }

    @Override
    public NextWallpaperImage[] newArray(int size) {
        // Required by Parcelable.Creator for typed arrays. The slots start null.
        return new NextWallpaperImage[size];
    }
}
