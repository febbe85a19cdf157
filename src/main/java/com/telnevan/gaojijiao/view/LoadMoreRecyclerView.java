/*
 * A scroll listener added in the constructor watches downward scrolls and calls the
 * LoadMoreDataListener whenever the last adapter item is visible. It can therefore fire on several
 * scroll events in a row while that row stays in view. Only LinearLayoutManager layouts are
 * checked. The divider decoration is kept in a field so it is added at most once and can be
 * removed again.
 */
package com.telnevan.gaojijiao.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.telnevan.gaojijiao.listener.LoadMoreDataListener;

/**
 * RecyclerView that asks its LoadMoreDataListener for more data when scrolled down to the last row.
 */
public class LoadMoreRecyclerView extends RecyclerView {
    private DividerItemDecoration mDivider;
    private LoadMoreDataListener mLoadMoreListener;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls count, so scrolling up never starts a load.
                if (dy <= 0 || mLoadMoreListener == null || !(getLayoutManager() instanceof LinearLayoutManager)) return;
                int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
                // With 10 items, loading starts once the last visible position reaches 9. An empty
                // adapter gives -1 >= -1, so a downward scroll on it would also call loadMore.
                if (getAdapter() != null && last >= getAdapter().getItemCount() - 1) mLoadMoreListener.loadMore();
            }
        });
    }

    /** A vertical list; withDivider also adds the divider line between rows. */
    public void setLinearLayoutManager(boolean withDivider) {
        // Replaces any earlier layout manager; the divider goes through the guarded method, so
        // repeated calls do not stack dividers.
        setLayoutManager(new LinearLayoutManager(getContext()));
        if (withDivider) addItemDecoration();
    }

    public void setLoadMoreListener(LoadMoreDataListener listener) {
        mLoadMoreListener = listener;
    }

    /** Adds the divider line between rows (once). */
    public void addItemDecoration() {
        if (mDivider == null) {
            mDivider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            addItemDecoration(mDivider);
        }
    }

    public void removeItemDecoration() {
        if (mDivider != null) {
            // Clearing the field lets addItemDecoration add a new divider later.
            removeItemDecoration(mDivider);
            mDivider = null;
        }
    }
}
