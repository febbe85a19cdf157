/*
 * Lets a wrapping adapter decide span sizes in a grid: it first forwards attachment to the inner
 * adapter, then swaps the grid's span lookup for one that asks the callback at each position.
 */
package com.telnevan.gaojijiao.adapter.recycle;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Span sizes for wrapper adapters in a grid: the callback decides per position, given the old lookup.
 */
public class WrapperUtils {

    public interface SpanSizeCallback {
        int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position);
    }

    public static void onAttachedToRecyclerView(RecyclerView.Adapter innerAdapter, RecyclerView recyclerView, SpanSizeCallback callback) {
        // A null inner adapter is skipped, so only the lookup swap happens.
        if (innerAdapter != null) innerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Other layout managers are left untouched, so the callback is consulted only in grids.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            // Captured before the swap so the callback can still fall back on the earlier lookup.
            final GridLayoutManager.SpanSizeLookup oldLookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return callback.getSpanSize(grid, oldLookup, position);
                }
            });
            grid.setSpanCount(grid.getSpanCount());
        }
    }
}
