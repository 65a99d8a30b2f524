/*
 * Shows an endlessly scrolling grid of wallpaper photos with ad views mixed in. On first creation
 * the presenter runs a search and answers through showCollection. showCollection copies the
 * results, puts a photo-of-the-day entry first when UnsplashCache holds one, lets the presenter
 * place ads, then refreshes the adapter on a later main-thread pass. When the scroll listener
 * calls onLoadMore, PhotoScrollListener asks the presenter for a page, which arrives through
 * appendResults and is added to the existing adapter. The photos list and the presenter live in
 * fields, so a rebuilt view can show them again without a new search.
 */
package com.telvatro.everydaywallpaper.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.telvatro.everydaywallpaper.adapter.AlbumAdapter;
import com.telvatro.everydaywallpaper.animation.GridItemAnimator;
import com.telvatro.everydaywallpaper.base.BaseFragment;
import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.dataobject.Photo;
import com.telvatro.everydaywallpaper.dataobject.unsplash.UnsplashImageData;
import com.telvatro.everydaywallpaper.presenter.PhotoSearchPresenter;
import com.telvatro.everydaywallpaper.presenter.impl.WallpaperSearchPresenter;
import com.telvatro.everydaywallpaper.pro.R;
import com.telvatro.everydaywallpaper.utils.EndlessRecyclerScrollListener;
import com.telvatro.everydaywallpaper.utils.GridAutofitLayoutManager;
import com.telvatro.everydaywallpaper.utils.UnsplashCache;
import com.telvatro.everydaywallpaper.utils.ViewFactory;

import java.util.ArrayList;
import java.util.List;

public class PhotoFragment extends BaseFragment implements PhotoSearchPresenter.SearchCallback, ViewFactory {

