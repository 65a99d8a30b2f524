package com.telvatro.everydaywallpaper.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;

/**
 * Computes the span count from the RecyclerView's inner width and the column width, and keeps it
 * at least 2.
 */
public class GridAutofitLayoutManager extends GridLayoutManager {
    /**
     * A flag for a pending invalidation of the column span implied by the
     * width of the RecyclerView, hinting that the [LayoutManager] must
     * recompute spans before laying out its children. This can come from some
     * change in the width of the View or a change in the number of columns
     * displayed.
     */
    private boolean needsSpanRecalc = true;
    /**
     * Column width in pixels. setColumnWidth only accepts positive values.
     */
    private int columnWidth;
    GridAutofitLayoutManager.SpanCountListener spanCountListener;

    public GridAutofitLayoutManager(Context context, int columnWidth) {
        /* Initially set spanCount to 1, will be changed automatically later. */
        super(context, 1);
        setColumnWidth(resolveColumnWidth(context, columnWidth));
    }

    /**
     * A zero or negative width falls back to 48dp converted to pixels, so the division in layout
     * never divides by zero.
     */
    private int resolveColumnWidth(Context context, int columnWidth) {
        if (columnWidth <= 0) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48F,
                    context.getResources().getDisplayMetrics());
        } else {
            return columnWidth;
        }
    }

    public void setSpanCountListener(GridAutofitLayoutManager.SpanCountListener spanCountListener) {
        this.spanCountListener = spanCountListener;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Recomputes only after the width changes. The columnWidth > 0 guard also protects the
        // division below.
        if (needsSpanRecalc && columnWidth > 0) {
            int totalSpace;
            // orientation 1 is vertical
            if (getOrientation() == 1) {
                totalSpace = getWidth() - getPaddingRight() - getPaddingLeft();
            } else {
                totalSpace = getHeight() - getPaddingTop() - getPaddingBottom();
            }

            // Never fewer than two columns. For example, 1080 px of space with 300 px columns
            // gives 3 columns; with 700 px columns it still gives 2.
            int maxSpan = Math.max(2, totalSpace / columnWidth);
            setSpanCount(maxSpan);
            needsSpanRecalc = false;
        }

        // Always delegates after the span count is settled, so the children are laid out with the
        // new count.
        super.onLayoutChildren(recycler, state);
    }

    /**
     * Sets the span count and notifies the listener, if any.
     */
    @Override
    public void setSpanCount(int spanCount) {
        super.setSpanCount(spanCount);
        if (spanCountListener != null) {
            spanCountListener.onSpanCountChanged(spanCount);
        }
    }

    /**
     * Ignores non-positive or unchanged widths, so these never trigger a recalculation.
     */
    public void setColumnWidth(int newColumnWidth) {
        if (newColumnWidth > 0 && newColumnWidth != columnWidth) {
            columnWidth = newColumnWidth;
            needsSpanRecalc = true;
        }
    }
    /**
     * Receives every span count set through k, including the one set during layout.
     */
    public interface SpanCountListener {
        void onSpanCountChanged(int spanCount);
    }
}
