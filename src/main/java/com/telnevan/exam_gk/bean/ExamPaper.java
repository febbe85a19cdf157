/*
 * Holds one exam paper as parsed from the server's JSON, together with state the client keeps
 * during an exam. ExamModel.loadExamPaper fills it, turns userExam.limitTime from minutes into
 * milliseconds, and replaces type when the caller supplies one. ExamModel.finishExam then reads
 * context, userExam.userExamId and totalScore to build its submit and finish requests.
 */
package com.telnevan.exam_gk.bean;

import com.telnevan.gaojijiao.base.BaseBean;
import com.telnevan.gaojijiao.bean.exam.ExamResultDetail;

import java.util.List;

public class ExamPaper extends BaseBean {

    /**
     * Base address that finishExam puts in front of the submit and finish paths.
     */
    public String context;
    public String url;
    /**
     * 考试类型
     */
    public Integer type;
    private boolean tablet;
    public boolean isTablet() {
        return tablet;
    }

    public void setTablet(boolean tablet) {
        this.tablet = tablet;
    }

    public UserExamBean userExam;
    /**
     * Starts as true for every new paper.
     */
    public  boolean online=true;
    /**
     * 离线的答案
     */
    public List<ExamResultDetail> offlineAnswers = null;
    /**
     * 最后一次保存的答案
     */
    public ExamResultDetail lastUserSaveAnswer = null;

    /**
     * 试卷的总分
     */
    public Float totalScore = null;

    public long psqId;
    public long qId;

    public String exam_main_server;
    public String answer;

    public static class UserExamBean {
        public long examId;//考试ID
        public int paperId;//试卷ID
        public int paperSuitId;//试卷套卷ID
        public String userId;//考试人ID
        public long leftTime;//考试剩余时长
        public long beginTime;//考试开始时间
        public long startTime;
        /**
         * Arrives in minutes and is rescaled in place by loadExamPaper, so 90 becomes 5,400,000
         * milliseconds.
         */
        public long limitTime;//考试限时
        /**
         * Appended to the end of both finishExam URLs.
         */
        public String userExamId;//用户考试ID
        public double score;//分数
        public long submitTime;//交卷时间
        public String serverId;
        public int subjAnswerType;
        public boolean submit;//已经交卷
        public boolean suspendContinue;
        public boolean allowSeeAnswer;
        public boolean scoreSecret;
        public boolean allowSeeResult;//是否允许查看考试结果
        public boolean clientJudge;
        public boolean confuseOrder;//乱序
        public boolean confuseChoice;
        public String id;//id
    }
}
