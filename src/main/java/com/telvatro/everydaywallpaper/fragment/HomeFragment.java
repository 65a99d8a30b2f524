/*
 * Shows the galleries as category cards, each taking a full row of the grid. onCreateView creates
 * the presenter and calls refresh. The presenter answers through showGalleries, which builds the
 * grid only while the view is ready.
 */
package com.telvatro.everydaywallpaper.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvatro.everydaywallpaper.adapter.CategoryAdapter;
import com.telvatro.everydaywallpaper.base.BaseFragment;
import com.telvatro.everydaywallpaper.dataobject.Gallery;
import com.telvatro.everydaywallpaper.presenter.GalleryListView;
import com.telvatro.everydaywallpaper.presenter.impl.GalleryPresenter;
import com.telvatro.everydaywallpaper.pro.R;
import com.telvatro.everydaywallpaper.utils.GridAutofitLayoutManager;
import com.telvatro.everydaywallpaper.utils.UnsplashCache;

import java.util.List;

public class HomeFragment extends BaseFragment implements GalleryListView.GalleryListCallback {

    private RecyclerView recycler;
    GridAutofitLayoutManager layoutManager;
    GalleryListView presenter;
    private CategoryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        recycler = (RecyclerView) view.findViewById(R.id.homeRecycler);
        presenter = new GalleryPresenter(this);
        presenter.refresh();
        return view;
    }

    @Override
    public void showGalleries(List<Gallery> galleries) {
        // Galleries delivered after the view is gone are ignored.
        if (!isViewReady()) return;
        UnsplashCache.getCachedData();
        setupGrid(galleries);
    }

    void setupGrid(List<Gallery> items) {
        recycler.setHasFixedSize(true);
        // Whatever column count the auto-fit manager derives from the 1 px hint,
        // HomeSpanSizeLookup makes every item span all of it.
        layoutManager = new GridAutofitLayoutManager(getContext(), 1);
        // The lookup reads layoutManager from this fragment, so the field is assigned before the
        // lookup is attached.
        layoutManager.setSpanSizeLookup(new HomeSpanSizeLookup(this));
        recycler.setLayoutManager(layoutManager);
        adapter = new CategoryAdapter(getActivity(), items);
        recycler.setAdapter(adapter);
    }

}
