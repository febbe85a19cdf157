package com.telnevan.gaojijiao.bean.exam;

import java.util.ArrayList;

/**
 * 试题. A complex question holds sub-questions, each pointing back to it as parent; position is
 * the index in the paper (or, for a sub-question, in its parent).
 */
public class QuestionInfo {
	private final long id;
	private String label;
	private final boolean complex;
	private final boolean objective;
	private int position;
	private String content;
	private ArrayList<QuestionInfo> subs;
	private QuestionInfo parent;

	public QuestionInfo(long id, String label, boolean complex, boolean objective) {
		this.id = id;
		this.label = label;
		this.complex = complex;
		this.objective = objective;
	}

	public long getId() { return id; }

	public String getLabel() { return label; }

	public void setLabel(String label) { this.label = label; }

	public boolean isComplex() { return complex; }

	public boolean isObjective() { return objective; }

	public int getPosition() { return position; }

	public void setPosition(int position) { this.position = position; }

	public String getContent() { return content; }

	public void setContent(String content) { this.content = content; }

	public ArrayList<QuestionInfo> getSubs() { return subs; }

	public void setSubs(ArrayList<QuestionInfo> subs) { this.subs = subs; }

	public QuestionInfo getParent() { return parent; }

	public void setParent(QuestionInfo parent) { this.parent = parent; }
}
