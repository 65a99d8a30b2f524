/*
 * Supplies ad views to list screens and repositions ad entries inside an image list. getAdView and
 * getAltAdView choose banner or interstitial style from the page position. They then take a queued
 * view from the matching singleton loader, falling back to the interstitial queue, and start a new
 * load only when nothing is queued and a listener was given. shuffleAds spreads entries of the
 * ad-slot types through the list and tells the DataSource to redraw when anything moved.
 */
package com.telvatro.everydaywallpaper.presenter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.telvatro.everydaywallpaper.base.BasePresenter;
import com.telvatro.everydaywallpaper.dataobject.EverydayImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdPresenter extends BasePresenter implements AdViewProvider {

    private final DataSource dataSource;

    public AdPresenter(DataSource view) {
        super(view);
        dataSource = view;
    }

    /**
     * Returns null when no queued view exists. If a listener was given, the view then arrives
     * later through listener.onViewReady rather than as the return value.
     */
    private View obtainAdView(boolean gridLayout, AdLoader.AdViewListener listener) {
        View result = null;
        if (gridLayout) {
            result = BannerAdLoader.getInstance().pollReadyAd();
        }

        if (result == null) {
            result = InterstitialAdLoader.getInstance().pollReadyAd();
        }

        if (result == null && null != listener) {
            if (gridLayout) {
                BannerAdLoader.getInstance().loadAd(listener);
            } else {
                InterstitialAdLoader.getInstance().loadAd(listener);
            }
        }

        return result;
    }

    /**
     * Does the same lookup as obtainAdView, except that grid layouts poll and load from
     * SecondaryBannerAdLoader.
     */
    private View obtainAltAdView(boolean gridLayout, AdLoader.AdViewListener listener) {
        View result = null;
        if (gridLayout) {
            result = SecondaryBannerAdLoader.getInstance().pollReadyAd();
        }

        if (result == null) {
            result = InterstitialAdLoader.getInstance().pollReadyAd();
        }

        if (result == null && null != listener) {
            if (gridLayout) {
                SecondaryBannerAdLoader.getInstance().loadAd(listener);
            } else {
                InterstitialAdLoader.getInstance().loadAd(listener);
            }
        }

        return result;
    }

    @Override
    public View getAdView(int pagePosition, AdLoader.AdViewListener listener) {
        // Blocks of six positions alternate: 0 to 5 are not grid, 6 to 11 are grid, 12 to 17 are
        // not grid. For example, 7 / 6 = 1, which is odd, so position 7 uses the grid path.
        boolean gridLayout = ((pagePosition / 6) % 2 == 1);
        return obtainAdView(gridLayout, listener);
    }

    @Override
    public void fillAdViewsAt(Context context, int startAt, SparseArray<View> adViews, List<EverydayImage> images) {

    }

    @Override
    public void fillAdViews(Context context, SparseArray<View> adViews, List<EverydayImage> images) {
        fillAdViewsAt(context, 1, adViews, images);
    }

    @Override
    public boolean shuffleAds(List<EverydayImage> images) {
        // dataSource.getCount() is the spacing. With 0 or 1 nothing can be spaced and the list is
        // left untouched; this check also keeps the modulo below from dividing by zero.
        int total = dataSource.getCount();
        if (total <= 1) {
            return false;
        }

        boolean updated = false;
        List<Integer> adIndexes = new ArrayList<>();
        int total2 = images.size();
        // Collects positions whose type is 1, 12, 5 or 6. Those cases break out of the labeled
        // block and reach adIndexes.add; every other type hits continue.
        for (int i = 0; i < total2; ++i) {
            needsPos:
            {
                switch (images.get(i).getType()) {
                    case 1:
                    case 12:
                    case 5:
                    case 6:
                        break needsPos;
                }

                continue;
            }

            adIndexes.add(i);
        }


        for (int i = 0; i < adIndexes.size(); ++i) {
            int imagePos = adIndexes.get(i);

            // moves the i-th entry forward to the nearest position congruent to i modulo the count
            int mod = ((total - 1) * i + imagePos) % total;
            // Example with total 4 and adIndexes [2, 5]. For i 0, mod is 2 % 4 = 2, so position 2
            // swaps with 4 if the list has more than 4 items. For i 1, mod is (3 + 5) % 4 = 0, so
            // that entry stays. A target past the end leaves the entry in place.
            if (mod != 0) {
                int shuffleToPos = imagePos + (total - mod);
                if (shuffleToPos < images.size()) {
                    Collections.swap(images, imagePos, shuffleToPos);
                    updated = true;
                }
            }
        }

        if (updated) {
            dataSource.notifyDataChanged();
        }

        return updated;
    }

    @Override
    public View getAltAdView(int pagePosition, AdLoader.AdViewListener listener) {
        // Alternates by single position: even positions take the grid path and odd ones the
        // interstitial path.
        boolean gridLayout = (pagePosition % 2 == 0);
        return obtainAltAdView(gridLayout, listener);
    }

    @Override
    public void fillAltAdViews(Context context, SparseArray<View> adViews, List<EverydayImage> images) {

    }

    public void refreshView() {

    }
}
