package com.telnevan.gaojijiao.bean.qa;

import com.telnevan.gaojijiao.base.BaseBean;

import java.util.List;

/**
 * One page of a Q&A room's questions.
 */
public class QAModule extends BaseBean {
    public String roomName;
    public String roomId;
    public List<Question> questions;
}
