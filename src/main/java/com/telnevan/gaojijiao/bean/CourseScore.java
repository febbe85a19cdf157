/*
 * Carries one course's total score returned by a single score refresh.
 */
package com.telnevan.gaojijiao.bean;

import com.telnevan.gaojijiao.base.BaseBean;

/**
 * 单科刷新后的分数
 */
public class CourseScore extends BaseBean {
	public int totalScore;
}
