package com.telnevan.gaojijiao.bean.qa;

import com.telnevan.gaojijiao.base.BaseBean;

import java.util.List;

/**
 * A question of a Q&A room: a row of the room list (questionId), a similar question or follow-up
 * (id), or the detail of one. type 0 is a vote; isAdmin / isTeacher tell the viewer's rights.
 */
public class Question extends BaseBean {
    public String questionId;
    public String roomId;
    /** Id of the asked question when this one is a follow-up. */
    public String pid;
    public int type;
    public long createTime;
    public int questionAnswerNum;
    public int answerNum;
    public boolean isClassic;
    public boolean isAdmin;
    public boolean isTeacher;
    public String creatorId;
    /** Shown name of the asker. */
    public String ownerUserid;
    public String shortTitle;
    public String questionTitle;
    /** Text given when the question was recommended as classic. */
    public String classicContent;
    /** Address of the attachment, if any. */
    public String file;
    /** Options of a vote. */
    public List<QuestionChoice> choices;
}
