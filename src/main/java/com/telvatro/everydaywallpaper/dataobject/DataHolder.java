/*
 * Packs an integer position and a list of EverydayImage values into a Parcel and rebuilds them
 * from one; the public constructor sets only the position.
 */
package com.telvatro.everydaywallpaper.dataobject;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("CanBeFinal")
public class DataHolder implements Parcelable {
    public static final Creator<DataHolder> CREATOR = new DataHolderCreator();
    int position;
    private List<EverydayImage> images;

    public DataHolder(int position) {
        this.position = position;
    }

    /**
     * Reads in the order writeToParcel writes, the int first and then the list; changing one order
     * without the other corrupts the result.
     */
    protected DataHolder(Parcel in) {
        position = in.readInt();
        images = new ArrayList<>();
        in.readList(images, EverydayImage.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeList(images);
    }
}
