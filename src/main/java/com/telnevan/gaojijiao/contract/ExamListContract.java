package com.telnevan.gaojijiao.contract;

import com.telnevan.gaojijiao.base.BasePresenter;
import com.telnevan.gaojijiao.base.BaseView;
import com.telnevan.gaojijiao.bean.exam.ExamModule;
import com.telnevan.gaojijiao.bean.exam.ExamRequestInfo;

/**
 * Exam list of a class module: paging, starting an exam and opening its records.
 */
public class ExamListContract {

    public interface Presenter extends BasePresenter {
        void onLoadMore();

        void onLoadNewExamPaper(int id, String examName);

        void onOpenExamRecord(int examId, String examName);
    }

    public interface View extends BaseView<Presenter> {
        void openExamPager(ExamRequestInfo info);

        /**
         * Starting the exam failed on the network; the view may offer a retry.
         */
        void openExamPagerFail(int examId, String examName);

        void initView(ExamModule examModule);

        void addData(ExamModule examModule);

        void showLoading();

        void closeLoading();

        void onLoadAll();

        /**
         * @param msg a string resource id or the text itself
         */
        void showToast(Object msg);

        String getModuleCode();

        void openExamRecord(int examId, String examName);

        /**
         * The module URL that grants access before the list is loaded.
         */
        String getAccreditUrl();
    }
}
