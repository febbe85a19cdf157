/*
 * Holds a remaining exam time as a long, on top of BaseBean.
 */
package com.telnevan.gaojijiao.bean;

import com.telnevan.gaojijiao.base.BaseBean;

/**
 * 设置时间bean
 *
 */
public class ChangeExamTimeBean extends BaseBean{
	public long leftTime;
}
