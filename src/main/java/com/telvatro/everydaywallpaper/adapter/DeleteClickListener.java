/*
 * Passes a delete tap on a TimeAdapter row to the adapter's DeleteListener, along with the row's
 * current adapter position.
 */
package com.telvatro.everydaywallpaper.adapter;

import android.view.View;

class DeleteClickListener implements android.view.View.OnClickListener {
    final com.telvatro.everydaywallpaper.adapter.TimeAdapter.TimeHolder holder;
    final com.telvatro.everydaywallpaper.adapter.TimeAdapter adapter;

    DeleteClickListener(com.telvatro.everydaywallpaper.adapter.TimeAdapter.TimeHolder timeholder, com.telvatro.everydaywallpaper.adapter.TimeAdapter timeadapter) {
        super();
        holder = timeholder;
        adapter = timeadapter;
    }

    public void onClick(View view) {
        // The position is read at click time, so it accounts for rows added or removed since
        // binding. While the holder has no position, getAdapterPosition returns
        // RecyclerView.NO_POSITION (-1), and that value is passed on unchanged.
        adapter.deleteListener.onTimeDelete(holder.getAdapterPosition());
    }
}
