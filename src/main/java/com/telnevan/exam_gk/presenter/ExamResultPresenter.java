/*
 * Presenter for the exam result screen that uses two request styles from ExamModel: listener-based
 * string loads and video downloads, and an RxJava Observable for the result paper. Only the
 * Observable subscription is registered with BasePresenterHelp, so onDestroy cancels it, while the
 * listener-based loads rely on the model's own onDestroy. Results are passed unchanged to
 * ExamResultContract.View.
 */
package com.telnevan.exam_gk.presenter;

import com.telnevan.R;
import com.telnevan.exam_gk.bean.ExamResult;
import com.telnevan.exam_gk.contract.ExamResultContract;
import com.telnevan.exam_gk.model.ExamModel;
import com.telnevan.gaojijiao.listener.LoadObjectListener;
import com.orhanobut.logger.Logger;

import java.io.File;

import okhttp3.Response;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class ExamResultPresenter extends BasePresenterHelp implements ExamResultContract.Presenter {

    private ExamResultContract.View mView;
    private ExamModel mModel;

    /**
     * The implicit super() runs first, so the composite subscription exists before any load can
     * start.
     */
    public ExamResultPresenter(ExamResultContract.View view) {
        mModel = new ExamModel();
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void loadResultPaper(String paperurl, String contextPath) {
        mView.showLoading();
        mModel.loadData4String(paperurl, new LoadObjectListener<String>() {
            @Override
            public void onSuccess(String tmpPaper, Object... o) {
                mView.closeLoading();
                mView.loadResultPaperResult(tmpPaper);
            }

            @Override
            public void onFail(Response response, Object... o) {
                // A failure notifies the view before closing the indicator.
                mView.loadResultPaperFail();
                mView.closeLoading();
            }
        });
    }

    @Override
    public void loadUserAnswer(String url) {
        // Neither showLoading nor closeLoading is called on success. A failure closes the
        // indicator and shows the request_data_from_svr_fail string.
        mModel.loadData4String(url, new LoadObjectListener<String>() {
            @Override
            public void onSuccess(String answers, Object... o) {
                mView.loadUserAnswerResult(answers);
            }

            @Override
            public void onFail(Response response, Object... o) {
                mView.closeLoading();
                mView.showToast(R.string.request_data_from_svr_fail);
            }
        });
    }

    @Override
    public void loadPaperAnswer(final String answerPaperUrl) {
        // Follows the same flow as loadUserAnswer, applied to answerPaperUrl.
        mModel.loadData4String(answerPaperUrl, new LoadObjectListener<String>() {
            @Override
            public void onSuccess(String answers, Object... o) {
                mView.loadPaperAnswerResult(answers);
            }

            @Override
            public void onFail(Response response, Object... o) {
                mView.closeLoading();
                mView.showToast(R.string.request_data_from_svr_fail);
            }
        });
    }

    @Override
    public void downloadVideo(String url, String filePath, boolean isOperation) {
        // With isOperation true, the file is played once it has downloaded. With false, it
        // downloads with a null listener and reports nothing.
        if (isOperation) {
            mModel.downloadVideo(url, filePath, new LoadObjectListener<File>() {
                @Override
                public void onSuccess(File file, Object... o) {
                    mView.startMediaPlayer(file);
                }

                @Override
                public void onFail(Response response, Object... o) {
                    Logger.e("downloadVideo ------Error------ in  :" + response.message());
                }
            });
        } else {
            mModel.downloadVideo(url, filePath, null);
        }
    }

    @Override
    public void loadExamPaper(final String viewPaperUrl) {
        Observable<ExamResult> call = mModel.loadResult(viewPaperUrl);
        // doOnSubscribe shows the indicator when subscribe is called, and observeOn delivers both
        // callbacks on the main thread.
        Subscription subscription = call.doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showLoading();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ExamResult>() {
            @Override
            public void call(ExamResult recordResult) {
                // Success does not call closeLoading. Only the error path closes the indicator and
                // reports viewPaperUrl as failed.
                mView.loadExamPaperResult(recordResult);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (!(throwable instanceof IllegalStateException)) {
                    throwable.printStackTrace();
                }
                mView.closeLoading();
                mView.loadExamPaperFail(viewPaperUrl);
            }
        });
        // Registering the subscription lets onDestroy cancel a request that is still in flight.
        addCompositeSubscription(subscription);
    }
}
