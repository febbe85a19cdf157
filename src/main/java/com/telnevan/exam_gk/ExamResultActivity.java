/*
 * Shows an answered paper read-only through a chain of presenter callbacks. The chain runs from
 * the view-paper record to the paper HTML, then the user's answers, then the right answers only
 * when allowSeeAnswer is set, and finally the first question. It reuses ExamPaperActivity's layout
 * set-up, answer reading and retry dialog. userAnswers and rightAnswers are filled once and then
 * read by the page through getAnswer and getRightAnswer.
 */
package com.telnevan.exam_gk;

import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.webkit.JavascriptInterface;

import com.telnevan.R;
import com.telnevan.exam_gk.bean.ExamResult;
import com.telnevan.exam_gk.contract.ExamResultContract;
import com.telnevan.exam_gk.presenter.ExamResultPresenter;
import com.telnevan.gaojijiao.adapter.QuestionInfoAdapter;
import com.telnevan.gaojijiao.bean.exam.QuestionInfo;
import com.telnevan.gaojijiao.utils.ToastUtils;
import com.telnevan.gaojijiao.utils.Urls;
import com.telnevan.gaojijiao.view.exam.MyGridView;

import java.util.ArrayList;

/**
 * An answered paper, read only: each question with the user's answer and, when the exam allows it,
 * the right answer. Extras {@link #URL} (the view-paper address) and {@link #EXAM_TITLE}.
 */
public class ExamResultActivity extends PaperBaseActivity implements ExamResultContract.View {

    public static final String URL = "url";
    public static final String EXAM_TITLE = "exam_title";

    private ExamResultContract.Presenter presenter;
    private ExamResult result;
    private final LongSparseArray<String> userAnswers = new LongSparseArray<>();
    private final LongSparseArray<String> rightAnswers = new LongSparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing true to navQuestions opens the answer card in its result mode, unlike the false
        // used while answering.
        ExamPaperActivity.setPaperContent(this, v -> navQuestions(true));
        new ExamResultPresenter(this);
        presenter.loadExamPaper(getIntent().getStringExtra(URL));
    }

    @Override
    public void setPresenter(ExamResultContract.Presenter presenter) {
        this.presenter = presenter;
        mPresenter = presenter;
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void closeLoading() {
        disMissLoadingDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void loadExamPaperResult(ExamResult result) {
        this.result = result;
        scope = result.context;
        paperUrl = result.context + result.url;
        // result.context is both the address prefix and the scope passed with the paper request.
        presenter.loadResultPaper(paperUrl, result.context);
    }

    @Override
    public void loadExamPaperFail(String viewPaperUrl) {
        ExamPaperActivity.retryDialog(this, getString(R.string.exam_load_fail_tip), () -> presenter.loadExamPaper(viewPaperUrl));
    }

    @Override
    public void loadResultPaperResult(String html) {
        paperHtml = html;
        parseQuestionGroup(html);
        // An empty question list is treated as a failed paper load, so the retry dialog comes up.
        if (qList == null || qList.isEmpty()) {
            loadResultPaperFail();
            return;
        }
        downloadAudios();
        // Uses userExam.id, where the answering screen uses userExamId.
        presenter.loadUserAnswer(result.context + Urls.URL_EXAM_MYANSWER_LIST + result.userExam.id);
    }

    @Override
    public void loadResultPaperFail() {
        ExamPaperActivity.retryDialog(this, getString(R.string.exam_load_fail_tip), () -> presenter.loadResultPaper(paperUrl, scope));
    }

    @Override
    public void loadUserAnswerResult(String answers) {
        ExamPaperActivity.readAnswers(answers, userAnswers);
        // When answers may not be seen, rightAnswers stays empty, so getRightAnswer returns "" for
        // every question.
        if (result.allowSeeAnswer) {
            presenter.loadPaperAnswer(result.context + Urls.URL_EXAM_ANSWER + result.userExam.id);
        } else {
            show();
        }
    }

    @Override
    public void loadPaperAnswerResult(String answers) {
        ExamPaperActivity.readAnswers(answers, rightAnswers);
        show();
    }

    private void show() {
        // The loading dialog is closed only here, after the last load of the chain.
        closeLoading();
        showQuestion(qList.get(0));
    }

    @Override
    protected void setAdapter(int itemWidth, MyGridView grid, ArrayList<QuestionInfo> questions) {
        // The card reads userAnswers, so it reflects the user's answers, not the right ones.
        grid.setAdapter(new QuestionInfoAdapter(this, itemWidth, userAnswers, questions, q -> {
            cancelDialog();
            showQuestion(q);
        }));
    }

    /** Page → app: the user's answer of a question, "" when none. */
    @JavascriptInterface
    public String getAnswer(String questionId) {
        String answer = userAnswers.get(Long.parseLong(questionId));
        return answer == null ? "" : answer;
    }

    /** Page → app: the right answer of a question, "" when none or not to be seen. */
    @JavascriptInterface
    public String getRightAnswer(String questionId) {
        // A questionId that is not a number throws NumberFormatException to the page call.
        String answer = rightAnswers.get(Long.parseLong(questionId));
        return answer == null ? "" : answer;
    }
}
