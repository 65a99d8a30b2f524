/*
 * Parcelable factory for Description: createFromParcel hands the parcel to Description's Parcel
 * constructor, and newArray allocates an empty array of the requested size.
 */
package com.telvatro.everydaywallpaper.dataobject;

import android.os.Parcel;
import android.os.Parcelable;

final class DescriptionCreator implements Parcelable.Creator<Description> {
    @Override
    public Description createFromParcel(Parcel in) {
        return new Description(in);
    }

    @Override
    public Description[] newArray(int size) {
        return new Description[size];
    }
}
