/*
 * Shows one gallery image in a PhotoView. onCreateView inflates the layout, finds the progress bar
 * and the photo view, then asks the item's loader to fill the view. ImageLoadListener hides the
 * progress bar when loading ends. The item is held in a field rather than in the arguments, so
 * setItem has to run before the view is created.
 */
package com.telvatro.everydaywallpaper.scrollgalleryview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.github.chrisbanes.photoview.PhotoView;
import com.telvatro.everydaywallpaper.base.BaseFragment;
import com.telvatro.everydaywallpaper.pro.R;

public class ImageFragment extends BaseFragment {

    private HackyViewPager viewPager;

    /**
     * Package-private so that ImageLoadListener can change these views directly.
     */
    ProgressBar progressBar;
    PhotoView photoView;
    private GalleryItem galleryItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = inflater.inflate(R.layout.image_fragment,
                container, false);

        progressBar = rootView
                .findViewById(R.id.progressBar);
        photoView = rootView
                .findViewById(R.id.backgroundImage);
        viewPager = getActivity().
                findViewById(R.id.viewPager);
        loadImage();

        return rootView;
    }


    private void loadImage() {
        // With no item nothing is loaded, and the progress bar stays visible.
        if (galleryItem != null) {
            galleryItem.getLoader().load(getActivity(), photoView, new ImageLoadListener(this));
        }
    }

    /**
     * Must be called before the fragment's view is created, otherwise loadImage finds nothing.
     * The page keeps its item when its activity is recreated, as on rotation.
     */
    public void setItem(GalleryItem galleryItem) {
        this.galleryItem=galleryItem;
        setRetainInstance(true);
    }

    final void onRestoreViewState(Bundle savedInstanceState) {

    }
}
