/*
 * Drives an exam result screen by forwarding each request to an ExamModel and handing the
 * callback's result to a matching view method. The exam paper, result paper, user answer and paper
 * answer loads each pass the model a LoadObjectListener. Its success hands the data to the view,
 * and its failure closes loading and reports the failure. Video downloads either pass the finished
 * result to the media player or run with no listener at all. onDestroy releases the model.
 */
package com.telnevan.gaojijiao.presenter;

import com.telnevan.R;
import com.telnevan.gaojijiao.bean.exam.WebViewJsObject;
import com.telnevan.gaojijiao.contract.ExamResultContract;
import com.telnevan.gaojijiao.listener.LoadObjectListener;
import com.telnevan.gaojijiao.model.ExamModel;
import com.orhanobut.logger.Logger;

import okhttp3.Response;

public class ExamResultPresenter implements ExamResultContract.Presenter {

    private ExamResultContract.View mView;
    private ExamModel mModel;

    public ExamResultPresenter(ExamResultContract.View viewInterface) {
        // The model is created before setPresenter, so any view call made from inside setPresenter
        // already finds mModel set.
        mModel = new ExamModel();
        mView = viewInterface;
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
    public void loadExamPaper(final String resultUrl) {
        mView.showLoading();
        // The three nulls fill the model's extra parameters, so only the URL and the listener are
        // supplied here.
        mModel.loadExamPaper(resultUrl, null, null, null, new LoadObjectListener<WebViewJsObject>() {
            @Override
            public void onSuccess(WebViewJsObject jsObject, Object... ext) {

                // The success path hands the parsed object to the view without calling
                // closeLoading here.
                mView.loadExamPaperResult(jsObject);
            }

            @Override
            public void onFail(Response response, Object... ext) {
                mView.closeLoading();
                // The anonymous listener captures the failing URL, which is why the parameter is
                // declared final, and passes it back to the view.
                mView.loadExamPaperFail(resultUrl);
            }
        });

    }

    @Override
    public void loadResultPaper(String paperUrl, String context) {
        // The body is fetched as a plain string and handed to the view as is.
        mModel.loadData4String(paperUrl, new LoadObjectListener<String>() {
            @Override
            public void onSuccess(String result, Object... ext) {
                mView.loadResultPaperResult(result);
            }

            @Override
            public void onFail(Response response, Object... ext) {
                mView.loadResultPaperFail();
                mView.closeLoading();
            }
        });
    }

    @Override
    public void loadUserAnswer(String url) {
        mModel.loadData4String(url, new LoadObjectListener<String>() {
            @Override
            public void onSuccess(String result, Object... ext) {
                mView.loadUserAnswerResult(result);
            }

            @Override
            public void onFail(Response response, Object... ext) {
                mView.closeLoading();
                mView.showToast(R.string.request_data_from_svr_fail);
            }
        });

    }

    @Override
    public void loadPaperAnswer(String url) {
        mModel.loadData4String(url, new LoadObjectListener<String>() {
            @Override
            public void onSuccess(String result, Object... ext) {
                mView.loadPaperAnswerResult(result);
            }

            @Override
            public void onFail(Response response, Object... ext) {
                mView.closeLoading();
                mView.showToast(R.string.request_data_from_svr_fail);
            }
        });
    }

    @Override
    public void downloadVideo(String url, String filePath,boolean isOperation) {
         // isOperation chooses between a download whose result starts playback and one with a null
         // listener, where completion is not reported back.
         if (isOperation) {
             mModel.downloadVideo(url, filePath, new LoadObjectListener<String>() {
                 @Override
                 public void onSuccess(String result, Object... ext) {
                     mView.startMediaPlayer(result);
                 }

                 @Override
                 public void onFail(Response response, Object... ext) {
                     // A failed playback download is only logged, and the view is not told.
                     Logger.e("downloadVideo ------Error------ in  :" + response.message());
                 }
             });
         }else {
             mModel.downloadVideo(url, filePath, null);
         }
    }
}
