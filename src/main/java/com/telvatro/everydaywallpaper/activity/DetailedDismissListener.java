package com.telvatro.everydaywallpaper.activity;

import b.a.a.c_2;

/**
 * On dialog dismissal, drops this category from the loader and then leaves the screen.
 */
class DetailedDismissListener implements b.a.a.l.j {
    final DetailedActivity activity;

    DetailedDismissListener(DetailedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.a.a.l dialog, c_2 which) {
        activity.loader.remove(activity.category);
        activity.onBackPressed();
    }
}
