/*
 * Wraps another RecyclerView adapter and lays out adapter positions as headers first, then the
 * inner adapter's items, then footers. Header and footer views live in sparse arrays keyed by
 * numbers counted up from 1000000 and 2000000, and those keys double as the view types
 * RecyclerView sees, so onCreateViewHolder tells them apart from inner types by lookup. When the
 * inner adapter is a MultiItemTypeAdapter it reports data changes through the callback methods,
 * which shift each position by the header count before notifying RecyclerView. Grid and staggered
 * layouts are adjusted so headers and footers take a full row.
 */
package com.telnevan.gaojijiao.adapter.recycle;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

/**
 *
 * 支持添加头部和尾部视图的包装适配器
 *
 */
public class NewHeaderAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MultiItemTypeAdapter.BaseMultiItemTypeCallback {

    /**
     * Each new key is the base plus the array's current size, so the first header is 1000000 and
     * the second 1000001; inner view types must stay out of these ranges or they would be built
     * with a header or footer layout.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 1000000;
    private static final int BASE_ITEM_TYPE_FOOTER = 2000000;
    public SparseArrayCompat<RecycleWrapperView> mHeaderViews = new SparseArrayCompat<>();
    private SparseArrayCompat<RecycleWrapperView> mFooterViews = new SparseArrayCompat<>();

    protected RecyclerView.Adapter mInnerAdapter;

    public NewHeaderAndFooterWrapperAdapter(CommonAdapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        // 内部适配器的数据变化通过 BaseMultiItemTypeCallback 回调通知本适配器
        if(innerAdapter != null && innerAdapter instanceof MultiItemTypeAdapter) {
            // Only a MultiItemTypeAdapter is registered; for any other inner adapter nothing is
            // hooked up here.
            innerAdapter.setCallback(this);
        }
    }

    /**
     *
     * *************************************【start】 实现 BaseMultiItemTypeCallback 接口**************************/
    @Override
    public void dataNotifyChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void notifyItemRangeDataChanged(int positionStart, int itemCount) {
        // With two headers, an inner change starting at 3 becomes a change starting at adapter
        // position 5.
        notifyItemRangeChanged(getHeaderViewCount() + positionStart, itemCount);
    }

    @Override
    public void removeItemNotify(int position) {
        notifyItemRemoved(getHeaderViewCount() + position);
    }

    @Override
    public void removeItemsNotify(int positionStart, int itemCount) {
        notifyItemRangeRemoved(getHeaderViewCount() + positionStart,itemCount);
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

    /**
     *
     * *************************************【end】 实现 BaseMultiItemTypeCallback 接口**************************/

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A hit in either sparse array means the type is a header or footer key; every other type
        // is left to the inner adapter.
        if (mHeaderViews.get(viewType) != null) {
            return BaseViewHolder.createViewHolder(parent, mHeaderViews.get(viewType).getLayoutId());
        } else if (mFooterViews.get(viewType) != null) {
            return BaseViewHolder.createViewHolder(parent, mFooterViews.get(viewType).getLayoutId());
        }

        return mInnerAdapter == null? null : mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderViewPos(position)) {
            RecycleWrapperView recycleWrapperView = getHeaderView(position);
            // The holder cast matches what onCreateViewHolder built for header and footer types,
            // and convert receives the data object the view carries through getT.
            recycleWrapperView.convert((BaseViewHolder) holder,recycleWrapperView.getT());
            return;
        }

        if (isFooterViewPos(position)) {
            RecycleWrapperView recycleWrapperView = getFooterView(position);
            recycleWrapperView.convert((BaseViewHolder) holder,recycleWrapperView.getT());
            return;
        }

        if(mInnerAdapter != null){
            // The inner adapter sees its own positions: with two headers, adapter position 2 binds
            // inner item 0.
            mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
        }
    }

    @Override
    public int getItemCount() {
        return getInnerItemCount() + getHeaderViewCount() + getFooterViewCount() ;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        WrapperUtils.onAttachedToRecyclerView(mInnerAdapter, recyclerView, new WrapperUtils.SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                // Headers and footers span the whole grid row; inner items keep the span from the
                // lookup that was set before wrapping, or 1 if there was none.
                int viewType = getItemViewType(position);
                if (mHeaderViews.get(viewType) != null) {
                    return layoutManager.getSpanCount();
                } else if (mFooterViews.get(viewType) != null) {
                    return layoutManager.getSpanCount();
                }
                if (oldLookup != null)
                    return oldLookup.getSpanSize(position);
                return 1;
            }
        });

    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        mInnerAdapter.onViewAttachedToWindow(holder);
        // Staggered grids have no span lookup, so full width for headers and footers is set on
        // each holder's layout params as it attaches.
        int position = holder.getLayoutPosition();
        if (isHeaderViewPos(position) || isFooterViewPos(position)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null
                    && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            }
        }
    }

    @Override
    public int getHeaderViewCount() {
        return mHeaderViews == null? 0 :mHeaderViews.size();
    }

    public int getFooterViewCount() {
        return mFooterViews == null? 0 :mFooterViews.size();
    }
    public int getInnerItemCount() {
        return mInnerAdapter == null? 0 : mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            // The header position is used as an index into the sparse array, whose keys stay
            // sorted, so index 0 is the first header added.
            return mHeaderViews.keyAt(position);
        } else if (isFooterViewPos(position)) {
            // With 2 headers and 10 inner items, position 12 maps to footer index 0.
            return mFooterViews.keyAt(position - getHeaderViewCount() - getInnerItemCount());
        }
        return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    /**
     * With 2 headers and 10 inner items, positions 0 to 1 are headers, 2 to 11 are inner items,
     * and 12 upward are footers.
     */
    public boolean isHeaderViewPos(int position) {
        return getHeaderViewCount() > position;
    }

    public boolean isFooterViewPos(int position) {
        return position >= getHeaderViewCount() + getInnerItemCount();
    }

    public void addHeaderView(RecycleWrapperView HeaderView) {
        // The key comes from the current size, so adding after a clear starts again at the base
        // value.
        mHeaderViews.put(mHeaderViews.size() + BASE_ITEM_TYPE_HEADER, HeaderView);
    }

    public void addFooterView(RecycleWrapperView FooterView) {
        mFooterViews.put(mFooterViews.size() + BASE_ITEM_TYPE_FOOTER, FooterView);
    }

    /**
     * Neither clear method notifies RecyclerView, so a redraw has to be requested after changing
     * headers or footers.
     */
    public void clearHeaderView(){
        mHeaderViews.clear();
    }

    public void clearFooterView(){
        mFooterViews.clear();
    }


    public void setHeaderView(RecycleWrapperView HeaderView) {
        clearHeaderView();
        addHeaderView(HeaderView);
    }

    public void setFooterView(RecycleWrapperView FooterView) {
        clearFooterView();
        addFooterView(FooterView);
    }
    public RecycleWrapperView getHeaderView(int pos) {

        try {
            // A position past the header count returns null, as does any exception, which is only
            // printed.
            if(pos < mHeaderViews.size()){
                return mHeaderViews.get(mHeaderViews.keyAt(pos));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    public RecycleWrapperView getFooterView(int pos) {

        try {
            // pos is an adapter position, turned into a footer index the same way getItemViewType
            // does it.
            if(pos < getItemCount()){
                return mFooterViews.get(mFooterViews.keyAt(pos - getInnerItemCount() - getHeaderViewCount() ));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
