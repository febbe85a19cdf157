/*
 * Presents headers, then the inner adapter's rows, then footers as one list. Positions below the
 * header count are headers, positions from headers plus inner count onward are footers, and the
 * rest shift down by the header count into the inner adapter. Header and footer view types are
 * their map keys, so onCreateViewHolder maps a type back to its stored View. Inner data changes
 * arrive through the callback and are re-announced with positions shifted by the header count.
 */
package com.telnevan.gaojijiao.adapter.recycle;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps a CommonAdapter and shows plain Views before (headers) and after (footers, e.g. a
 * LoadMoreView) its rows. The inner adapter reports its data changes through
 * BaseMultiItemTypeCallback.
 */
public class HeaderAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements MultiItemTypeAdapter.BaseMultiItemTypeCallback {
    /**
     * The inner adapter's view types must stay clear of these ranges, because onCreateViewHolder
     * checks the header and footer maps first.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;

    private final SparseArrayCompat<View> mHeaderViews = new SparseArrayCompat<>();
    private final SparseArrayCompat<View> mFooterViews = new SparseArrayCompat<>();
    private final CommonAdapter mInnerAdapter;

    public HeaderAndFooterWrapperAdapter(CommonAdapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        // Registering as the callback makes the inner adapter send its notifications here instead
        // of notifying itself.
        if (innerAdapter != null) innerAdapter.setCallback(this);
    }

    public void addFooterView(View view) {
        // The key is the footer count plus 200000, so the first footer is type 200000 and the
        // second is 200001.
        mFooterViews.put(mFooterViews.size() + BASE_ITEM_TYPE_FOOTER, view);
    }

    /** Replaces all footers with this one. */
    public void setFooterView(View view) {
        mFooterViews.clear();
        addFooterView(view);
    }

    /** The header at index position, or null. */
    public View getHeaderView(int position) {
        // Takes an index, not a key; valueAt follows key order.
        return position >= 0 && position < mHeaderViews.size() ? mHeaderViews.valueAt(position) : null;
    }

    @Override
    public int getHeaderViewCount() {
        return mHeaderViews.size();
    }

    private int getInnerItemCount() {
        return mInnerAdapter == null ? 0 : mInnerAdapter.getItemCount();
    }

    private boolean isHeaderPos(int position) {
        return position < getHeaderViewCount();
    }

    private boolean isFooterPos(int position) {
        // With 1 header and 3 inner rows, positions 4 and up are footers.
        return position >= getHeaderViewCount() + getInnerItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPos(position)) return mHeaderViews.keyAt(position);
        // In the same example, position 4 maps to footer index 0.
        if (isFooterPos(position)) return mFooterViews.keyAt(position - getHeaderViewCount() - getInnerItemCount());
        return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public int getItemCount() {
        return getHeaderViewCount() + getInnerItemCount() + mFooterViews.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mHeaderViews.get(viewType);
        if (view == null) view = mFooterViews.get(viewType);
        if (view != null) {
            // Views without params get full width and wrapped height as RecyclerView params.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The stored View backs every holder of its type, so each header or footer View can
            // appear in only one place at a time.
            return new BaseViewHolder(view);
        }
        // A type found in neither map is passed to the inner adapter to inflate.
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer Views carry their own content, so binding skips them.
        if (isHeaderPos(position) || isFooterPos(position)) return;
        // The cast holds because inner rows are created by the inner adapter as BaseViewHolder.
        mInnerAdapter.onBindViewHolder((BaseViewHolder) holder, position - getHeaderViewCount());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        WrapperUtils.onAttachedToRecyclerView(mInnerAdapter, recyclerView, (layoutManager, oldLookup, position) -> {
            // In a grid, headers and footers take all spans, while inner rows keep the previous
            // lookup's size, or 1 if there is none.
            if (isHeaderPos(position) || isFooterPos(position)) return layoutManager.getSpanCount();
            return oldLookup != null ? oldLookup.getSpanSize(position) : 1;
        });
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        if (isHeaderPos(position) || isFooterPos(position)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // Staggered grids have no span lookup, so full span is set on the item's params when
            // it appears.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    @Override
    public void dataNotifyChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void notifyItemRangeDataChanged(int positionStart, int itemCount) {
        // Inner positions shift by the header count: with 2 headers, inner rows 0 to 2 become
        // adapter positions 2 to 4.
        notifyItemRangeChanged(getHeaderViewCount() + positionStart, itemCount);
    }

    @Override
    public void removeItemNotify(int position) {
        notifyItemRemoved(getHeaderViewCount() + position);
    }

    @Override
    public void removeItemsNotify(int positionStart, int itemCount) {
        notifyItemRangeRemoved(getHeaderViewCount() + positionStart, itemCount);
    }

    @Override
    public void addItemNotify(int position) {
        notifyItemInserted(getHeaderViewCount() + position);
    }

    @Override
    public void addItemsNotify(int positionStart, int itemCount) {
        notifyItemRangeInserted(getHeaderViewCount() + positionStart, itemCount);
    }

    @Override
    public void onDestroyNotify() {
    }
}
