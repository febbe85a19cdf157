package com.telnevan.exam_gk.adapter;

/**
 * Records of a comprehensive exam. Only its callback is in use: no screen lists such records yet.
 */
public class ExamComprehensiveRecordListAdapter {

    public interface ExamComprehensiveRecordListAdapterCallBack {
    }
}
