package com.telnevan.gaojijiao.bean;

/**
 * One entry of the teaching affairs grid: an image resource id and its title.
 */
public class EducationalBean {
	public int imgPath;
	public String titlePath;
}
