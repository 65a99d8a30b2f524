/*
 * Lazily created singleton loader that builds a new full-width banner AdView for each request. It
 * starts the load with a BannerAdListener, which handles fallback and delivery.
 */
package com.telvatro.everydaywallpaper.presenter;

import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerAdLoader extends AdLoader {

    private static BannerAdLoader instance;

    /**
     * Banners take the full width of their slot.
     */
    private int width = AdSize.FULL_WIDTH;

    public static BannerAdLoader getInstance() {
        if (instance == null) {
            instance = new BannerAdLoader();
        }
        return instance;
    }

    @Override
    String getPrimaryUnitId() {
        return "YOUR_BANNER_AD_UNIT_ID_PRIMARY";
    }

    @Override
    String getSecondaryUnitId() {
        return "YOUR_BANNER_AD_UNIT_ID_SECONDARY";
    }

    @Override
    String getTertiaryUnitId() {
        return "YOUR_BANNER_AD_UNIT_ID_TERTIARY";
    }

    @Override
    public void requestAd(final String unitId, final AdViewListener listener) {
        final AdView adView = new AdView(context);
        adView.setVisibility(View.GONE);
        // The listener is attached before loadAd so that both outcomes reach the fallback and
        // delivery logic.
        adView.setAdListener(new BannerAdListener(this, adView, unitId, listener));

        AdRequest.Builder request = new AdRequest.Builder();
        // Registers a test device id on every request built here.
        request.addTestDevice("YOUR_TEST_DEVICE_ID");
        AdRequest adRequest = request.build();
        adView.setAdUnitId(unitId);
        // The secondary unit gets a banner 90 high; primary, tertiary and any other id get 250.
        int height = isSecondaryId(unitId) ? 90 : 250;
        AdSize adSize = new AdSize(width, height);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }
}
