package com.telnevan.gaojijiao.bean.studies;

/**
 * 课表的一门课程 and its teacher.
 */
public class ClassScheduleData {
	public String courseName;
	public String teacherName;
}
