/*
 * Gson target for a JSON object whose "photo" array becomes a list of Photo objects. The list
 * starts empty, so getPhotos returns an empty list when the key is absent.
 */
package com.telvatro.everydaywallpaper.dataobject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Photos {

    @Expose
    @SerializedName("photo")
    private List<Photo> photos = new ArrayList<>();

    /**
     * Returns the live list, not a copy.
     */
    public List<Photo> getPhotos() {
        return this.photos;
    }
}
