package com.google.android.gms.ads;

/**
 * Part of the ads stand-in (the ads SDK is not served by any registry): an ad's size in dp; a
 * width of 0 or less fills its parent.
 */
public class AdSize {
    /** The medium rectangle, 300 x 250. */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    /** The width that fills the ad's parent. */
    public static final int FULL_WIDTH = -1;

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
