package com.telvatro.everydaywallpaper.dataobject.unsplash;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of Unsplash search results.
 */
public class UnsplashSearchResponse {
    @SerializedName("results")
    private List<UnsplashImageData> results;

    public List<UnsplashImageData> getResults() {
        return results;
    }
}
