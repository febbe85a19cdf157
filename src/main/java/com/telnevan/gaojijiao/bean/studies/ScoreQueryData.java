package com.telnevan.gaojijiao.bean.studies;

/**
 * 成绩查询的一门课程 and its final score.
 */
public class ScoreQueryData {
	public String courseName;
	public String finalScore;
}
