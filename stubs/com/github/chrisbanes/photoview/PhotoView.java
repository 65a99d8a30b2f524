package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the zoomable image view (the library is not served by any registry): an image
 * view whose image can be scaled about its centre; setScale(1.1f, ...) shows it slightly zoomed.
 */
public class PhotoView extends ImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Animate is ignored here, unlike PhotoView.
     */
    public void setScale(float scale, boolean animate) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
