/*
 * Filters out rapid repeat clicks: the first click on an instance always passes, and later clicks
 * pass only when more than MIN_CLICK_DELAY_TIME milliseconds have gone by since the last accepted
 * click. Each accepted click is logged and forwarded to onNoMultiClick, which subclasses
 * implement.
 */
package com.telnevan.gaojijiao.listener;

import android.view.View;

import com.orhanobut.logger.Logger;

/**
 * 防抖动点击Listener
 *
 */
public abstract class NoMultiClickListener implements View.OnClickListener {
	public static final String TAG = "NoMultiClickListener";
	//两次点击最小时间差
	private static final int MIN_CLICK_DELAY_TIME = 1000;
	//最后一次点击的时间
	private long lastClickTime = 0;
	private boolean isFirstClick = true;


	@Override
	public void onClick(View v) {

		long currentTime = System.currentTimeMillis();
		// Rejected clicks leave lastClickTime alone, so clicks at 0, 600 and 1200 ms fire at 0 and
		// 1200 (1200 - 0 > 1000), and the 600 ms click is dropped.
		if (isFirstClick) {
			isFirstClick = false;
			lastClickTime = currentTime;
			Logger.t(TAG).i("点击：" + v.getClass().toString());
			onNoMultiClick(v);
		} else if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
			lastClickTime = currentTime;
			Logger.t(TAG).i("点击：" + v.getClass().toString());
			onNoMultiClick(v);
		}
	}

    /**
     * 实现这个方法处理点击事件
     *
     * @param view
     */
	public abstract void onNoMultiClick(View view);
}
