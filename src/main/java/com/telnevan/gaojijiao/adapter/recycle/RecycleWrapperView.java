/*
 * Abstract header or footer view that binds its layout through convert.
 */
package com.telnevan.gaojijiao.adapter.recycle;

/**
 * 通用的视图
 *
 */
public abstract class RecycleWrapperView<T> extends MultiItemTypeItemView {
    public RecycleWrapperView(int layoutId) {
        super(layoutId);
    }

    protected abstract void convert(BaseViewHolder holder, T t);
}
