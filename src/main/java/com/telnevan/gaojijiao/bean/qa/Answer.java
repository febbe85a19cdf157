package com.telnevan.gaojijiao.bean.qa;

import com.telnevan.gaojijiao.base.BaseBean;

import java.util.List;

/**
 * An answer to a question (a row of the column-format answer list). answerType 1 teacher, 2 admin.
 */
public class Answer extends BaseBean {
    public boolean isGoodAnswer;
    public int answerType;
    public String creatorId;
    public String creatorAlias;
    public String createTime;
    /** HTML. */
    public String content;
    /** Addresses of the attachments. */
    public List<String> files;
}
