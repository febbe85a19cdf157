/*
 * One exam of a module with its time window and attempt counts.
 */
package com.telnevan.gaojijiao.bean.exam;

/**
 * 模块中的一场考试. Times are epoch milliseconds.
 */
public class ExamBean {
	public int examId;
	public String examTitle;
	public long beginTime;
	public long endTime;
	public int leftExamNum;
	public int maxExamNum;
	public boolean canExam;
}
