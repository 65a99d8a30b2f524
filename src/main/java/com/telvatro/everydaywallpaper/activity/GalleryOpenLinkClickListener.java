/*
 * Opens the attribution page of the user behind the image currently shown in the gallery pager,
 * using an ACTION_VIEW intent built from that user's attribution URL.
 */
package com.telvatro.everydaywallpaper.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telvatro.everydaywallpaper.dataobject.EverydayImage;

class GalleryOpenLinkClickListener implements View.OnClickListener {
    final GalleryActivity activity;

    GalleryOpenLinkClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int currentPosition = activity.viewPager.getCurrentItem();
        EverydayImage currentImage = (EverydayImage) activity.images.get(currentPosition);
        // The URL is read at tap time, so it matches the page selected at that moment.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(currentImage.getUser().getAttributionUrl()));
        activity.startActivity(browserIntent);
    }
}
