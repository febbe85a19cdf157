package com.telnevan.gaojijiao.bean.qa;

import com.telnevan.gaojijiao.base.BaseBean;

import java.util.List;

/**
 * Similar questions (questions) or the follow-ups of a question (appendQuestions).
 */
public class QuestionList extends BaseBean {
    public List<Question> questions;
    public List<Question> appendQuestions;
}
