package com.telvatro.everydaywallpaper.jobSchduler;

import com.telvatro.everydaywallpaper.dataobject.EverydayImage;

/**
 * Holds one wallpaper queued for download together with its position (index out of total) in the
 * batch.
 */
public class WallpaperItem {
    private EverydayImage image;
    private boolean cropped;
    private boolean greyMode;
    private int index;
    private int total;


    public WallpaperItem(EverydayImage image, boolean cropped, boolean greyMode, int index, int total) {
        this.cropped = cropped;
        this.greyMode = greyMode;
        this.index = index;
        this.image = image;
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public int getIndex() {
        return index;
    }

    public EverydayImage getImage() {
        return image;
    }

    public boolean isCropped() {
        return cropped;
    }
}
