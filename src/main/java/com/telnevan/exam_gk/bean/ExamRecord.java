/*
 * Holds the server's response for an exam-record list: flags, a message and one RecordsBean per
 * attempt, each able to render its start time as text.
 */
package com.telnevan.exam_gk.bean;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ExamRecord {

    public boolean viewScore;
    public boolean viewResult;
    public String message;
    public boolean success;
    public List<RecordsBean> data;

    public class RecordsBean {

        public String scoreName;
        public String examTitle;
        public double score;//分数
        public long beginTime;//开始时间
        public String recordId;//记录ID
        public String continueExamUrl;//继续考试Url
        public boolean viewResult;
        public String viewPaperUrl;//查看试卷Url
        public boolean suspendContinue;
        public boolean submited;
        public boolean viewScore;

        /**
         * Formats beginTime as epoch milliseconds in the device's default time zone; 0 or a
         * negative value yields null instead of a 1970 date.
         */
        public String getBeginTimeStr() {
            if (beginTime > 0) {
                return sdf.format(new Date(beginTime));
            }
            return null;
        }
    }
    /**
     * One formatter shared by every RecordsBean through the outer class's static field.
     */
    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
}
