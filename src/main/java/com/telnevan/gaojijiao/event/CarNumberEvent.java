package com.telnevan.gaojijiao.event;

/**
 * Carries the number of courses in the shopping cart, for the cart badge.
 */
public class CarNumberEvent {
	public int num;

	public CarNumberEvent(int num) {
		this.num = num;
	}
}
