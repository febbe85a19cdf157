/*
 * Single-layout adapter: onCreateViewHolder inflates the layout, optionally forces its size and
 * wires item clicks, and onBindViewHolder hands each row's data item to the subclass's convert.
 */
package com.telnevan.gaojijiao.adapter.recycle;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Adapter for rows of one layout; subclasses fill a row in convert().
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected int mLayoutId;
    private final int mItemWidth;
    private final int mItemHeight;

    public CommonAdapter(Context context, int layoutId) {
        this(context, layoutId, -1, -1);
    }

    /** itemWidth / itemHeight in px force the row size; -1 keeps the layout's own. */
    public CommonAdapter(Context context, int layoutId, int itemWidth, int itemHeight) {
        super(context);
        mLayoutId = layoutId;
        mItemWidth = itemWidth;
        mItemHeight = itemHeight;
    }

    protected abstract void convert(BaseViewHolder holder, T t, int position);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = BaseViewHolder.createViewHolder(parent, mLayoutId);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // The params come from inflating with a parent; when there are none, the forced size is
        // skipped.
        if (lp != null) {
            if (mItemWidth != -1) lp.width = mItemWidth;
            if (mItemHeight != -1) lp.height = mItemHeight;
        }
        // Clicks are wired once per holder, not per bind, because the listener reads the position
        // at click time.
        bindItemClick(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // position is relative to this adapter; the header wrapper subtracts its header count
        // before calling.
        convert(holder, mDatas.get(position), position);
    }
}
