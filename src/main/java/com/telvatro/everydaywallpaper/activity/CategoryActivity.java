/*
 * Lets the user choose which galleries to keep as favourites. onCreate builds an adapter over the
 * images list, reads the saved favourite galleries from WallpaperDatabase, and asks
 * GalleryListPresenterImpl to load galleries. Results come back through showGalleries,
 * showLocalGalleries or showEmpty. Each of these adds to the same list, re-marks favourites and
 * notifies the adapter. The local and empty callbacks also put a favourites entry at index 0 and
 * refresh the GalleryPresenter. The menu toggles select-all, and on OK it saves the selection
 * unless fewer than two items are chosen.
 */
package com.telvatro.everydaywallpaper.activity;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.telvatro.everydaywallpaper.dataobject.FavGallery;
import com.telvatro.everydaywallpaper.dataobject.Gallery;
import com.telvatro.everydaywallpaper.pro.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends com.telvatro.everydaywallpaper.base.BaseActivity implements com.telvatro.everydaywallpaper.presenter.GalleryListPresenter.GalleryCallback, com.telvatro.everydaywallpaper.presenter.GalleryListView.GalleryListCallback {
    private List<com.telvatro.everydaywallpaper.dataobject.EverydayImage> images;
    private com.telvatro.everydaywallpaper.db.WallpaperDatabase database;
    private List<FavGallery> favourites;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private com.telvatro.everydaywallpaper.adapter.ImageAdapter adapter;
    private Toolbar toolbar;
    private RelativeLayout container;
    private com.telvatro.everydaywallpaper.presenter.GalleryListPresenter galleryLoader;
    private com.telvatro.everydaywallpaper.presenter.GalleryListView favouritesLoader;

    /**
     * Pick favourite values from DB
     */
    private void markFavourites() {
        // When no favourites are saved, every item is selected. Otherwise an item is flagged when
        // its id matches a saved id, ignoring case. Items with no match keep their current flag,
        // because nothing is cleared here.
        if (favourites.isEmpty()) {
            selectAll(true);
        } else {
            for (FavGallery gallery : favourites) {
                for (com.telvatro.everydaywallpaper.dataobject.EverydayImage img : images) {
                    if (img.getId().equalsIgnoreCase(gallery.getId())) {
                        img.setFavorite(true);
                    }
                }
            }
        }

    }

    /**
     * Sets the same favourite flag on every item, including the favourites entry at index 0 when
     * it is present.
     */
    private void selectAll(boolean select) {

        for (com.telvatro.everydaywallpaper.dataobject.EverydayImage image : images) {
            image.setFavorite(select);
        }

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void showGalleries(List<Gallery> images) {
        com.telvatro.everydaywallpaper.utils.UnsplashCache.getCachedData();
        // The size before appending decides the notification. From an empty list the whole set is
        // refreshed; otherwise only the new range is announced. For example, 10 existing items
        // plus 5 new ones gives notifyItemRangeInserted(10, 5).
        int originalLength = this.images.size();
        this.images.addAll(images);
        markFavourites();

        if (originalLength == 0) {
            this.adapter.notifyDataSetChanged();
        } else {
            this.adapter.notifyItemRangeInserted(originalLength, images.size());
        }
    }

    @Override
    public void showLocalGalleries(List<Gallery> images) {

        int originalLength = this.images.size();

        // A synthetic favourites entry with a fixed id, type 1 and an empty URL goes in at index
        // 0, ahead of the local galleries. Every item already in the list shifts down by one.
        this.images.add(0, new Gallery.Builder()
                .setId("xxxxfavimagesxxx")
                .setTitle(getString(R.string.title_favourite))
                .setType(1)
                .setUrl("").build());

        this.images.addAll(images);
        markFavourites();

        // A full refresh happens only when the list started empty. Otherwise the change is
        // reported from originalLength for the number of local galleries added.
        if (originalLength == 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRangeChanged(originalLength, images.size());
        }
        // The favourites loader is refreshed only after the list has been updated and announced.
        favouritesLoader.refresh();
    }


    @Override
    public void showEmpty() {

        this.images.size();

        // Even with no galleries at all, the favourites entry is inserted at index 0 and announced
        // as a single insertion.
        this.images.add(0, new Gallery.Builder()
                .setId("xxxxfavimagesxxx")
                .setTitle(getString(R.string.title_favourite))
                .setType(1)
                .setUrl("").build());

        markFavourites();

        adapter.notifyItemInserted(0);

        favouritesLoader.refresh();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared layout's floating action button is hidden on this screen.
        findViewById(R.id.fab).setVisibility(View.GONE);
        container = (RelativeLayout) findViewById(R.id.container_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar, getString(R.string.personalize));
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The list and its adapter must exist before loading starts, because every presenter
        // callback appends to images and notifies adapter.
        images = new ArrayList<>();
        adapter = new com.telvatro.everydaywallpaper.adapter.ImageAdapter(this, images);
        recyclerView.setAdapter(adapter);
        database = com.telvatro.everydaywallpaper.db.WallpaperDatabase.getInstance();
        // Saved favourites are read once here. markFavourites compares items against this
        // snapshot.
        favourites = database.getFavGalleries();


        // Both presenters are built after images, adapter and favourites, since the callbacks use
        // those fields and favouritesLoader.
        this.galleryLoader = new com.telvatro.everydaywallpaper.presenter.impl.GalleryListPresenterImpl(this);
        this.favouritesLoader = new com.telvatro.everydaywallpaper.presenter.impl.GalleryPresenter(this);
        galleryLoader.loadGalleries();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_add_galary, menu);
        MenuItem item = menu.findItem(R.id.action_select_all);
        // The select-all item is made visible for this screen.
        item.setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_select_all: {
                // If the adapter reports every item selected, all flags are cleared; otherwise all
                // are set. A full refresh then redraws the rows.
                selectAll(!adapter.isAllSelected());
                adapter.notifyDataSetChanged();
                return true;
            }
            case R.id.action_ok: {

                // Counts the flagged items, including the favourites entry when it is flagged.
                // With fewer than two, a Snackbar asks for more and nothing is saved. A duration
                // of 0 is Snackbar.LENGTH_LONG.
                int count = 0;
                for (int i = 0; i < images.size(); i++) {
                    com.telvatro.everydaywallpaper.dataobject.EverydayImage image = images.get(i);
                    if (image.isFavorite()) count++;
                }
                if (count < 2) {
                    Snackbar.make(container, getString(R.string.select_atleast),
                            0)
                            .show();
                    return true;
                }

                // When everything is selected, the saved favourites are cleared instead of saved.
                // markFavourites reads an empty table as select-all the next time.
                if (adapter.isAllSelected()) {
                    onBackPressed();
                    database.clearFavGalleries();
                    return true;
                }

                // In the other case, the old favourites and the queued next wallpapers are cleared
                // before saving. saveFavGalleries receives the whole list, not just the flagged
                // items.
                database.clearFavGalleries();
                database.clearNextWallpapers();
                database.saveFavGalleries(images);
                onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }

    }
}
