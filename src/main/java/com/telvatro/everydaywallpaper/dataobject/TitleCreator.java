/*
 * Parcelable factory for Title: createFromParcel delegates to Title's Parcel constructor, and
 * newArray allocates an empty array of the requested size.
 */
package com.telvatro.everydaywallpaper.dataobject;

import android.os.Parcel;
import android.os.Parcelable;

final class TitleCreator implements Parcelable.Creator<Title> {
    @Override
    public Title createFromParcel(Parcel in) {
        return new Title(in);
    }

    @Override
    public Title[] newArray(int size) {
        return new Title[size];
    }
}
