package com.telnevan.gaojijiao.event;

/**
 * A request failed; eventType names the screen it belongs to (BaseFragment.setRxSubscription).
 */
public class NetworkErrorEvent {
	public Throwable throwable;
	public String eventType;

	public NetworkErrorEvent(Throwable throwable, String eventType) {
		this.throwable = throwable;
		this.eventType = eventType;
	}
}
