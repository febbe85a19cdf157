/*
 * Pairs an exam Presenter with its View. Most presenter load calls have a matching View pair:
 * loadPaper reports to loadPaperResult or loadPaperFail, and loadExamAnswer, loadUserAnswers and
 * loadExamPaper work the same way. finishExam reports to finishExamResult or finishExamFail.
 */
package com.telnevan.exam_gk.contract;

import com.telnevan.exam_gk.bean.ExamPaper;
import com.telnevan.gaojijiao.base.BasePresenter;
import com.telnevan.gaojijiao.bean.exam.ExamResultDetail;
import com.telnevan.gaojijiao.bean.exam.FinishExamBean;

import java.io.File;

public interface ExamContract {
    interface Presenter extends ExamBasePresenter {

        /**
         * A force value of true makes ExamModel post to the coerce submit path instead of the
         * normal one.
         */
        void finishExam(ExamPaper paper, boolean force);

        void downloadAttachFile(String attachUrl, String savePath);

        void loadExamAnswer(String url);

        void loadPaper(String url);

        void loadUserAnswers(String url);
        /**
         * The type and userAnswer arguments come back unchanged with the paper through
         * loadExamPaperResult.
         */
        void loadExamPaper(String url, Integer type, ExamResultDetail userAnswer);

    }

    interface View extends BaseView<Presenter> {

        void finishExamResult(FinishExamBean finishExamBean, boolean force);

        void finishExamFail();


        void startMediaPlayer(File file);

        void loadExamPaperResult(ExamPaper paper, ExamResultDetail ua);

        void loadExamPaperFail(String url);

        void loadUserAnswersResult(String answers);

        void loadPaperResult(String html);

        void loadPaperFail(String paperUrl);

        void loadExamAnswerResult(String data);

        void loadExamAnswerFail(String url);

        void loadUserAnswersFail(String url);

        void onServiceError(ExamPaper paper, String url, Object response);
    }

    /**
     * Adds video downloading on top of BasePresenter.
     */
    interface ExamBasePresenter extends BasePresenter {
        void downloadVideo(String url, String saveFilePath,boolean isOperation);
    }
}
