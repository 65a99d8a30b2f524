package com.telvatro.everydaywallpaper.dataobject.unsplash;

import com.google.gson.annotations.SerializedName;

/**
 * The "urls" block of an Unsplash photo: the same image in several sizes.
 */
public class Urls {
    @SerializedName("full")
    String full;
    @SerializedName("regular")
    String regular;
    @SerializedName("thumb")
    String thumb;

    public String getFull() {
        return full;
    }

    public String getRegular() {
        return regular;
    }

    public String getThumb() {
        return thumb;
    }
}
