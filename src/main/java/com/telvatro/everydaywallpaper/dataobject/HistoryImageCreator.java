/*
 * Parcelable factory for HistoryImage: createFromParcel passes the parcel to HistoryImage's Parcel
 * constructor, and newArray allocates an empty array of the requested size.
 */
package com.telvatro.everydaywallpaper.dataobject;

import android.os.Parcel;
import android.os.Parcelable;

final class HistoryImageCreator implements Parcelable.Creator<HistoryImage> {
    @Override
    public HistoryImage createFromParcel(Parcel in) {
        return new HistoryImage(in);
    }

    @Override
    public HistoryImage[] newArray(int size) {
        return new HistoryImage[size];
    }
}
