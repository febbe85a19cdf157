package com.telnevan.gaojijiao.bean.studies;

import java.util.List;

/**
 * 教学计划的一个课程类别: its courses and how many of them are passed.
 */
public class EduPlanData {
	public String courseTypeName;
	public List<Object> courseList;
	public int passCount;
}
