/*
 * Lists the user's galleries in a grid, or shows a placeholder layout with an add button when
 * there are none. onCreateView inflates the views and builds the presenter with this fragment as
 * its callback. onResume then asks the presenter to load, and the presenter answers through
 * showLocalGalleries or showEmpty, which switch which of the two views is visible. Both the add
 * button and the add menu entry open the gallery-creation screen, and loading on every resume
 * refreshes the list when the user comes back.
 */
package com.telvatro.everydaywallpaper.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.telvatro.everydaywallpaper.activity.CreateGallary;
import com.telvatro.everydaywallpaper.adapter.CategoryAdapter;
import com.telvatro.everydaywallpaper.base.BaseFragment;
import com.telvatro.everydaywallpaper.dataobject.Gallery;
import com.telvatro.everydaywallpaper.presenter.GalleryListPresenter;
import com.telvatro.everydaywallpaper.presenter.impl.GalleryListPresenterImpl;
import com.telvatro.everydaywallpaper.pro.R;
import com.telvatro.everydaywallpaper.utils.GridAutofitLayoutManager;

import java.util.List;

public class AlbumsFragment extends BaseFragment implements GalleryListPresenter.GalleryCallback {

    RelativeLayout noAlbumLayout;
    GalleryListPresenter presenter;
    Button addButton;
    private CategoryAdapter adapter;
    private RecyclerView recyclerView;
    private GridAutofitLayoutManager layoutManager;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_myalbums, container, false);
        recyclerView = view.findViewById(R.id.homeRecycler);
        noAlbumLayout = view.findViewById(R.id.no_album_layout);
        addButton = view.findViewById(R.id.btn_add);
        addButton.setOnClickListener(new AddAlbumClickListener(this));
        // The presenter is created here, so onResume, which calls it, depends on onCreateView
        // having run first.
        presenter = new GalleryListPresenterImpl(this);

        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_add_album, menu);
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        if (searchItem != null) {
            // The add-album menu carries a search entry that this screen hides; the null check
            // covers a menu without it.
            searchItem.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            startActivity(CreateGallary.createIntent(getContext()));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadGalleries();
    }

    @Override
    public void showLocalGalleries(final List<Gallery> lstGallery) {
        // Skipped when isViewReady() is false, so a late presenter answer does not update the
        // views.
        if (!isViewReady()) {
            return;
        }
        noAlbumLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        showAlbums(lstGallery);
    }

    void showAlbums(List<Gallery> gallery) {
        // Each call builds a fresh layout manager and adapter and replaces the previous ones, so
        // every reload redraws the whole list.
        recyclerView.setHasFixedSize(true);
        layoutManager =
                new GridAutofitLayoutManager(getContext(), dpToPx(180));
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CategoryAdapter(getActivity(), gallery);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showEmpty() {
        if (!isViewReady()) {
            return;
        }
        noAlbumLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }


}
