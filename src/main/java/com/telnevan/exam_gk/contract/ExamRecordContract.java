package com.telnevan.exam_gk.contract;

import com.telnevan.exam_gk.bean.ExamRecord;
import com.telnevan.gaojijiao.base.BasePresenter;

public interface ExamRecordContract {

    interface Presenter extends BasePresenter {
        /** testUrl is the exam code. */
        void loadRecordList(String testUrl);
    }

    interface View extends BaseView<Presenter> {
        void initView(ExamRecord examRecord);

        void onLoadEmpty();
    }
}
