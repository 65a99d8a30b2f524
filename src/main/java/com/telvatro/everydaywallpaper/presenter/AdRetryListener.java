/*
 * Ad callback for InterstitialAdLoader requests that reacts only to failure, asking the loader to
 * try the next unit in its fallback chain with the same listener. A successful load is not handled
 * here.
 */
package com.telvatro.everydaywallpaper.presenter;

import com.google.android.gms.ads.AdListener;

class AdRetryListener extends AdListener {
    final InterstitialAdLoader loader;
    final String adUnitId;
    final AdLoader.AdViewListener listener;

    AdRetryListener(InterstitialAdLoader loader, String adUnitId, AdLoader.AdViewListener listener) {
        this.loader = loader;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        loader.loadFallbackAd(adUnitId, listener);
    }
}
