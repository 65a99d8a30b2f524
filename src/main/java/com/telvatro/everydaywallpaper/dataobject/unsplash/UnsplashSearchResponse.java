package com.telvatro.everydaywallpaper.dataobject.unsplash;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of Unsplash search results.
 */
public class UnsplashSearchResponse {
    @SerializedName("total_pages")
    private int totalPages;
    @SerializedName("results")
    private List<UnsplashImageData> results;

    public int getTotalPages() {
        return totalPages;
    }

    public List<UnsplashImageData> getResults() {
        return results;
    }
}
