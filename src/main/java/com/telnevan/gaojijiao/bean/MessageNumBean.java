/*
 * Unread notification count as one number from the server.
 */
package com.telnevan.gaojijiao.bean;

/**
 * 未读消息数
 */
public class MessageNumBean {
	public int WDCount;
}
