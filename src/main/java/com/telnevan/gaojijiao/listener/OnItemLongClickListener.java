package com.telnevan.gaojijiao.listener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecycleView长点击事件回调
 *
 */

public interface OnItemLongClickListener {
	/**
	 * @param position          position
	 * @param view              view
	 * @param viewHolder        viewHolder
	 */
	void onItemLongClick(int position, View view, RecyclerView.ViewHolder viewHolder);
}
