package com.telnevan.gaojijiao.bean.exam;

import com.telnevan.gaojijiao.base.BaseBean;

/**
 * 开始考试的返回: url of the paper and context, the server prefix its requests use. examName and
 * examId are filled in by the client.
 */
public class ExamRequestInfo extends BaseBean {
	public String url;
	public String context;
	public int examId;
	public String examName;
}
