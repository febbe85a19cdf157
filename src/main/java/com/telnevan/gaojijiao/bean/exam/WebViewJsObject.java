package com.telnevan.gaojijiao.bean.exam;

import com.telnevan.gaojijiao.base.BaseBean;

/**
 * 考卷数据 handed to the paper page: the user's exam, basePath (the server prefix for submit and
 * result requests), the exam type and the paper's total score (null when not given).
 */
public class WebViewJsObject extends BaseBean {
	public String basePath;
	public Integer type;
	public Float totalScore;
	private UserExam userExam;

	public UserExam getUserExam() { return userExam; }

	public void setUserExam(UserExam userExam) { this.userExam = userExam; }

	public static class UserExam {
		public String userExamId;
		/**
		 * Arrives in minutes; ExamModel turns it into milliseconds.
		 */
		public long limitTime;
	}
}
