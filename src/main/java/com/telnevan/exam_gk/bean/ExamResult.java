/*
 * Holds a finished exam's result as parsed from JSON; ExamModel.loadResult emits it through an
 * Observable.
 */
package com.telnevan.exam_gk.bean;

import com.telnevan.gaojijiao.base.BaseBean;

public class ExamResult extends BaseBean{

    public String context;
    public String url;
    private boolean tablet;
    public boolean isTablet() {
        return tablet;
    }

    public void setTablet(boolean tablet) {
        this.tablet = tablet;
    }

    public UserExamBean userExam;
    public boolean allowSeeAnswer;

    /**
     * Non-static inner class, so instances are built through an ExamResult.
     */
    public class UserExamBean {
        public String id;//考生考试记录ID
        public int examId;
        public int paperId;
        public int paperSuitId;
        public String userId;//考生ID
        public double score;
        public boolean submited;
        public boolean synchronised;
        public long submitTime;
        public long beginTime;
        public String serverId;
    }
}
