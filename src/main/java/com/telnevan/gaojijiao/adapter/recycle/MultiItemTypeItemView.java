package com.telnevan.gaojijiao.adapter.recycle;

/**
 * A row that a wrapper adapter inflates from its own layout and binds with the item it holds.
 */
public abstract class MultiItemTypeItemView {
    private final int mLayoutId;
    protected Object mT;

    public MultiItemTypeItemView(int layoutId) {
        mLayoutId = layoutId;
    }

    public int getLayoutId() {
        return mLayoutId;
    }

    /** The item this row shows (null until a subclass sets mT). */
    public Object getT() {
        return mT;
    }
}
