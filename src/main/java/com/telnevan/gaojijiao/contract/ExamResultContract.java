package com.telnevan.gaojijiao.contract;

import com.telnevan.gaojijiao.base.BasePresenter;
import com.telnevan.gaojijiao.base.BaseView;
import com.telnevan.gaojijiao.bean.exam.WebViewJsObject;

/**
 * Viewing an answered paper with the user's and the correct answers.
 */
public class ExamResultContract {

    public interface Presenter extends BasePresenter {
        void loadExamPaper(String resultUrl);

        void loadResultPaper(String paperUrl, String context);

        void loadUserAnswer(String url);

        void loadPaperAnswer(String url);

        /**
         * @param isOperation play the file once it is downloaded
         */
        void downloadVideo(String url, String filePath, boolean isOperation);
    }

    public interface View extends BaseView<Presenter> {
        void showLoading();

        void closeLoading();

        /**
         * @param msg a string resource id or the text itself
         */
        void showToast(Object msg);

        void loadExamPaperResult(WebViewJsObject jsObject);

        void loadExamPaperFail(String resultUrl);

        void loadResultPaperResult(String paper);

        void loadResultPaperFail();

        void loadUserAnswerResult(String userAnswer);

        void loadPaperAnswerResult(String paperAnswer);

        void startMediaPlayer(String path);
    }
}
