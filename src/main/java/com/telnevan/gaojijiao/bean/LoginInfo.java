/*
 * Carries a token string for a login, on top of BaseBean.
 */
package com.telnevan.gaojijiao.bean;

import com.telnevan.gaojijiao.base.BaseBean;

/**
 * 登录信息
 *
 */
public class LoginInfo extends BaseBean{
	public String token;
}
