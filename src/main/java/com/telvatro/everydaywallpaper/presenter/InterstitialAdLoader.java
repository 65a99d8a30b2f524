package com.telvatro.everydaywallpaper.presenter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Loads the full-width ad views used between list pages. A view is handed out as soon as it is
 * requested and shows its ad when loaded; only a failure is listened for, moving on to the next
 * unit in the fallback chain.
 */
public class InterstitialAdLoader extends AdLoader {
    private static InterstitialAdLoader instance;

    /**
     * Created on first use and never replaced, so every caller shares one loader and its fallback
     * chain.
     */
    public static InterstitialAdLoader getInstance() {
        if (instance == null) {
            instance = new InterstitialAdLoader();
        }
        return instance;
    }

    @Override
    String getPrimaryUnitId() {
        return "YOUR_INTERSTITIAL_AD_UNIT_ID_PRIMARY";
    }

    @Override
    String getSecondaryUnitId() {
        return "YOUR_INTERSTITIAL_AD_UNIT_ID_SECONDARY";
    }

    @Override
    String getTertiaryUnitId() {
        return "YOUR_INTERSTITIAL_AD_UNIT_ID_TERTIARY";
    }

    @Override
    void requestAd(String unitId, AdViewListener listener) {
        AdView adView = new AdView(context);
        // The listener is set before loadAd, so even an early failure reaches AdRetryListener and
        // moves the chain on to the next unit.
        adView.setAdListener(new AdRetryListener(this, unitId, listener));
        adView.setAdUnitId(unitId);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.loadAd(new AdRequest.Builder().build());
        // The view is handed out or queued as soon as the load starts, not when it finishes. It
        // shows its ad by itself once loaded.
        deliverOrQueue(unitId, adView, listener);
    }
}
