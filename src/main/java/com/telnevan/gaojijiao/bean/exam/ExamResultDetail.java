/*
 * Plain serializable holder for one answer row, with getters and setters only and no checks. It
 * links a user's exam, the paper suit question and the question itself by id.
 */
package com.telnevan.gaojijiao.bean.exam;

import java.io.Serializable;

/**
 * 一道题的作答: the answer to one question of a user's exam, and whether it was submitted.
 */
public class ExamResultDetail implements Serializable {
	private long id;
	/**
	 * A String like WebViewJsObject.UserExam.userExamId, unlike the long ids beside it.
	 */
	private String userExamId;
	private long paperSuitQuestionId;
	private long questionId;
	private String answer;
	/**
	 * Defaults to false, so a new row counts as not submitted until setSubmited(true) is called.
	 */
	private boolean submited;

	public long getId() { return id; }

	public void setId(long id) { this.id = id; }

	public String getUserExamId() { return userExamId; }

	public void setUserExamId(String userExamId) { this.userExamId = userExamId; }

	public long getPaperSuitQuestionId() { return paperSuitQuestionId; }

	public void setPaperSuitQuestionId(long paperSuitQuestionId) { this.paperSuitQuestionId = paperSuitQuestionId; }

	public long getQuestionId() { return questionId; }

	public void setQuestionId(long questionId) { this.questionId = questionId; }

	public String getAnswer() { return answer; }

	public void setAnswer(String answer) { this.answer = answer; }

	public boolean isSubmited() { return submited; }

	public void setSubmited(boolean submited) { this.submited = submited; }
}
