package com.telnevan.gaojijiao.event;

/**
 * Result of a payment, with the message to show.
 */
public class PayResultEvent {
	public boolean success;
	public String message;

	public PayResultEvent(boolean success, String message) {
		this.success = success;
		this.message = message;
	}
}
