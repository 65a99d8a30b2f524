/*
 * Opens DetailedActivity for a category item, passing its id, name and selected flag as the id,
 * title and isLocal extras.
 */
package com.telvatro.everydaywallpaper.adapter;

import android.content.Intent;
import android.view.View;

class ImageClickListener implements View.OnClickListener {
    final com.telvatro.everydaywallpaper.adapter.CategoryAdapter adapter;
    final com.telvatro.everydaywallpaper.dataobject.EverydayImage image;

    ImageClickListener(com.telvatro.everydaywallpaper.adapter.CategoryAdapter adapter, com.telvatro.everydaywallpaper.dataobject.EverydayImage everydayimage) {
        super();
        this.adapter = adapter;
        image = everydayimage;
    }

    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, com.telvatro.everydaywallpaper.activity.DetailedActivity.class);
        intent.putExtra("id", image.getId());
        intent.putExtra("title", image.getName());
        // isSelected is sent as isLocal. CategoryAdapter uses the same flag to choose the local
        // path over the remote thumbnail.
        intent.putExtra("isLocal", image.isSelected());
        adapter.activity.startActivity(intent);
    }
}
