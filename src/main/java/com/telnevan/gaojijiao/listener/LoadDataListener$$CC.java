package com.telnevan.gaojijiao.listener;

public abstract class LoadDataListener$$CC {
	/**
	 * Default body for onFail(String) does nothing, so the message is dropped unless an
	 * implementation overrides it.
	 */
	public static void onFail(LoadDataListener listener, String message) {
	}
}
