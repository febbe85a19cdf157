/*
 * Backs an exam-taking screen by passing each request to one ExamModel and routing the results to
 * view callbacks. Papers, exam answers and user answers are fetched as strings or as a
 * WebViewJsObject. Failures close loading before they report, and paper failures hand the primary
 * and error URLs back to the view. Finishing an exam shows loading; on failure, a boolean first
 * argument chooses between a service-error callback and a finish-failed callback. Video and
 * attachment downloads report by starting playback or by a toast. onDestroy forwards to the model.
 */
package com.telnevan.gaojijiao.presenter;

import com.telnevan.R;
import com.telnevan.gaojijiao.bean.exam.ExamResultDetail;
import com.telnevan.gaojijiao.bean.exam.FinishExamBean;
import com.telnevan.gaojijiao.bean.exam.WebViewJsObject;
import com.telnevan.gaojijiao.contract.ExamContract;
import com.telnevan.gaojijiao.listener.LoadObjectListener;
import com.telnevan.gaojijiao.model.ExamModel;
import com.orhanobut.logger.Logger;

import okhttp3.Response;

/**
 * description：考试
 */

public class ExamPresenter implements ExamContract.Presenter {

    private ExamModel mModel; // 给Presenter引入一个Model 引用
    private ExamContract.View mView;

    public ExamPresenter(ExamContract.View view) {

        this.mModel = new ExamModel();
        this.mView = view;

        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void downloadVideo(String url, String filePath, boolean isOperation) {
        // With isOperation true, a finished download starts media playback with the returned
        // string. With false, the model gets a null listener and no view callback follows.
        if (isOperation) {
            mModel.downloadVideo(url, filePath, new LoadObjectListener<String>() {

                @Override
                public void onSuccess(String object, Object... args) {
                    mView.startMediaPlayer(object);
                }

                @Override
                public void onFail(Response response, Object... args) {
                    // A failed download is only logged; the view is not told.
                    Logger.e("downloadVideo -----Error------- in  :" + response.message());
                }
            });
        } else {
            mModel.downloadVideo(url, filePath, null);
        }
    }

    @Override
    public void loadExamPaper(String url, String url_error, Integer type, ExamResultDetail userAnswer) {

        mModel.loadExamPaper(url, url_error, type, userAnswer, new LoadObjectListener<WebViewJsObject>() {
            @Override
            public void onSuccess(WebViewJsObject object, Object... args) {
                // A success with no extra args is handled as a failure: without args[0] there is
                // no ExamResultDetail for the view. So loading closes and both URLs are reported
                // as failed.
                if (args == null || args.length <= 0) {
                    mView.closeLoading();
                    mView.loadExamPaperFail(url, url_error);
                } else {
                    // args[0] is cast here, so the model has to put an ExamResultDetail there.
                    mView.loadExamPaperResult(object, (ExamResultDetail) args[0]);
                }
            }

            @Override
            public void onFail(Response response, Object... args) {
                mView.closeLoading();
                // The view hears about the failure only when args are present; otherwise loading
                // is just closed.
                if (args != null && args.length > 0) {
                    mView.loadExamPaperFail(url, url_error);
                }
            }
        });
    }

    @Override
    public void loadPaper(String url, String url_error) {

        // Success does not close loading here; the view receives the raw string and handles the
        // rest.
        mModel.loadData4String(url, new LoadObjectListener<String>() {

            @Override
            public void onSuccess(String object, Object... args) {
                mView.loadPaperResult(object);
            }

            @Override
            public void onFail(Response response, Object... args) {
                mView.closeLoading();
                mView.loadPaperFail(url, url_error);
            }
        });
    }

    @Override
    public void finishExam(WebViewJsObject jsObject, boolean isShowMsg) {
        // 显示加载框
        mView.showLoading();
        mModel.finishExam(jsObject, isShowMsg, new LoadObjectListener<FinishExamBean>() {
            @Override
            public void onSuccess(FinishExamBean object, Object... args) {
                mView.closeLoading();
                mView.finishExamResult(object);
            }

            @Override
            public void onFail(Response response, Object... args) {
                mView.closeLoading();

                // With no args, the failure only closes loading.
                if (args != null && args.length > 0) {
                    // args[0] is unboxed to a boolean. True sends the same jsObject to
                    // onServiceError with the action "submit"; false sends it to finishExamFail.
                    boolean isOk2Server = (boolean) args[0];
                    if (isOk2Server) {
                        mView.onServiceError(jsObject, "submit", null);
                    } else {
                        mView.finishExamFail(jsObject);
                    }
                }
            }
        });
    }

    @Override
    public void loadExamAnswer(String url) {

        // loadExamAnswer and initUserAnswers make the same string request and differ only in which
        // view method gets the success result.
        mModel.loadData4String(url, new LoadObjectListener<String>() {
            @Override
            public void onSuccess(String object, Object... args) {
                mView.loadExamAnswerResult(object);
            }

            @Override
            public void onFail(Response response, Object... args) {
                mView.closeLoading();
                mView.showToast(R.string.request_data_from_svr_fail);
            }
        });
    }

    @Override
    public void initUserAnswers(String url) {
        mModel.loadData4String(url, new LoadObjectListener<String>() {
            @Override
            public void onSuccess(String object, Object... args) {
                mView.initUserAnswersResult(object);
            }

            @Override
            public void onFail(Response response, Object... args) {
                mView.closeLoading();
                mView.showToast(R.string.request_data_from_svr_fail);
            }
        });
    }

    @Override
    public void downloadAttachFile(String fileUrl, String localFile) {
        // The returned file path is not used; success shows only a completion toast.
        mModel.downloadAttachFile(fileUrl, localFile, new LoadObjectListener<String>() {
            @Override
            public void onSuccess(String filePath, Object... args) {
                mView.showToast("已下载完成");
            }

            @Override
            public void onFail(Response response, Object... args) {
                mView.showToast("下载失败");
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases whatever the model holds for its requests.
        mModel.onDestroy();
    }
}
