/*
 * Carries a main page tab index, which is set by the constructor.
 */
package com.telnevan.gaojijiao.event;

public class MainPageTabChangeEvent {
	public int pageIndex;

	public MainPageTabChangeEvent(int pageIndex) {
		this.pageIndex = pageIndex;
	}

}
