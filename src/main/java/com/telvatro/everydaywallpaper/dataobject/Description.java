/*
 * Holds the text Gson maps from a JSON object's "_content" key and copies that one string to and
 * from a Parcel, so it can travel inside a parcelled Gallery.
 */
package com.telvatro.everydaywallpaper.dataobject;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Description implements Parcelable {

    public static final Creator<Description> CREATOR = new DescriptionCreator();
    @Expose
    @SerializedName("_content")
    private String content;

    public Description() {
    }

    protected Description(Parcel in) {
        content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }

}
