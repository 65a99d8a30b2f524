/*
 * Deferred task posted to the favorites recycler that passes the grid's item list to the
 * presenter's shuffleAds when the main thread runs it.
 */
package com.telvatro.everydaywallpaper.fragment;

import java.util.List;

class ListLoadRunnable implements Runnable {
    final FavoritesFragment fragment;
    final List items;

    ListLoadRunnable(FavoritesFragment fragment, List list) {
        this.fragment = fragment;
        this.items = list;
    }

    @Override
    public void run() {
        this.fragment.presenter.shuffleAds(this.items);
    }
}
