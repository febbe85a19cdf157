package com.telnevan.gaojijiao.adapter.recycle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.telnevan.gaojijiao.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter holding the data. Changes are announced through mCallback when a wrapper adapter
 * (header/footer) has set one, since the wrapper is the adapter the RecyclerView shows; otherwise
 * through this adapter's own notify calls.
 */
public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /** Implemented by wrapper adapters, which shift positions by their header count. */
    public interface BaseMultiItemTypeCallback {
        void dataNotifyChanged();

        void notifyItemRangeDataChanged(int positionStart, int itemCount);

        void removeItemNotify(int position);

        void removeItemsNotify(int positionStart, int itemCount);

        void addItemNotify(int position);

        void addItemsNotify(int positionStart, int itemCount);

        void onDestroyNotify();

        int getHeaderViewCount();
    }

    protected Context mContext;
    protected List<T> mDatas = new ArrayList<>();
    protected BaseMultiItemTypeCallback mCallback;
    protected OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context) {
        mContext = context;
    }

    public void setCallback(BaseMultiItemTypeCallback callback) {
        mCallback = callback;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Calls the item click listener with the position inside this adapter's data. */
    protected void bindItemClick(BaseViewHolder holder) {
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition() - (mCallback == null ? 0 : mCallback.getHeaderViewCount());
            if (mOnItemClickListener != null && position >= 0 && position < mDatas.size()) {
                mOnItemClickListener.onItemClick(position, v, holder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public T getItemData(int position) {
        return mDatas.get(position);
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public List<T> getData() {
        return mDatas;
    }

    /** Replaces the data with a copy of list (null means empty). */
    public void setData(List<T> list) {
        mDatas.clear();
        if (list != null) mDatas.addAll(list);
        dataChanged();
    }

    public void addAll(List<T> list) {
        if (list == null || list.isEmpty()) return;
        int start = mDatas.size();
        mDatas.addAll(list);
        if (mCallback != null) mCallback.addItemsNotify(start, list.size());
        else notifyItemRangeInserted(start, list.size());
    }

    public void addItem(T item) {
        mDatas.add(item);
        if (mCallback != null) mCallback.addItemNotify(mDatas.size() - 1);
        else notifyItemInserted(mDatas.size() - 1);
    }

    public void removeItem(int position) {
        mDatas.remove(position);
        if (mCallback != null) mCallback.removeItemNotify(position);
        else notifyItemRemoved(position);
    }

    public void clear() {
        mDatas.clear();
        dataChanged();
    }

    /** Drops the listeners and tells the wrapper, for the owner's onDestroy. */
    public void onDestroy() {
        if (mCallback != null) mCallback.onDestroyNotify();
        mCallback = null;
        mOnItemClickListener = null;
    }

    private void dataChanged() {
        if (mCallback != null) mCallback.dataNotifyChanged();
        else notifyDataSetChanged();
    }
}
