package com.telvatro.everydaywallpaper.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.telvatro.everydaywallpaper.adapter.AlbumAdapter;
import com.telvatro.everydaywallpaper.base.BaseActivity;
import com.telvatro.everydaywallpaper.dataobject.ClickCallBack;
import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.db.WallpaperDatabase;
import com.telvatro.everydaywallpaper.pro.R;
import com.telvatro.everydaywallpaper.utils.WallpaperHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates an album of the user's own images, or edits one: the images are picked from the
 * device, shown read-only with a remove button each, and saved under the album's name.
 */
public class CreateGallary extends BaseActivity implements ClickCallBack {
    private static final int PICK_IMAGES = 7;

    private final ArrayList<Uri> uris = new ArrayList<>();
    private final List<EverydayImage> images = new ArrayList<>();
    private String oldTitle;
    private EditText nameView;
    private AlbumAdapter adapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, CreateGallary.class);
    }

    /**
     * Edits the album of this title, starting from these images.
     */
    public static Intent createIntent(Context context, String title, ArrayList<Uri> uris) {
        return createIntent(context).putExtra("title", title).putParcelableArrayListExtra("uris", uris);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_create_gallery;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oldTitle = getIntent().getStringExtra("title");
        setupToolbar((Toolbar) findViewById(R.id.toolbar), getString(oldTitle == null ? R.string.create_album : R.string.edit_album));
        nameView = findViewById(R.id.album_name);
        nameView.setText(oldTitle);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new AlbumAdapter(this, images, R.layout.list_picked_image);
        adapter.setClickCallBack(this);
        recycler.setAdapter(adapter);
        ArrayList<Uri> given = getIntent().getParcelableArrayListExtra("uris");
        if (given != null) {
            addImages(given);
        }
        findViewById(R.id.btn_pick).setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(pick, PICK_IMAGES);
        });
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    private void addImages(List<Uri> picked) {
        uris.addAll(picked);
        adapter.setImages(WallpaperHelper.toEverydayImages(uris));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGES || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<Uri> picked = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                picked.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            picked.add(data.getData());
        }
        for (Uri uri : picked) {
            getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        addImages(picked);
    }

    /**
     * The remove button of the picked image at this position.
     */
    @Override
    public void onItemClick(int pos) {
        uris.remove(pos);
    }

    private void save() {
        String name = nameView.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            nameView.setError(getString(R.string.album_name_needed));
            return;
        }
        if (uris.isEmpty()) {
            showToast(R.string.album_images_needed);
            return;
        }
        WallpaperDatabase database = WallpaperDatabase.getInstance();
        boolean saved = oldTitle == null ? database.addGallery(name, uris) : database.updateGallery(oldTitle, name, uris);
        if (!saved) {
            Toast.makeText(this, R.string.album_exists, Toast.LENGTH_SHORT).show();
            return;
        }
        finish();
    }
}
