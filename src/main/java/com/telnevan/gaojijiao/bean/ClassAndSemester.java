/*
 * Carries a list of majors, each with its semesters, and the class id chosen by default. Each
 * level picks its default entry by matching a stored id against its list.
 */
package com.telnevan.gaojijiao.bean;

import com.telnevan.gaojijiao.base.BaseBean;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

/**
 * 班级和学期数据
 *
 */
public class ClassAndSemester extends BaseBean {
	
	public List<MajorClass> majors;
	
	public int classid;
	
	/**
	 * Scans majors in order and returns the first one whose classid equals this classid, or null
	 * when none matches.
	 */
	public MajorClass getDefaultClass(){
		MajorClass mc = null;
		for(MajorClass m: majors){
			if(classid==m.classid){
				mc = m;
				break;
			}
		}
		return mc;
	}
	
	
	public static class MajorClass implements Serializable{
		public String name;
		public int classid;
		public int semesterid;
		public List<SemesterInfo> semesters;
		
		/**
		 * Scans semesters in order and returns the first one whose id equals semesterid, or null
		 * when none matches.
		 */
		public SemesterInfo getDefaultSemeter(){
			SemesterInfo ms = null;
			for(SemesterInfo s:semesters){
				if(semesterid==s.id){
					ms = s;
					break;
				}
			}
			return ms;
		}
	}
	
	public static class SemesterInfo implements Serializable{
		public int id;
		public String name;
	}
}
