/*
 * Groups questions under one title; titleHtml is a public field beside the title accessors.
 */
package com.telnevan.gaojijiao.bean.exam;

import java.util.ArrayList;

/**
 * 大题: a titled group of questions of a paper.
 */
public class QuestionGroup {
	public String titleHtml;
	private String title;
	/**
	 * Stays null until setQuestions is called.
	 */
	private ArrayList<QuestionInfo> questions;

	public String getTitle() { return title; }

	public void setTitle(String title) { this.title = title; }

	public ArrayList<QuestionInfo> getQuestions() { return questions; }

	public void setQuestions(ArrayList<QuestionInfo> questions) { this.questions = questions; }
}
