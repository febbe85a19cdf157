package com.telnevan.gaojijiao.bean;

import java.io.Serializable;

/**
 * 课程模块: one tab of a class. type 0 courseware, 1 assignment or exercise, 2 exam, 3 Q&A,
 * 4 only a message, 5 past papers.
 */
public class ClassModuleInfo implements Serializable {
	public String name;
	public String moduleUrl;
	public int type;
	public String source;
	public String message;
	public String time;
	/**
	 * "1" assignment, "2" exam, "3" exercise, "4" past papers.
	 */
	public String examType;
	public ClassData mClassData;

	public ClassModuleInfo(String name, String moduleUrl, int type, String source, String message, String time) {
		this.name = name;
		this.moduleUrl = moduleUrl;
		this.type = type;
		this.source = source;
		this.message = message;
		this.time = time;
	}

	/**
	 * A module that is not open, shown as its message only.
	 */
	public ClassModuleInfo(String name, int type, String message) {
		this.name = name;
		this.type = type;
		this.message = message;
	}
}
