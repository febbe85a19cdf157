package com.telnevan.gaojijiao.contract;

import com.telnevan.gaojijiao.base.BasePresenter;
import com.telnevan.gaojijiao.base.BaseView;
import com.telnevan.gaojijiao.bean.exam.ExamRequestInfo;

/**
 * Records of one exam: the attempts, a new attempt, or continuing one.
 */
public class ExamRecordContract {

    public interface Presenter extends BasePresenter {
        void updateUserExams(String url);

        void onLoadNewExamPaper(int id, String examName);

        void continueExam(String url);
    }

    public interface View extends BaseView<Presenter> {
        void closeLoading();

        /**
         * @param msg a string resource id or the text itself
         */
        void showToast(Object msg);

        void updateUserExamsResult(String userExams);

        void openExamPager(ExamRequestInfo info);

        void openExamPagerFail(int examId, String examName);

        void continueExamResult(String examPaper);
    }
}
