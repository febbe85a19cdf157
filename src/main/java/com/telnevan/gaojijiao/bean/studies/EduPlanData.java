package com.telnevan.gaojijiao.bean.studies;

import java.util.List;

/**
 * 教学计划的一个课程类别: its courses (each with its score) and how many of them are passed.
 */
public class EduPlanData {
	public String courseTypeName;
	public List<ScoreQueryData> courseList;
	public int passCount;
}
