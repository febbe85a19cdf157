package com.telnevan.gaojijiao.bean.qa;

import com.telnevan.gaojijiao.base.BaseBean;

/**
 * One option of a vote question and how many voted for it.
 */
public class QuestionChoice extends BaseBean {
    public String content;
    public int voteNum;
}
