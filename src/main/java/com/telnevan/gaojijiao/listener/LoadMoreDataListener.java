package com.telnevan.gaojijiao.listener;

/**
 * Called by LoadMoreRecyclerView when the list is scrolled to its end.
 */
public interface LoadMoreDataListener {
    void loadMore();
}