    private RecyclerView recycler;
    GridAutofitLayoutManager layoutManager;
    AlbumAdapter adapter;
    /**
     * Null until showCollection first runs; appendResults then extends it in place.
     */
    List<EverydayImage> photos;
    PhotoSearchPresenter presenter;
    private SparseArray<View> viewCache;
    /**
     * Latest column count from the layout manager's span count listener, returned by getCount.
     */
    private int spanCount;
    ProgressBar progressBar;
    /**
     * Kept across view rebuilds: setupRecycler reuses this listener with the new layout manager
     * instead of creating a second one.
     */
    private EndlessRecyclerScrollListener scrollListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        recycler = (RecyclerView) view.findViewById(R.id.homeRecycler);
        progressBar = (ProgressBar) view.findViewById(R.id.bottom_progress);
        setupRecycler();
        // A fresh cache for each new view, so ad views from an earlier view are not reused.
        viewCache = new SparseArray<>();
        // A kept presenter with results means a rebuilt view does not search again.
        if (presenter == null || photos == null) {
            presenter = new WallpaperSearchPresenter(this);
            presenter.searchPhotos("142338135-72157682618614000");
        }
        return view;
    }

    /**
     * Builds a new layout manager and an empty adapter for the current view; items arrive later
     * through notifyAdapter, notifyDataChanged or appendResults.
     */
    void setupRecycler() {
        recycler.setHasFixedSize(true);
        layoutManager = new GridAutofitLayoutManager(getContext(), dpToPx(180));
        recycler.setLayoutManager(layoutManager);
        recycler.setItemAnimator(new GridItemAnimator());
        // PhotoSpanSizeLookup reads layoutManager and adapter from this fragment; adapter is
        // assigned below, before setAdapter lets the recycler lay out.
        layoutManager.setSpanSizeLookup(new PhotoSpanSizeLookup(this));
        if (scrollListener == null) {
            scrollListener = new PhotoScrollListener(this, layoutManager);
        } else {
            scrollListener.setLayoutManager(layoutManager);
        }
        recycler.addOnScrollListener(scrollListener);
        layoutManager.setSpanCountListener(spanCount -> PhotoFragment.this.spanCount = spanCount);
        adapter = new AlbumAdapter(getActivity(), new ArrayList<>(), this);
        recycler.setAdapter(adapter);
    }

    /**
     * Also hides the bottom progress bar that PhotoScrollListener shows while a page loads.
     */
    @Override
    public void hideProgress() {
        super.hideProgress();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public int getCount() {
        return spanCount;
    }

    @Override
    public void notifyDataChanged() {
        // Hands the whole photos list to the adapter, but only while the view is ready.
        if (!isViewReady()) return;
        adapter.setImages(photos);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Photos already held from before the view was rebuilt are shown again here; a first
        // creation waits for showCollection instead.
        if (photos == null) return;
        notifyAdapter();
    }

    @Override
    public void showResults(List<? extends EverydayImage> photos) {
    }

    @Override
    public void appendResults(List<? extends EverydayImage> photos) {
        // Each appended UnsplashImageData gets size 0 before it is stored.
        for (EverydayImage photo : photos) {
            if (photo instanceof UnsplashImageData) {
                ((UnsplashImageData) photo).setSize(0);
            }
        }
        // Only the new tail goes to the adapter. For example, with 31 items held and 30 arriving,
        // appendFrom(31) sends the items at positions 31 to 60.
        int oldSize = this.photos.size();
        this.photos.addAll(photos);
        appendFrom(oldSize);
    }

    @Override
    public void showCollection(List<? extends EverydayImage> p) {
        if (!isViewReady()) return;
        // Replaces any earlier list with a mutable copy of the new results.
        photos = new ArrayList<>(p);
        UnsplashImageData unsplashImageData = UnsplashCache.getCachedData();
        // When a cached daily image exists, it goes in at index 0 as a Photo built from its id and
        // its regular and thumb URLs, with position 5 and the photo-of-the-day title.
        if (unsplashImageData != null) {
            photos.add(0, new Photo.Builder()
                    .withId(unsplashImageData.getImageId())
                    .withTitle(getString(R.string.photo_of_the_day))
                    .withPosition(5)
                    .withUrlH(unsplashImageData.getUrls().getRegular())
                    .withUrlT(unsplashImageData.getUrls().getThumb())
                    .build());
        }
        // The presenter gets 1 as its start index, after the first entry, which is the photo of
        // the day when one was inserted.
        presenter.fillAdViewsAt(getContext(), 1, viewCache, photos);
        notifyAdapter();
    }

    @Override
    public View createView(int index, int viewType) {
        View cached = viewCache.get(viewType);
        if (cached != null) return cached;
        View nativeAd = presenter.getAdView(viewType, view -> {
            viewCache.put(viewType, view);
            adapter.notifyItemChanged(index);
        });
        viewCache.put(viewType, nativeAd);
        return nativeAd;
    }

    void notifyAdapter() {
        // Runs on the main thread after the current layout work. When shuffleAds returns false,
        // the adapter gets the list directly; a true result skips setImages here. Either way the
        // grid then scrolls back to the first item.
        recycler.post(() -> {
            if (!presenter.shuffleAds(photos)) {
                adapter.setImages(photos);
            }
            layoutManager.scrollToPosition(0);
        });
    }

    // Even and odd pages are loaded from two different collections
    String buildUrl(int page) {
        String url;
        // Example: pages 2 and 4 use the first collection, pages 1 and 3 the second; each request
        // asks for 30 photos, newest first.
        if (page % 2 == 0) {
            url = "https://api.unsplash.com/collections/343012/photos?client_id=YOUR_UNSPLASH_ACCESS_KEY&per_page=30&order_by=latest";
        } else {
            url = "https://api.unsplash.com/collections/2180676/photos?client_id=YOUR_UNSPLASH_ACCESS_KEY&per_page=30&order_by=latest";
        }
        return url;
    }

    private void appendFrom(int prevSize) {
        // Copies photos from prevSize to the end; when nothing was added, the adapter receives an
        // empty list.
        List<EverydayImage> items = new ArrayList<>();
        for (int i = prevSize; i < photos.size(); i++) {
            items.add(photos.get(i));
        }
        adapter.appendImages(items);
    }
}
