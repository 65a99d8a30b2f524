/*
 * Shows one medium-rectangle ad inside the ad_cont container of its layout. The AdView starts
 * hidden. AdLoadListener shows it and hides the fragment's progress when the request succeeds, or
 * only hides progress when it fails.
 */
package com.telvatro.everydaywallpaper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.telvatro.everydaywallpaper.base.BaseFragment;
import com.telvatro.everydaywallpaper.pro.R;

public class NativeAdFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ad, container, false);
        AdView adView = new AdView(getContext());
        // Kept hidden so nothing shows until AdLoadListener sees a successful load.
        adView.setVisibility(View.GONE);
        adView.setAdListener(new AdLoadListener(this, adView));
        AdRequest.Builder builder = new AdRequest.Builder();
        // Requests sent from the device with this ID are served test ads.
        builder.addTestDevice("61736dnfdmf;f0E329D9CFEE05680E06D28E092D");
        AdRequest adRequest = builder.build();
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(getString(R.string.ad_unit_google_native_rewards));
        adView.loadAd(adRequest);
        RelativeLayout adContainer = (RelativeLayout) view.findViewById(R.id.ad_cont);
        // Clearing first leaves the new AdView as the container's only child.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        return view;
    }
}
