/*
 * Scroll listener that asks its subclass for the next page as a linear list nears its end. Each
 * scroll reads the child count, item count and last visible position. A load fires only while the
 * loading flag is clear, and the flag clears only once the item count grows past the count
 * recorded at the previous load.
 */
package com.telvatro.everydaywallpaper.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessRecyclerScrollListener extends RecyclerView.OnScrollListener {
    public static String TAG = "c";
    private int visibleThreshold = 25;
    private int firstVisibleItem, visibleItemCount, totalItemCount;

    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    private final int startingPageIndex = 1; // Sets the starting page index
    private int currentPage = 1;
    private LinearLayoutManager layoutManager;

    public EndlessRecyclerScrollListener(final LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        // Despite the field name, this holds the last visible position, which the end test below
        // uses.
        firstVisibleItem = layoutManager.findLastVisibleItemPosition();

        if (loading) {
            if (totalItemCount > visibleThreshold) {
                loading = false;
                visibleThreshold = totalItemCount;
            }
        }


        // Example: 30 items, 10 children on screen and last visible position 19 give 30 - 10 <=
        // 20, so page 2 is requested.
        if (!loading && (totalItemCount - visibleItemCount)<= (firstVisibleItem + 1)) {
            // End has been reached
            currentPage++;
            onLoadMore(currentPage);

            loading = true;
        }
    }

    protected abstract void onLoadMore(int page);

    public void setLayoutManager(GridAutofitLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }
}
