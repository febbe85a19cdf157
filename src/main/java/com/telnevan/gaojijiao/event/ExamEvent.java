package com.telnevan.gaojijiao.event;

/**
 * A tap on an exam row: type 0 starts the exam, type 1 opens its records.
 */
public class ExamEvent {
	public int examId;
	public String examTitle;
	public int type;

	public ExamEvent(int examId, String examTitle, int type) {
		this.examId = examId;
		this.examTitle = examTitle;
		this.type = type;
	}
}
