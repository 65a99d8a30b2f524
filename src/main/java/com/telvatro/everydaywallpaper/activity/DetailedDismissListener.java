/*
 * Dialog button callback for the detailed screen. It deletes the wallpaper data for the screen's
 * current category through its loader, then leaves the screen via onBackPressed.
 */
package com.telvatro.everydaywallpaper.activity;

import com.afollestad.materialdialogs.DialogAction;

class DetailedDismissListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    final DetailedActivity activity;

    DetailedDismissListener(DetailedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        activity.loader.deleteWallpaper(activity.category);
        activity.onBackPressed();
    }
}
