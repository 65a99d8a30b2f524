/*
 * Ad callback for one banner request. On failure it asks the BannerAdLoader for the next unit in
 * the fallback chain. On success it makes the hidden AdView visible and passes it to
 * deliverOrQueue.
 */
package com.telvatro.everydaywallpaper.presenter;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class BannerAdListener extends AdListener {
    final BannerAdLoader loader;
    final AdView adView;
    final String adUnitId;
    final AdLoader.AdViewListener listener;

    BannerAdListener(BannerAdLoader loader, AdView adView, String adUnitId, AdLoader.AdViewListener listener) {
        this.loader = loader;
        this.adView = adView;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        loader.loadFallbackAd(adUnitId, listener);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // requestAd creates the view as GONE, so it stays invisible until an ad has actually
        // loaded.
        adView.setVisibility(View.VISIBLE);
        loader.deliverOrQueue(adUnitId, adView, listener);
    }
}
