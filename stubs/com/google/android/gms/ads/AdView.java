package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Part of the ads stand-in: there is no ad network here, so a loaded ad is a plain grey
 * placeholder marked "Ad" at the requested size. loadAd needs a size and a unit id, as the real
 * view does, and tells the listener on the main thread.
 */
public class AdView extends TextView {
    private AdListener listener;
    private AdSize size;
    private String unitId;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
        setTextColor(Color.rgb(0x42, 0x42, 0x42));
        setText("Ad");
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdSize(AdSize size) {
        this.size = size;
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void loadAd(AdRequest request) {
        if (size == null || unitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (size.height * density));
        if (size.width > 0) {
            setMinimumWidth((int) (size.width * density));
        }
        // The request is ignored and the load never fails, unlike the SDK's network fetch.
        post(() -> {
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }
}
