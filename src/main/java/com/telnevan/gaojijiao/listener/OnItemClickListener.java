package com.telnevan.gaojijiao.listener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Tap on a RecyclerView item, passed with its position, the clicked view and its holder.
 */
public interface OnItemClickListener {
	/**
	 * @param position  position
	 * @param view      view
	 * @param viewHolder viewHolder
	 */
	void onItemClick(int position, View view, RecyclerView.ViewHolder viewHolder);
}
