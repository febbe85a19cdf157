/*
 * Exam result screen contract: each presenter load (exam paper, result page, user answers, paper
 * answers) has a view callback that receives its result, and only the exam paper and result page
 * have failure callbacks.
 */
package com.telnevan.exam_gk.contract;

import com.telnevan.exam_gk.bean.ExamResult;

import java.io.File;

public interface ExamResultContract {

    interface Presenter extends ExamContract.ExamBasePresenter {
        void loadExamPaper(String viewPaperUrl);

        void loadResultPaper(String paperUrl, String contextPath);

        void loadUserAnswer(String url);

        void loadPaperAnswer(String url);
    }

    interface View extends BaseView<Presenter> {
        void loadExamPaperResult(ExamResult result);

        void loadExamPaperFail(String viewPaperUrl);

        void loadResultPaperResult(String html);

        void loadResultPaperFail();

        void loadUserAnswerResult(String answers);

        void loadPaperAnswerResult(String answers);

        void startMediaPlayer(File file);
    }
}
