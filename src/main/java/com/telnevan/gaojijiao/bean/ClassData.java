/*
 * Carries the data for one chapter as public fields with no behaviour of their own. It has a name
 * and image URL, course and job source and message strings, and time values kept as strings. It
 * also has six section flags with per-section URLs, open messages and display names, plus score,
 * total score, semester id and an upload value.
 */
package com.telnevan.gaojijiao.bean;

import com.telnevan.gaojijiao.base.BaseBean;

/**
 * 章节数据
 *
 */
public class ClassData extends BaseBean{
	public String name;
	public String imgURL;
	
	public String courseMessage;
	public String courseSource;
	public String jobCodeMessage;
	public String jobCodeSource;
	public String ProceduralTypeURL;
	public String ProceduralTypeID;
	
	
	/**
	 * These times are plain strings and are not parsed or checked here.
	 */
	public String jobTime;
	public String examTime;
	public String courseTime;
	public String pastYearTime;
	public String exerciceTime;
	
	
	/**
	 * Six section flags; each one has an open message and a display name field further down.
	 */
	public boolean courseware;//课件
	public boolean assignment;//作业
	public boolean exam;//考试
	public boolean pastYear;//历年真题
	public boolean exercise;//练习
	public boolean answer;//答疑
	

	public String cUrl;
	public String sUrl;
	public String eUrl;
	public String aUrl;
	
	public int score;//分数
	public int totalScore;//总分
	
	public String scoreShow;//显示试卷分数的数据
 
	public int semesterid;//学期id
	
	public int isUpload;
 
	
	/**
	 * One open message per section flag. Exam, pastYear and exercise also have the plain message
	 * fields that follow.
	 */
	public String coursewareOpenMessage;
	public String assignmentOpenMessage;
	public String examOpenMessage;
	public String pastYearOpenMessage;
	public String exerciseOpenMessage;
	public String examMessage;
	public String pastYearMessage;
	public String exerciseMessage;
	public String answerOpenMessage;
	
	/**
	 * Display names, one for each of the six section flags above.
	 */
	public String coursewareShowName;
	public String assignmentShowName;
	public String examShowName;
	public String pastYearShowName;
	public String exerciseShowName;
	public String answerShowName;
}
