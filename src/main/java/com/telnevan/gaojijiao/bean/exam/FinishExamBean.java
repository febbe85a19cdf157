package com.telnevan.gaojijiao.bean.exam;

import com.telnevan.gaojijiao.base.BaseBean;

/**
 * 交卷后的结果, what the finished screen needs: whether the score is hidden, whether the answered
 * paper may be viewed, and the score and result paths (relative to the exam's context).
 */
public class FinishExamBean extends BaseBean {
	public boolean scoreSecret;
	public boolean allowSeeResult;
	public String scoreUrl;
	public String resultUrl;
}
