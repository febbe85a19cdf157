/*
 * Holds one exam attempt: its paper, suit and exam ids, a time limit, a start time, score and
 * URLs. It also formats the start time for display.
 */
package com.telnevan.gaojijiao.bean.exam;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

/** 考试记录 */
public class ExamRecord {
	public String id;
	public String key;
	public long paperId;
	public long paperSuitId;
	public int limitTime;//时间限制 
	public long examId;
	public long beginTime;
	public int examNo;

	public int serverId;
	public boolean checked;
	public long accountId;
	public String context;
	public float score; 
	public String examUrl;
	public String viewUrl; 
	public boolean canContinue;
	
	/**
	 * A single static formatter is shared by all records and shows times to the minute.
	 */
	@SuppressLint("SimpleDateFormat")
	private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	
	/**
	 * beginTime is read by Date as epoch milliseconds. Zero or a negative value returns null
	 * instead of a formatted string.
	 */
	public String getBeginTimeStr(){
		return beginTime>0? sdf.format(new Date(beginTime)): null;
	}
}
