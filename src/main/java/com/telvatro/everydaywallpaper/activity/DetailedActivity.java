package com.telvatro.everydaywallpaper.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.telvatro.everydaywallpaper.adapter.AlbumAdapter;
import com.telvatro.everydaywallpaper.base.BaseActivity;
import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.pro.R;
import com.telvatro.everydaywallpaper.presenter.WallpaperListPresenter;
import com.telvatro.everydaywallpaper.presenter.impl.HistoryPresenter;
import com.telvatro.everydaywallpaper.utils.GridAutofitLayoutManager;
import com.telvatro.everydaywallpaper.utils.ViewFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * One category's photos, from the extras "id", "title" and "isLocal". A remote category is loaded
 * from the web and pages on scroll; a local album or the wallpaper history comes from the
 * database and can be deleted (the history is cleared), and an album can be edited.
 */
public class DetailedActivity extends BaseActivity implements WallpaperListPresenter.WallpaperListCallback, ViewFactory {
    WallpaperListPresenter loader;
    String category;
    String title;
    List<EverydayImage> images = new ArrayList<>();
    AlbumAdapter adapter;
    View loadingView;
    int spanCount;
    private boolean isLocal;
    private View emptyView;
    private final SparseArray<View> viewCache = new SparseArray<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_detailed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        category = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        isLocal = getIntent().getBooleanExtra("isLocal", false);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), title);
        loadingView = findViewById(R.id.bottom_progress);
        emptyView = findViewById(R.id.empty_view);
        View edit = findViewById(R.id.fab_edit);
        edit.setOnClickListener(new DetailedShareClickListener(this));
        edit.setVisibility(isLocal && !"xxxWallHistoryxxx".equals(category) ? View.VISIBLE : View.GONE);

        RecyclerView recycler = findViewById(R.id.recycler);
        GridAutofitLayoutManager layoutManager = new GridAutofitLayoutManager(this, dpToPx(180));
        layoutManager.setSpanSizeLookup(new DetailedSpanSizeLookup(this, layoutManager));
        layoutManager.setSpanCountListener(new DetailedColumnChangeListener(this));
        recycler.setLayoutManager(layoutManager);
        adapter = new AlbumAdapter(this, images, this);
        recycler.setAdapter(adapter);

        loader = new HistoryPresenter(this);
        if (isLocal) {
            loader.loadWallpapers(category);
        } else {
            recycler.addOnScrollListener(new DetailedEndlessScrollListener(this, layoutManager));
            loader.searchPhotos(category);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isLocal) {
            getMenuInflater().inflate(R.menu.menu_detailed, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            new MaterialDialog.Builder(this)
                    .content(R.string.delete_confirm)
                    .positiveText(R.string.delete)
                    .negativeText(R.string.cancel)
                    .onPositive(new DetailedDismissListener(this))
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void show(List<? extends EverydayImage> list) {
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        images.clear();
        images.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showWallpapers(List<? extends EverydayImage> list) {
        show(list);
    }

    @Override
    public void showResults(List<? extends EverydayImage> list) {
        show(list);
    }

    @Override
    public void showCollection(List<? extends EverydayImage> list) {
        show(list);
    }

    @Override
    public void appendResults(List<? extends EverydayImage> list) {
        loadingView.setVisibility(View.GONE);
        adapter.appendAll(list);
    }

    @Override
    public void showEmpty() {
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return spanCount;
    }

    @Override
    public View createView(int index, int viewType) {
        View cached = viewCache.get(viewType);
        if (cached != null) return cached;
        View ad = loader.getAdView(viewType, view -> {
            viewCache.put(viewType, view);
            adapter.notifyItemChanged(index);
        });
        viewCache.put(viewType, ad);
        return ad;
    }
}
