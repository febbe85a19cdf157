/*
 * Exam record screen contract: the presenter loads records for an exam code, and the view shows
 * one ExamRecord or an empty state.
 */
package com.telnevan.exam_gk.contract;

import com.telnevan.exam_gk.bean.ExamRecord;
import com.telnevan.gaojijiao.base.BasePresenter;

public interface ExamRecordContract {

    interface Presenter extends BasePresenter {
        void loadRecordList(String examCode);
    }

    interface View extends BaseView<Presenter> {
        void initView(ExamRecord examRecord);

        void onLoadEmpty();
    }
}
