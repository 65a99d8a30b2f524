package com.telvatro.everydaywallpaper.utils;

import android.view.View;

import b.a.a.l;

/**
 * Closes the given dialog on any click.
 */
final class DismissClickListener implements View.OnClickListener {
    final l dialog;

    DismissClickListener(l dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
