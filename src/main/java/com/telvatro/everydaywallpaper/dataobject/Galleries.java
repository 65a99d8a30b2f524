/*
 * Wraps the list Gson maps from the "gallery" key. The list starts empty, and isEmpty also treats
 * a null list, as a JSON null would leave, as empty.
 */
package com.telvatro.everydaywallpaper.dataobject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Galleries {

    @Expose
    @SerializedName("gallery")
    private List<Gallery> galleryList = new ArrayList<>();

    public List<Gallery> getGalleries() {
        return galleryList;
    }

    public boolean isEmpty() {
        return getGalleries() == null || getGalleries().size() == 0;
    }
}
