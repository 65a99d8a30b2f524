/*
 * Wraps one text value that Gson reads from a "_content" key, and passes it between Android
 * components as a Parcelable made of a single string.
 */
package com.telvatro.everydaywallpaper.dataobject;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Title implements Parcelable {
    /**
     * Android uses this static field, found by the name CREATOR, to rebuild a Title from a parcel.
     */
    public static final Creator<Title> CREATOR = new TitleCreator();
    @Expose
    @SerializedName("_content")
    private String content;

    /**
     * Reads back the single string that writeToParcel writes, so the two methods must stay
     * matched.
     */
    protected Title(Parcel in) {
        content = in.readString();
    }

    public Title(String string) {
        this.content = string;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContent() {
        return this.content;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.content);
    }
}
