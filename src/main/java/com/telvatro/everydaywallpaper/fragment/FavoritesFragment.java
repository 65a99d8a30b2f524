/*
 * Shows the user's favorite wallpapers in an auto-fitting grid with ad views mixed in, and can
 * save the device's current wallpaper to external storage as a JPEG. onCreateView wires the add
 * button and starts the presenter, which answers through showFavorites or showEmpty. showFavorites
 * copies the list, lets the presenter fill in ad views, then builds the grid. The grid's helper
 * objects read this fragment's package-private fields (layoutManager, adapter, presenter,
 * spanCount), so those must be set before the grid lays out. Ad views are built on demand in
 * createView and kept per view type in viewCache.
 */
package com.telvatro.everydaywallpaper.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.telvatro.everydaywallpaper.adapter.GalleryAdapter;
import com.telvatro.everydaywallpaper.base.BaseFragment;
import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.presenter.FavoritesView;
import com.telvatro.everydaywallpaper.presenter.impl.FavoritesPresenter;
import com.telvatro.everydaywallpaper.pro.R;
import com.telvatro.everydaywallpaper.utils.GridAutofitLayoutManager;
import com.telvatro.everydaywallpaper.utils.ViewFactory;
import com.telvatro.everydaywallpaper.utils.WallpaperHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FavoritesFragment extends BaseFragment implements FavoritesView.FavoritesCallback, ViewFactory {

    private RecyclerView recycler;
    GridAutofitLayoutManager layoutManager;
    GalleryAdapter adapter;
    FavoritesView presenter;
    RelativeLayout noAlbumLayout;
    Button addButton;
    /**
     * Ad views keyed by adapter view type, so createView reuses a stored view instead of asking
     * the presenter again; recreated with each new view.
     */
    private SparseArray<View> viewCache;
    /**
     * Latest column count, written by FavSpanCountListener whenever the layout manager reports one
     * and returned by getCount; zero until the first report.
     */
    int spanCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fav, container, false);
        recycler = (RecyclerView) view.findViewById(R.id.homeRecycler);
        noAlbumLayout = (RelativeLayout) view.findViewById(R.id.no_album_layout);
        // The cache has to exist before loadFavorites runs, because showFavorites hands it to the
        // presenter.
        viewCache = new SparseArray<>();
        addButton = (Button) view.findViewById(R.id.btn_add);
        addButton.setOnClickListener(new AddButtonClickListener(this));
        presenter = new FavoritesPresenter(this);
        presenter.loadFavorites();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showFavorites(List<? extends EverydayImage> photos) {
        // Results that arrive when isViewReady reports false are dropped, so no grid is built on a
        // missing view.
        if (!isViewReady()) return;
        noAlbumLayout.setVisibility(View.GONE);
        // A copy typed as List<EverydayImage> lets the presenter change the list without touching
        // the caller's list; the wildcard-typed input could not take added elements.
        List<EverydayImage> list = new ArrayList<>(photos);
        presenter.fillAdViews(getContext(), viewCache, list);
        setupGrid(list);
    }

    @Override
    public void showEmpty() {
        noAlbumLayout.setVisibility(View.VISIBLE);
    }

    void setupGrid(List<EverydayImage> items) {
        recycler.setHasFixedSize(true);
        // The column width hint is 180 dp converted to pixels by dpToPx.
        layoutManager = new GridAutofitLayoutManager(getContext(), dpToPx(180));
        recycler.setLayoutManager(layoutManager);
        // The span lookup and the span count listener both read fields of this fragment; adapter
        // is assigned below, before setAdapter lets the recycler lay out.
        layoutManager.setSpanSizeLookup(new FavSpanSizeLookup(this));
        layoutManager.setSpanCountListener(new FavSpanCountListener(this));
        adapter = new GalleryAdapter(getActivity(), items, this);
        adapter.setListener(new WallpaperSetListener(this));
        recycler.setAdapter(adapter);
        // Posting runs shuffleAds on the main thread only after the recycler has taken the new
        // adapter.
        recycler.post(new ListLoadRunnable(this, items));
    }

    @Override
    public int getCount() {
        return spanCount;
    }

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the stored view for a view type, or asks the presenter for one. The presenter's
     * immediate result is cached at once. If the presenter later calls back with a view, that view
     * replaces the cached one and the item at index is rebound to show it.
     */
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

    /**
     * Writes the bitmap as a quality-100 JPEG into an "Everyday Wallpaper" folder at the root of
     * external storage, under a name with a random numeric suffix, then asks the media scanner to
     * index it. Progress goes out as two local broadcasts on "downloadingProgress": one with
     * showUpdate true before the work starts, and one in finally carrying the result message with
     * showUpdate false. Because it is sent from finally, the closing broadcast goes out even when
     * writing fails.
     */
    void saveBitmap(Bitmap lastBack) {
        String resultMessage = "";
        Intent processing = new Intent("downloadingProgress");
        processing.putExtra("message", "Please wait... ");
        processing.putExtra("showUpdate", true);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(processing);
        File sdCardDirectory = Environment.getExternalStorageDirectory();
        File wallpaperDir = new File(sdCardDirectory.getAbsolutePath() + File.separator + "Everyday Wallpaper");
        if (!(wallpaperDir.isDirectory() || wallpaperDir.exists())) {
            wallpaperDir.mkdir();
        }
        File image = new File(wallpaperDir.getAbsolutePath() + File.separator + "Current_Wallpaper_" + WallpaperHelper.nextRandomInt(1000000) + ".jpg");
        FileOutputStream outStream = null;
        try {
            image.createNewFile();
            outStream = new FileOutputStream(image);
            lastBack.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            MediaScannerConnection.scanFile(getActivity(), new String[]{image.getPath()}, new String[]{"image/jpeg"}, null);
            resultMessage = "Saved Successfully";
        } catch (Exception e) {
            resultMessage = "unable to saved the wallpaper please try again later!.";
            e.printStackTrace();
        } finally {
            // outStream is still null when the failure came before the stream was opened.
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            Intent done = new Intent("downloadingProgress");
            done.putExtra("message", resultMessage);
            done.putExtra("showUpdate", false);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(done);
        }
    }

    /**
     * Returns the drawable's own bitmap when it is a BitmapDrawable holding one. Otherwise it
     * renders the drawable onto a new ARGB_8888 bitmap of its intrinsic size. A drawable with no
     * intrinsic size (zero or less, as a ColorDrawable reports) is drawn into a 1x1 bitmap.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap;
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // Bounds match the canvas so the drawable fills the whole bitmap, including the 1x1 case.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
