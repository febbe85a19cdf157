/*
 * Drives an exam list for one module. start calls accredit with a URL from the view, and only a
 * successful accredit goes on to load the first page for the view's module code. onLoadMore
 * appends later pages through the same ExamListModel. Both paths treat a null or empty exam list
 * as everything loaded. Starting an exam paper goes through ExamModel, and its failure arguments
 * choose between a message and a failed-open callback carrying the exam id and name. Opening a
 * record asks the list model first and then lets the view open it. onDestroy forwards to both
 * models.
 */
package com.telnevan.gaojijiao.presenter;

import com.telnevan.R;
import com.telnevan.gaojijiao.bean.exam.ExamModule;
import com.telnevan.gaojijiao.bean.exam.ExamRequestInfo;
import com.telnevan.gaojijiao.contract.ExamListContract;
import com.telnevan.gaojijiao.listener.LoadObjectListener;
import com.telnevan.gaojijiao.model.ExamListModel;
import com.telnevan.gaojijiao.model.ExamModel;
import com.orhanobut.logger.Logger;

import okhttp3.Response;

/**
 * 考试列表
 */

public class ExamListPresenter implements ExamListContract.Presenter {

    /**
     * Used only to start a new exam paper; list loading and records go through mModel.
     */
    private ExamModel mExamModel;
    private ExamListContract.View mView;
    /**
     * Created at field initialisation, before the constructor body runs.
     */
    private ExamListModel mModel = new ExamListModel();

    public ExamListPresenter(ExamListContract.View view) {
        mExamModel = new ExamModel();
        mView = view;

        view.setPresenter(this);
    }

    @Override
    public void start() {
        accredit();
    }

    /**
     * refreshData is reached only from here, so when accredit fails the list is never loaded and
     * the user sees only a toast.
     */
    private void accredit() {
        mModel.accredit(mView.getAccreditUrl(), new LoadObjectListener<String>() {
            @Override
            public void onSuccess(String s, Object... args) {
                refreshData();
            }

            @Override
            public void onFail(Response response, Object... args) {
                mView.showToast(R.string.load_error_msg);
            }
        });
    }

    private void refreshData() {
        // Paired with the closeLoading call in each callback.
        mView.showLoading();
        mModel.refreshData(mView.getModuleCode(), new LoadObjectListener<ExamModule>() {
            @Override
            public void onSuccess(ExamModule examModule, Object... args) {
                // A null or empty page calls onLoadAll instead of initView, so the view is not
                // built for zero exams.
                if (examModule.exams == null || examModule.exams.size() == 0) {
                    mView.onLoadAll();
                } else {
                    mView.initView(examModule);

                }
                mView.closeLoading();
            }

            @Override
            public void onFail(Response response, Object... args) {
                // response is dereferenced here, so the model has to pass a non-null Response to
                // onFail.
                Logger.i(response.code() + " : " + response.message());
                // When args[0] is present and non-null, its text is the message. Otherwise a fixed
                // module-load-failed text is shown.
                if (args == null || args.length == 0 || args[0] == null) {
                    mView.showToast("模块数据加载失败");
                } else {
                    mView.showToast(args[0].toString());
                }
                mView.closeLoading();
            }
        });
    }

    @Override
    public void onLoadMore() {

        // No showLoading is called here, but both outcomes still call closeLoading.
        mModel.loadMore(mView.getModuleCode(), new LoadObjectListener<ExamModule>() {
            @Override
            public void onSuccess(ExamModule examModule, Object... objects) {
                if (examModule.exams == null || examModule.exams.size() == 0) {
                    mView.onLoadAll();
                } else {
                    mView.addData(examModule);
                }
                mView.closeLoading();
            }

            @Override
            public void onFail(Response response, Object... objects) {
                // A failed page only logs and closes loading; the user gets no message.
                Logger.i(response.code() + " : " + response.message());
                mView.closeLoading();
            }
        });
    }

    @Override
    public void onLoadNewExamPaper(int id, String examName) {
        mView.showLoading();
        mExamModel.loadNewExamPaper(id, examName, new LoadObjectListener<ExamRequestInfo>() {
            @Override
            public void onSuccess(ExamRequestInfo object, Object... args) {
                mView.closeLoading();
                mView.openExamPager(object);
            }

            @Override
            public void onFail(Response response, Object... args) {
                mView.closeLoading();
                // With no args the generic text is shown. A String first arg is shown as the
                // message. Any other non-null first arg is read as an ExamRequestInfo. A null
                // first arg shows nothing.
                if (args == null || args.length == 0) {
                    mView.showToast(R.string.request_data_from_svr_fail);
                } else {
                    if (args[0] != null) {
                        if (args[0] instanceof String) {
                            mView.showToast(args[0].toString());
                        } else {
                            // Every non-String first arg is cast here, so the model may put only a
                            // String or an ExamRequestInfo there.
                            ExamRequestInfo info = (ExamRequestInfo) args[0];
                            mView.openExamPagerFail(info.examId, info.examName);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onOpenExamRecord(int examId, String examName) {

        // A raw listener is used and the result is ignored; success opens the record with the
        // examId and examName captured from the parameters.
        mModel.onOpenExamRecord(examId, new LoadObjectListener() {
            @Override
            public void onSuccess(Object ret, Object... args) {
                mView.openExamRecord(examId, examName);
            }

            @Override
            public void onFail(Response response, Object... args) {
                mView.closeLoading();
                mView.showToast(R.string.request_data_from_svr_fail);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Both models are released, since each one serves different calls.
        mExamModel.onDestroy();
        mModel.onDestroy();
    }
}
