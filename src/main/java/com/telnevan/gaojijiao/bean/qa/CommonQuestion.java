package com.telnevan.gaojijiao.bean.qa;

import com.telnevan.gaojijiao.base.BaseBean;

/**
 * Detail of one question. userType is the viewer's role: 0 student, 1 teacher, 2 admin.
 */
public class CommonQuestion extends BaseBean {
    public Question question;
    public String shortTitle;
    public int userType;
    public int appendQuestionsCount;
}
