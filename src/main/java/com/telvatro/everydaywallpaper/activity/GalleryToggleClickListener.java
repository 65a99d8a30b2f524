/*
 * Toggles the gallery's details panel between visible and gone and turns the arrow icon to match:
 * 180 degrees while open, 0 while closed. A panel in any state other than VISIBLE counts as closed
 * and is opened.
 */
package com.telvatro.everydaywallpaper.activity;

import android.view.View;

class GalleryToggleClickListener implements View.OnClickListener {
    final GalleryActivity activity;

    GalleryToggleClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.detailsPanel.getVisibility() == View.VISIBLE) {
            activity.detailsPanel.setVisibility(View.GONE);
            activity.arrowIcon.setRotation(0);
        } else {
            activity.detailsPanel.setVisibility(View.VISIBLE);
            activity.arrowIcon.setRotation(180);
        }
    }
}
