package com.telnevan.gaojijiao.contract;

import com.telnevan.gaojijiao.base.BasePresenter;
import com.telnevan.gaojijiao.base.BaseView;
import com.telnevan.gaojijiao.bean.exam.ExamResultDetail;
import com.telnevan.gaojijiao.bean.exam.FinishExamBean;
import com.telnevan.gaojijiao.bean.exam.WebViewJsObject;

/**
 * Taking an exam: the paper, its answers, media and attachments, and the submit.
 */
public class ExamContract {

    public interface Presenter extends BasePresenter {
        /**
         * @param isOperation play the file once it is downloaded
         */
        void downloadVideo(String url, String filePath, boolean isOperation);

        void loadExamPaper(String url, String url_error, Integer type, ExamResultDetail userAnswer);

        void loadPaper(String url, String url_error);

        void finishExam(WebViewJsObject jsObject, boolean isShowMsg);

        void loadExamAnswer(String url);

        void initUserAnswers(String url);

        void downloadAttachFile(String fileUrl, String localFile);
    }

    public interface View extends BaseView<Presenter> {
        void showLoading();

        void closeLoading();

        /**
         * @param msg a string resource id or the text itself
         */
        void showToast(Object msg);

        void startMediaPlayer(String path);

        void loadExamPaperResult(WebViewJsObject jsObject, ExamResultDetail userAnswer);

        void loadExamPaperFail(String url, String url_error);

        void loadPaperResult(String paper);

        void loadPaperFail(String url, String url_error);

        void finishExamResult(FinishExamBean finishExamBean);

        /**
         * The server refused the action ("submit").
         */
        void onServiceError(WebViewJsObject jsObject, String action, Object response);

        void finishExamFail(WebViewJsObject jsObject);

        void loadExamAnswerResult(String answer);

        void initUserAnswersResult(String userAnswers);
    }
}
