/*
 * Backs an exam-record screen with one ExamModel. It reloads the user's exams, continues an exam,
 * and opens a new paper, handing the view either a raw string or an ExamRequestInfo. Every
 * callback closes loading first, although this presenter never calls showLoading itself. Failures
 * show a generic request-failed toast, except when a new paper fails to open; in that case the
 * args decide between a message and openExamPagerFail.
 */
package com.telnevan.gaojijiao.presenter;

import com.telnevan.R;
import com.telnevan.gaojijiao.bean.exam.ExamRequestInfo;
import com.telnevan.gaojijiao.contract.ExamRecordContract;
import com.telnevan.gaojijiao.listener.LoadObjectListener;
import com.telnevan.gaojijiao.model.ExamModel;

import okhttp3.Response;

/**
 * 查看考试记录
 */

public class ExamRecordPresenter implements ExamRecordContract.Presenter {

    private ExamModel mModel;// 给Presenter引入一个Model 引用
    private ExamRecordContract.View mView;


    public ExamRecordPresenter(ExamRecordContract.View view) {

        this.mModel = new ExamModel();
        this.mView = view;

        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        mModel.onDestroy();
    }

    @Override
    public void updateUserExams(String url) {
        // On success the view receives the raw response string.
        mModel.loadData4String(url, new LoadObjectListener<String>() {
            @Override
            public void onSuccess(String object, Object... args) {
                mView.closeLoading();
                mView.updateUserExamsResult(object);
            }

            @Override
            public void onFail(Response response, Object... args) {
                mView.closeLoading();
                mView.showToast(R.string.request_data_from_svr_fail);
            }
        });
    }

    @Override
    public void onLoadNewExamPaper(int id, String examName) {

        // The view receives the ExamRequestInfo of the opened paper, or on failure whatever the
        // model placed in args.
        mModel.loadNewExamPaper(id, examName, new LoadObjectListener<ExamRequestInfo>() {

            @Override
            public void onSuccess(ExamRequestInfo object, Object... args) {
                mView.closeLoading();
                mView.openExamPager(object);
            }

            @Override
            public void onFail(Response response, Object... args) {
                mView.closeLoading();
                // A message is shown (the generic one if null); an ExamRequestInfo gives its examId
                // and examName back to the view.
                if (args == null || args.length == 0) {
                    mView.showToast(R.string.request_data_from_svr_fail);
                } else if (!(args[0] instanceof ExamRequestInfo)) {
                    // Any non-null value that is not an ExamRequestInfo is passed to showToast as
                    // it is, not only a String.
                    mView.showToast(args[0] != null ? args[0] : R.string.request_data_from_svr_fail);
                } else {
                    ExamRequestInfo info = (ExamRequestInfo) args[0];
                    mView.openExamPagerFail(info.examId, info.examName);
                }
            }
        });
    }

    @Override
    public void continueExam(String url) {

        // The paper to resume arrives as a raw string, and the view continues the exam from it.
        mModel.loadData4String(url, new LoadObjectListener<String>() {

            @Override
            public void onSuccess(String examPaper, Object... args) {
                mView.closeLoading();
                mView.continueExamResult(examPaper);
            }

            @Override
            public void onFail(Response response, Object... args) {
                mView.closeLoading();
                mView.showToast(R.string.request_data_from_svr_fail);
            }
        });
    }
}
