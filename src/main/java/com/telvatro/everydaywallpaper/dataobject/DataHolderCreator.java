package com.telvatro.everydaywallpaper.dataobject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unparcels DataHolder through its protected Parcel constructor.
 */
final class DataHolderCreator implements Parcelable.Creator<DataHolder> {
    @Override
    public DataHolder createFromParcel(Parcel in) {
        return new DataHolder(in);
    }

    @Override
    public DataHolder[] newArray(int size) {
        return new DataHolder[size];
    }
}
