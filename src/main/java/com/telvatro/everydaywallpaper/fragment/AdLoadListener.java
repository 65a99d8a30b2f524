/*
 * Ad listener that ends the fragment's loading state once the ad request settles. A failed load
 * only hides progress, while a successful load first makes the hidden ad view visible.
 */
package com.telvatro.everydaywallpaper.fragment;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class AdLoadListener extends AdListener {
    final NativeAdFragment fragment;
    final AdView adView;

    AdLoadListener(NativeAdFragment fragment, AdView adView) {
        this.fragment = fragment;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        fragment.hideProgress();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        adView.setVisibility(View.VISIBLE);
        fragment.hideProgress();
    }
}
