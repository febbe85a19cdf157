/*
 * One notification with its title, send time, read status and target address.
 */
package com.telnevan.gaojijiao.bean;

/**
 * 通知消息
 */
public class MessageBean {
	public String ID;
	public String MessageTitle;
	public String sendTime;
	/**
	 * "0" means unread.
	 */
	public String statusID;
	public String redirectURL;
}
