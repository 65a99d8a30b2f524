/*
 * Presenter contract for screens that mix ad views into image lists. It covers filling and
 * shuffling ad slots in a list of EverydayImage, and handing out single ad views by position,
 * either directly or later through an AdLoader.AdViewListener.
 */
package com.telvatro.everydaywallpaper.presenter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.telvatro.everydaywallpaper.base.Presenter;
import com.telvatro.everydaywallpaper.base.UiView;
import com.telvatro.everydaywallpaper.dataobject.EverydayImage;

import java.util.List;

public interface AdViewProvider extends Presenter {
    void fillAdViews(Context context, SparseArray<View> sparseArray, List<EverydayImage> everydayImages);
    void fillAdViewsAt(Context context, int startAt, SparseArray<View> sparseArray, List<EverydayImage> everydayImages);
    boolean shuffleAds(List<EverydayImage> everydayImages);

    View getAdView(int position, AdLoader.AdViewListener listener);
    View getAltAdView(int position, AdLoader.AdViewListener listener);
    void fillAltAdViews(Context context, SparseArray<View> sparseArray, List<EverydayImage> everydayImages);

    /**
     * Implemented by the view. getCount supplies the spacing used when shuffling, and
     * notifyDataChanged is called after the list has been reordered.
     */
    interface DataSource extends UiView {
        void notifyDataChanged();
        int getCount();
    }

}
