/*
 * Holds the galleries and photos sections Gson maps from a Flickr JSON response; either may be
 * absent. The two empty checks treat a missing section, or a missing or empty inner list, as
 * empty.
 */
package com.telvatro.everydaywallpaper.dataobject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlickrResponse {

    @Expose
    @SerializedName("galleries")
    private Galleries galleries;
    @Expose
    @SerializedName("photos")
    private Photos photos;

    public Galleries getGalleries() {
        return galleries;
    }

    public Photos getPhotos() {
        return photos;
    }

    public boolean isGalleriesEmpty() {
        return getGalleries() == null || getGalleries().isEmpty();
    }

    public boolean isPhotosEmpty() {
        // Short-circuit order matters: each null check guards the next call, so a missing level
        // returns true instead of throwing.
        return getPhotos() == null || getPhotos().getPhotos() == null ||
                getPhotos().getPhotos().isEmpty();
    }
}
