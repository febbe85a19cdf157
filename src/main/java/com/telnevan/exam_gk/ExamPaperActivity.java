/*
 * Runs an exam attempt as a chain of presenter callbacks. The chain loads the exam record, then
 * the paper HTML, then the answer key (only when the client judges) and the saved answers; after
 * that the timer starts and a question shows. userAnswers is the shared state: it is filled from
 * the server, changed by the page through saveAnswer on the UI thread, and read by getAnswer, the
 * answer card and submit's score sum. The paper is submitted through checkSubmitPaper or by the
 * timer, and on success the result fields go to ExamFinishedActivity. setPaperContent, readAnswers
 * and retryDialog are static so that ExamResultActivity reuses them.
 */
package com.telnevan.exam_gk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.util.LongSparseArray;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;
import com.telnevan.R;
import com.telnevan.exam_gk.bean.ExamPaper;
import com.telnevan.exam_gk.contract.ExamContract;
import com.telnevan.exam_gk.presenter.ExamPresenter;
import com.telnevan.gaojijiao.adapter.QuestionInfoAdapter;
import com.telnevan.gaojijiao.base.BaseBean;
import com.telnevan.gaojijiao.bean.exam.ExamResultDetail;
import com.telnevan.gaojijiao.bean.exam.FinishExamBean;
import com.telnevan.gaojijiao.bean.exam.QuestionInfo;
import com.telnevan.gaojijiao.okhttp.JsonCallback;
import com.telnevan.gaojijiao.utils.FileUtils;
import com.telnevan.gaojijiao.utils.ToastUtils;
import com.telnevan.gaojijiao.utils.Urls;
import com.telnevan.gaojijiao.view.exam.MyGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The exam screen. Loads the exam (extra url, titled by extra exam_title), its paper and the answers
 * saved so far, shows one question at a time, saves every answer the page reports through
 * {@code __ExamIns}, counts the time down and submits the paper, forced when the time is up.
 */
public class ExamPaperActivity extends PaperBaseActivity implements ExamContract.View {

    /**
     * Assigned only in setPresenter; every load and submit call goes through it.
     */
    private ExamContract.Presenter presenter;
    private ExamPaper paper;
    /** questionId → the answer saved on the server. */
    private final LongSparseArray<String> userAnswers = new LongSparseArray<>();
    /** The answer key [{questionId, answer, score}], loaded when the client judges the paper. */
    private JSONArray answerKey;
    /**
     * Non-null once started; both startTimer and the cancel calls check it.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPaperContent(this, v -> navQuestions(false));
        // The constructed object is not kept here. The next line needs presenter to have been
        // handed back through setPresenter before it runs.
        new ExamPresenter(this);
        presenter.loadExamPaper(getIntent().getStringExtra("url"), null, null);
    }

    /** Sets the paper layout on a paper screen: title, views, WebView set-up, answer-card button. */
    static void setPaperContent(PaperBaseActivity a, View.OnClickListener onAnswerCard) {
        a.setContentView(R.layout.activity_exam_paper);
        a.setTitleAndBackspace(a.getIntent().getStringExtra("exam_title"));
        a.mSplitView = a.findViewById(R.id.split_view);
        a.wv_examContent = a.findViewById(R.id.wv_exam_content);
        a.wv_subContent = a.findViewById(R.id.wv_sub_content);
        a.tv_subBar = a.findViewById(R.id.tv_sub_bar);
        a.tv_play = a.findViewById(R.id.tv_play);
        a.imgContentPre = a.findViewById(R.id.img_content_pre);
        a.imgContentNext = a.findViewById(R.id.img_content_next);
        a.imgSubContentPre = a.findViewById(R.id.img_sub_content_pre);
        a.imgSubContentNext = a.findViewById(R.id.img_sub_content_next);
        a.InitWvParams();
        a.findViewById(R.id.tv_answer_card).setOnClickListener(onAnswerCard);
    }

    /** Puts the answers of a JSON list [{questionId, answer}] into {@code into}; other text gives none. */
    static void readAnswers(String json, LongSparseArray<String> into) {
        try {
            // Answers that are null or empty are skipped, so such questions count as unanswered.
            for (ExamResultDetail d : JSON.parseArray(json, ExamResultDetail.class)) {
                if (!TextUtils.isEmpty(d.getAnswer())) into.put(d.getQuestionId(), d.getAnswer());
            }
        } catch (Exception e) {
            // Any exception, including text that is not such a list, ends the reading. Entries
            // already put stay in the array.
            Logger.e("answers not read: " + e);
        }
    }

