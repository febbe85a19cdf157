package com.telnevan.gaojijiao.bean;

/**
 * 当前用户; id is the saved user name.
 */
public class User {
	public String id;
}
