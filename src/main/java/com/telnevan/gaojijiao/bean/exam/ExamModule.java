package com.telnevan.gaojijiao.bean.exam;

import com.telnevan.gaojijiao.base.BaseBean;

import java.util.List;

/**
 * 模块考试列表, one page of a module's exams.
 */
public class ExamModule extends BaseBean {
	public List<ExamBean> exams;
}
