/*
 * Presenter for the exam screen that forwards each request to an ExamModel and turns the model's
 * LoadObjectListener callbacks into calls on ExamContract.View. The constructor registers the
 * presenter with the view, so the view must exist before construction. Paper loads open a loading
 * indicator here, while several success paths do not call closeLoading. onDestroy passes teardown
 * to the model.
 */
package com.telnevan.exam_gk.presenter;

import android.text.TextUtils;

import com.telnevan.exam_gk.bean.ExamPaper;
import com.telnevan.exam_gk.contract.ExamContract;
import com.telnevan.exam_gk.model.ExamModel;
import com.telnevan.gaojijiao.bean.exam.ExamResultDetail;
import com.telnevan.gaojijiao.bean.exam.FinishExamBean;
import com.telnevan.gaojijiao.listener.LoadObjectListener;
import com.orhanobut.logger.Logger;

import java.io.File;

import okhttp3.Response;

public class ExamPresenter implements ExamContract.Presenter {

    private ExamContract.View mView;
    private ExamModel mModel;

    /**
     * setPresenter is called after mModel is built, so a view that calls back into the presenter
     * from setPresenter finds the model ready.
     */
    public ExamPresenter(ExamContract.View view) {
        mModel = new ExamModel();
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void downloadVideo(String url, String filePath, boolean isOperation) {
        // With isOperation true, the downloaded file is handed to startMediaPlayer. With false,
        // the download runs with a null listener and nothing is reported back.
        if (isOperation) {
            mModel.downloadVideo(url, filePath, new LoadObjectListener<File>() {
                @Override
                public void onSuccess(File file, Object... o) {
                    mView.startMediaPlayer(file);
                }

                @Override
                public void onFail(Response response, Object... o) {
                    Logger.e("downloadVideo -----Error------- in  :" + response.message());
                }
            });
        } else {
            mModel.downloadVideo(url, filePath, null);
        }
    }

    /**
     * 加载试卷
     *
     * @param examUrl
     * @param type
     */
    @Override
    public void loadExamPaper(final String examUrl, Integer type, ExamResultDetail examRecordResult) {
        mView.showLoading();
        mModel.loadExamPaper(examUrl, type, examRecordResult, new LoadObjectListener<ExamPaper>() {
            @Override
            public void onSuccess(ExamPaper examPaper, Object... o) {
                // The model's extra arguments decide the outcome. A first element is cast to
                // ExamResultDetail and passed on without closeLoading. No extras is treated as a
                // failure for examUrl, even though onSuccess was called.
                if (o != null && o.length > 0) {
                    mView.loadExamPaperResult(examPaper, (ExamResultDetail) o[0]);
                } else {
                    mView.closeLoading();
                    mView.loadExamPaperFail(examUrl);
                }
            }

            @Override
            public void onFail(Response response, Object... o) {
                mView.closeLoading();
                if (o != null && o.length > 0) {
                    // The first extra is read as text and parsed to an int for the int overload of
                    // showToast, so it must be numeric or parseInt throws NumberFormatException.
                    mView.showToast(Integer.parseInt(o[0].toString().trim()));
                }
                mView.loadExamPaperFail(examUrl);
            }
        });
    }

    @Override
    public void loadPaper(final String paperUrl) {
        mView.showLoading();
        mModel.loadData4String(paperUrl, new LoadObjectListener<String>() {
            @Override
            public void onSuccess(String result, Object... o) {
                mView.closeLoading();
                // A null or empty body is reported through loadPaperFail, the same way as a
                // network failure.
                if (TextUtils.isEmpty(result)) {
                    mView.loadPaperFail(paperUrl);
                } else {
                    mView.loadPaperResult(result);
                }
            }

            @Override
            public void onFail(Response response, Object... o) {
                mView.closeLoading();
                mView.loadPaperFail(paperUrl);
            }
        });
    }

    //结束考试
    @Override
    public void finishExam(ExamPaper examPaper, final boolean force) {
        // This method does not call showLoading, although both callbacks call closeLoading.
        mModel.finishExam(examPaper, force, new LoadObjectListener<FinishExamBean>() {
            @Override
            public void onSuccess(FinishExamBean s, Object... o) {
                mView.closeLoading();
                mView.finishExamResult(s, force);
            }

            @Override
            public void onFail(Response response, Object... o) {
                mView.closeLoading();
                if (o != null && o.length > 0) {
                    // o[0] is cast to boolean, so the model must pass a Boolean there. When it is
                    // true, o[1] goes to onServiceError with the "submit" tag. With empty extras
                    // the callback ends after closeLoading and calls neither view method.
                    boolean isOk = (boolean) o[0];
                    if (isOk) {    //业务逻辑失败isOk为true
                        // 弹出后台的提示
                        mView.onServiceError(examPaper, "submit", o[1]);
                    } else {
                        mView.finishExamFail();
                    }
                }

            }
        });
    }

    @Override
    public void loadExamAnswer(final String url) {
        // The answer text is passed on with no closeLoading and no empty check. Only a failure
        // closes the indicator and shows a toast.
        mModel.loadData4String(url, new LoadObjectListener<String>() {
            @Override
            public void onSuccess(String s, Object... o) {
                mView.loadExamAnswerResult(s);
            }

            @Override
            public void onFail(Response response, Object... o) {
                mView.closeLoading();
                mView.showToast("获取试卷答案失败");
                mView.loadExamAnswerFail(url);
            }
        });
    }

    @Override
    public void loadUserAnswers(final String url) {
        mModel.loadData4String(url, new LoadObjectListener<String>() {
            @Override
            public void onSuccess(String s, Object... o) {
                mView.loadUserAnswersResult(s);
            }

            @Override
            public void onFail(Response response, Object... o) {
                mView.closeLoading();
                mView.showToast("获取用户答案失败");
                mView.loadUserAnswersFail(url);
            }
        });
    }

    @Override
    public void downloadAttachFile(String url, String path) {
        // Completion and failure are reported only as toasts; the File is not passed to the view.
        mModel.downloadAttachFile(url, path, new LoadObjectListener<File>() {
            @Override
            public void onSuccess(File file, Object... o) {
                mView.showToast("已下载完成");
            }

            @Override
            public void onFail(Response response, Object... o) {
                mView.showToast("下载失败");
            }
        });
    }

    @Override
    public void onDestroy() {
        // ExamPresenter does not extend BasePresenterHelp, so model teardown is the only cleanup
        // done here.
        if (mModel != null) {
            mModel.onDestroy();
        }
    }
}