    /** A load failed: retry it or leave the screen. */
    static void retryDialog(Activity a, String msg, Runnable retry) {
        // Not cancelable, so the user must either retry or leave the screen; back or an outside
        // tap cannot dismiss the dialog and leave a half-loaded paper.
        new AlertDialog.Builder(a).setTitle("提示").setMessage(msg).setCancelable(false)
                .setPositiveButton("重试", (d, w) -> retry.run())
                .setNegativeButton("退出", (d, w) -> a.finish()).show();
    }

    @Override
    public void setPresenter(ExamContract.Presenter presenter) {
        this.presenter = presenter;
        // Also stored in the base-class field mPresenter, which ExamBaseActivity releases in
        // onDestroy.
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
    public void loadExamPaperResult(ExamPaper paper, ExamResultDetail ua) {
        this.paper = paper;
        scope = paper.context;
        // Relative addresses of the paper are resolved against context, and the same prefix is
        // reused for the answer, save and finish URLs below.
        paperUrl = paper.context + paper.url;
        // an attempt has started: the list that opened this screen shows new counts
        setResult(RESULT_CODE_REFRESH_EXAM);
        presenter.loadPaper(paperUrl);
    }

    @Override
    public void loadExamPaperFail(String url) {
        retryDialog(this, getString(R.string.exam_load_fail_tip), () -> presenter.loadExamPaper(url, null, null));
    }

    @Override
    public void loadPaperResult(String html) {
        paperHtml = html;
        parseQuestionGroup(html);
        // A paper that yields no questions is handled like a failed download, so the retry dialog
        // reloads paperUrl.
        if (qList == null || qList.isEmpty()) {
            loadPaperFail(paperUrl);
            return;
        }
        downloadAudios();
        if (paper.userExam.clientJudge) {
            // The key and the saved answers are requested one after the other without waiting.
            // Their replies may come in either order, and submit uses the key only if it has
            // arrived.
            presenter.loadExamAnswer(paper.context + Urls.URL_EXAM_ANSWER + paper.userExam.userExamId);
        }
        presenter.loadUserAnswers(paper.context + Urls.URL_EXAM_MYANSWER_LIST + paper.userExam.userExamId);
    }

    @Override
    public void loadPaperFail(String url) {
        retryDialog(this, getString(R.string.exam_load_fail_tip), () -> presenter.loadPaper(url));
    }

    @Override
    public void loadUserAnswersResult(String data) {
        readAnswers(data, userAnswers);
        // The timer guard in startTimer means a second answers result does not start another
        // countdown.
        startTimer();
        // a continued exam opens at the question answered last
        QuestionInfo last = paper.lastUserSaveAnswer == null ? null : qMap.get(paper.lastUserSaveAnswer.getQuestionId());
        // Falls back to the first question when no answer was saved or its question is not in
        // qMap.
        showQuestion(last != null ? last : qList.get(0));
    }

    @Override
    public void loadUserAnswersFail(String url) {
        retryDialog(this, "获取用户答案失败", () -> presenter.loadUserAnswers(url));
    }

    @Override
    public void loadExamAnswerResult(String data) {
        try {
            answerKey = JSON.parseArray(data);
        } catch (Exception e) {
            // An unreadable key is treated as no key, so submit leaves totalScore untouched.
            answerKey = null;
        }
    }

    @Override
    public void loadExamAnswerFail(String url) {
        // without the key the server judges the paper: no score is sent
    }

    /** Counts the time left (leftTime, else the limit, in ms) down; at 0 the paper is submitted by force. */
    private void startTimer() {
        // leftTime wins when positive. For example, leftTime 0 and limitTime 5400000 count down
        // from 01:30:00. If both are 0 or less, no timer runs.
        long left = paper.userExam.leftTime > 0 ? paper.userExam.leftTime : paper.userExam.limitTime;
        if (left <= 0 || timer != null) return;
        TextView tvTime = findViewById(R.id.tv_exam_time);
        tvTime.setVisibility(View.VISIBLE);
        timer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long ms) {
                // Splits the remaining ms into hours, minutes and seconds. For example, 3723000 ms
                // gives 1, 62 % 60 = 2 and 3723 % 60 = 3, shown as 剩余 01:02:03.
                tvTime.setText(String.format(Locale.US, "剩余 %02d:%02d:%02d", ms / 3600000, ms / 60000 % 60, ms / 1000 % 60));
            }

            @Override
            public void onFinish() {
                tvTime.setText("剩余 00:00:00");
                showToast("考试时间到，自动交卷");
                // Forced submission skips the confirm dialog in checkSubmitPaper.
                submit(true);
            }
        }.start();
    }

    @Override
    protected void setAdapter(int itemWidth, MyGridView grid, ArrayList<QuestionInfo> questions) {
        // The adapter gets this same userAnswers instance, so later saves are visible to it
        // without handing it a new list.
        grid.setAdapter(new QuestionInfoAdapter(this, itemWidth, userAnswers, questions, q -> {
            cancelDialog();
            showQuestion(q);
        }));
    }

    @Override
    protected void checkSubmitPaper() {
        int open = 0;
        for (QuestionInfo q : qList) {
            // A question with subs counts each sub, and any other question counts itself. For
            // example, two plain questions plus one with 4 subs give 6 leaves; with 2 answered,
            // the message says 还有4道题未作答. A non-null empty sub list counts nothing.
            List<QuestionInfo> leaves = q.getSubs() != null ? q.getSubs() : Collections.singletonList(q);
            for (QuestionInfo leaf : leaves) if (userAnswers.get(leaf.getId()) == null) open++;
        }
        new AlertDialog.Builder(this).setTitle("交卷").setMessage((open > 0 ? "还有" + open + "道题未作答，" : "") + "确定交卷吗？")
                .setPositiveButton("交卷", (d, w) -> submit(false)).setNegativeButton("取消", null).show();
    }

    private void submit(boolean force) {
        showLoading();
        if (answerKey != null) {
            // Each key entry whose answer text equals the saved answer exactly adds its score. For
            // example, scores 2, 3 and 5 with the first and third matching give 7.0.
            float total = 0;
            for (int i = 0; i < answerKey.size(); i++) {
                JSONObject k = answerKey.getJSONObject(i);
                if (TextUtils.equals(k.getString("answer"), userAnswers.get(k.getLongValue("questionId")))) total += k.getFloatValue("score");
            }
            paper.totalScore = total;
        }
        // totalScore is set on paper before it is passed on, only when a key was loaded.
        presenter.finishExam(paper, force);
    }

    @Override
    public void finishExamResult(FinishExamBean bean, boolean force) {
        // Stops the countdown so onFinish cannot submit a second time.
        if (timer != null) timer.cancel();
        Intent i = new Intent(this, ExamFinishedActivity.class);
        i.putExtra("scoreSecret", bean.scoreSecret);
        i.putExtra("allowSeeResult", bean.allowSeeResult);
        i.putExtra("scope", paper.context);
        i.putExtra("scoreUrl", bean.scoreUrl);
        i.putExtra("resultUrl", bean.resultUrl);
        i.putExtra("exam_title", getIntent().getStringExtra("exam_title"));
        startActivity(i);
        // Closes the paper so Back from the finished screen does not return to it.
        finish();
    }

    @Override
    public void finishExamFail() {
        showToast("交卷失败，请检查网络后重试");
    }

    @Override
    public void onServiceError(ExamPaper paper, String url, Object response) {
        // Shows the server's own text when there is any, else a generic failure message.
        showToast(response == null || TextUtils.isEmpty(response.toString()) ? "交卷失败" : response.toString());
    }

    /** Page → app: the saved answer of a question, "" when there is none. */
    @JavascriptInterface
    public String getAnswer(String questionId) {
        // Page calls arrive on a WebView thread. A questionId that is not a number throws
        // NumberFormatException.
        String answer = userAnswers.get(Long.parseLong(questionId));
        return answer == null ? "" : answer;
    }

    /** Page → app: keeps the answer of a question and saves it on the server. */
    @JavascriptInterface
    public void saveAnswer(String questionId, String answer) {
        // Runs on the UI thread, so userAnswers changes there like every other change made by this
        // class.
        runOnUiThread(() -> {
            long id = Long.parseLong(questionId);
            String value = TextUtils.isEmpty(answer) ? null : answer;
            // Nothing is sent before the exam record has loaded, or when the answer is unchanged.
            // An empty answer counts the same as none.
            if (paper == null || TextUtils.equals(value, userAnswers.get(id))) return;
            // The map is changed before the request, so the card and getAnswer show the new answer
            // whether or not the save succeeds; failures only show a toast.
            if (value == null) userAnswers.remove(id);
            else userAnswers.put(id, value);
            OkGo.post(paper.context + Urls.URL_EXAM_MYANSWER_SAVE + paper.userExam.userExamId)
                    .params("questionId", questionId).params("answer", answer == null ? "" : answer)
                    .execute(new JsonCallback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean bean, Call call, Response response) {
                            if (bean == null || !bean.success) showToast(bean == null || TextUtils.isEmpty(bean.message) ? "答案保存失败" : bean.message);
                        }

                        @Override
                        public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                            super.onError(call, response, e);
                            showToast("答案保存失败，请检查网络");
                        }
                    });
        });
    }

    /** Page → app: downloads an attachment of the question shown. */
    @JavascriptInterface
    public void downloadAttach(String url) {
        // Files go under dirName/attach/<currentAttachQuestionId>/, keeping attachments apart per
        // question.
        presenter.downloadAttachFile(url, dirName + "/attach/" + currentAttachQuestionId + "/" + FileUtils.getFilename(url));
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps a countdown from submitting the paper after the screen is gone.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
