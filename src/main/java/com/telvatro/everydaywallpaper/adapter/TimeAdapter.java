/*
 * Lists TimeModel entries as numbered rows, each showing its time formatted by WallpaperHelper and
 * a delete button. Each holder wires its delete button once, when it is created, to a
 * DeleteClickListener. That listener calls the DeleteListener given to the constructor with the
 * row's position. The adapter does not remove the entry itself, so the caller must update the list
 * and notify the adapter.
 */
package com.telvatro.everydaywallpaper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvatro.everydaywallpaper.pro.R;

import java.util.List;

public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.TimeHolder> {
    DeleteListener deleteListener;
    private List<com.telvatro.everydaywallpaper.dataobject.TimeModel> times;

    public TimeAdapter(List<com.telvatro.everydaywallpaper.dataobject.TimeModel> times, DeleteListener deleteListener) {
        this.times = times;
        this.deleteListener = deleteListener;
    }

    @Override
    public int getItemCount() {
        return times.size();
    }

    @Override
    public void onBindViewHolder(TimeHolder holder, int position) {
        // Labels are 1-based and derived from the position, so position 0 shows "Daily Time 1".
        // After a removal, rows are relabelled only when they are bound again.
        holder.title.setText("Daily Time " + (position + 1));
        holder.time.setText(com.telvatro.everydaywallpaper.utils.WallpaperHelper.formatTime(times.get(position).getTime()));
    }

    @Override
    public TimeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time, parent, false);
        return new TimeHolder(itemView);
    }

    public interface DeleteListener {
        void onTimeDelete(int position);
    }

    public class TimeHolder extends RecyclerView.ViewHolder {
        TextView title, time;
        ImageView deleteButton;

        public TimeHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            time = (TextView) itemView.findViewById(R.id.time);
            deleteButton = (ImageView) itemView.findViewById(R.id.iv_delete);
            // Wiring the button once in the constructor works because the listener reads the
            // holder's position at click time, not at bind time.
            deleteButton.setOnClickListener(new DeleteClickListener(this, TimeAdapter.this));
        }
    }
}
