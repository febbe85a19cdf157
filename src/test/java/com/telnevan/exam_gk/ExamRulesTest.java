/*
 * Checks the exam screen's parsing and navigation rules on a small fixed paper, and its submit
 * paths against the server. withPaper opens the screen for an exam the server does not know,
 * dismisses the retry dialog this produces, and then feeds PAPER straight into parseQuestionGroup.
 * The parsing and navigation tests therefore never depend on the server's papers. The submit tests
 * start a real exam through ExamFlow instead: they make the network fail with an OkGo interceptor
 * switched by the offline flag, or advance the main looper's clock until the exam timer runs out.
 */
package com.telnevan.exam_gk;

import static com.telnevan.exam_gk.ExamFlow.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnevan.R;
import com.telnevan.TestSupport;
import com.telnevan.gaojijiao.bean.exam.QuestionInfo;
import com.telnevan.gaojijiao.view.MultiStatusLayout;
import com.telnevan.gaojijiao.view.exam.MyGridView;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

/** The rules the exam jobs rest on: parsing a paper, moving across sub-questions, submit and forced submit and their failures. */
@RunWith(RobolectricTestRunner.class)
public class ExamRulesTest {
    /**
     * Two groups: the first holds objective question 11, the second complex question 21 with
     * sub-questions 211 and 212. The first group has a text-group div and the second does not, so
     * the tests cover both ways of titling a group, and the first question's content is expected
     * to begin with its group's bold title.
     */
    private static final String PAPER = "<html><body>"
            + "<div class=\"ui-question-group\"><div class=\"ui-question-group-title\"><b>一、单选</b></div><div class=\"text-group\">单项选择题</div>"
            + "<div class=\"ui-question ui-question-independency ui-question-3\" id=\"q_11\"><span class=\"ui-question-serial-no\">1</span>甲</div></div>"
            + "<div class=\"ui-question-group\"><div class=\"ui-question-group-title\">二、材料题</div>"
            + "<div class=\"ui-question ui-question-independency ui-question-4\" id=\"q_21\"><div class=\"ui-question-title\"><span class=\"ui-question-serial-no\">2</span>材料</div>"
            + "<div class=\"ui-question ui-question-sub\" id=\"q_211\"><span class=\"ui-question-serial-no\">2.1</span>乙</div>"
            + "<div class=\"ui-question ui-question-sub\" id=\"q_212\"><span class=\"ui-question-serial-no\">2.2</span>丙</div></div></div>"
            + "</body></html>";

    /** Only the server's offline switch: a request to a submit address fails as without network. */
    private static volatile boolean offline;

    /** An exam screen whose exam the server does not know: it offers to retry; the paper above is then parsed on it. */
    private static ExamPaperActivity withPaper() throws Exception {
        // Exam id NONE is unknown to the server, so loading fails and the screen offers retry and
        // exit. The dialog is dismissed without choosing, so nothing reloads before the fixed
        // paper is parsed in place.
        String token = ExamFlow.login();
        ExamPaperActivity a = Robolectric.buildActivity(ExamPaperActivity.class, new Intent()
                .putExtra("url", ExamFlow.HOST + "/exam/paper?examLogicId=NONE&attempt=1&token=" + token)).setup().get();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("重试", retry.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("退出", retry.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        retry.dismiss();
        a.parseQuestionGroup(PAPER);
        return a;
    }

    @Test
    public void paperParsesIntoGroupsQuestionsAndSubQuestions() throws Exception {
        ExamPaperActivity a = withPaper();
        // A group whose text-group div is present takes that text as its title; otherwise the
        // title div's text is used.
        assertEquals(2, a.qGroups.size());
        assertEquals("单项选择题", a.qGroups.get(0).getTitle());
        assertEquals("二、材料题", a.qGroups.get(1).getTitle());
        assertEquals(2, a.qList.size());
        QuestionInfo first = a.qList.get(0), complex = a.qList.get(1);
        assertEquals(11, first.getId());
        assertTrue(first.isObjective());
        assertTrue(first.getContent().startsWith("<b>一、单选</b>"));
        // Positions are zero-based: the complex question is second in qList at 1, and its second
        // sub-question sits at 1 within subs and is labelled (2).
        assertEquals(1, complex.getPosition());
        assertTrue(complex.isComplex());
        assertEquals("(2)", complex.getSubs().get(1).getLabel());
        assertEquals(1, complex.getSubs().get(1).getPosition());
        // qMap is keyed by the numeric part of each element id, sub-questions included, and each
        // sub-question links back to the same parent object held in qList.
        assertSame(complex, a.qMap.get(212).getParent());
        // 3 here equals the one objective question plus the two sub-questions.
        assertEquals(3, a.qsNum);
    }

    @Test
    public void prevAndNextWalkThroughSubQuestionsAndStopAtTheEnds() throws Exception {
        ExamPaperActivity a = withPaper();
        // On the first question the previous arrow is hidden. Next from there lands on the complex
        // question's first sub-question, and the next arrow stays visible until the last
        // sub-question.
        a.showQuestion(a.qList.get(0));
        assertEquals(View.GONE, a.imgContentPre.getVisibility());
        a.showNextQuestion(true);
        assertTrue(page(a.wv_subContent).contains("乙"));
        assertTrue(a.tv_subBar.getText().toString().startsWith("查看小题1/2"));
        // the last question still has a next sub-question
        assertEquals(View.VISIBLE, a.imgContentNext.getVisibility());
        a.showNextQuestion(true);
        assertTrue(page(a.wv_subContent).contains("丙"));
        assertEquals(View.GONE, a.imgContentNext.getVisibility());
        // Past the last sub-question, next does not move and only shows a toast; previous from the
        // first question does the same.
        a.showNextQuestion(true);
        assertEquals("已经是最后一道题目", ShadowToast.getTextOfLatestToast());
        a.showPrevQuestion(true);
        assertTrue(a.tv_subBar.getText().toString().startsWith("查看小题1/2"));
        // Previous from the first sub-question goes back to the preceding question rather than to
        // the complex stem, and hides the sub bar.
        a.showPrevQuestion(true);
        assertTrue(page(a.wv_examContent).contains("甲"));
        assertEquals(View.GONE, a.tv_subBar.getVisibility());
        a.showPrevQuestion(true);
        assertEquals("已经是第一道题目", ShadowToast.getTextOfLatestToast());
        // from the answer card straight to a sub-question
        a.showQuestion(a.qMap.get(212));
        assertTrue(a.tv_subBar.getText().toString().startsWith("查看小题2/2"));
    }

    /** The first question shows without a question given; the answer card of a group with a material question and then a single one lists both. */
    @Test
    public void firstQuestionAndAnswerCardOfAGroupMixingMaterialAndSingleQuestions() throws Exception {
        ExamPaperActivity a = withPaper();
        // null selects the first question in qList.
        a.showQuestion(null);
        assertTrue(page(a.wv_examContent).contains("甲"));
        // Re-parsing replaces the paper with one whose second group ends in a single question
        // after the complex one. The card's last grid then holds just that question, labelled 3,
        // and the complex question keeps its two sub-questions.
        a.parseQuestionGroup(PAPER.replace("丙</div></div></div>", "丙</div></div>"
                + "<div class=\"ui-question ui-question-independency ui-question-3\" id=\"q_22\"><span class=\"ui-question-serial-no\">3</span>丁</div></div>"));
        a.findViewById(R.id.tv_answer_card).performClick();
        LinearLayout card = a.qDialog.getContentView().findViewById(R.id.linear_question_info);
        MyGridView single = (MyGridView) card.getChildAt(card.getChildCount() - 1);
        assertEquals(1, single.getAdapter().getCount());
        assertEquals("3", ((TextView) single.getAdapter().getView(0, null, single).findViewById(R.id.tv_question_item)).getText().toString());
        assertEquals(2, a.qList.get(1).getSubs().size());
    }

    @Test
    public void whenTheTimeRunsOutThePaperIsSubmittedByForce() throws Exception {
        ExamPaperActivity a = ExamFlow.startExam();
        ExamFlow.answer(a, "101", "A");
        // Idling the main looper for 121 minutes runs the clock past the exam time. The timer then
        // submits with forced true, and the score 2 comes from the single answer given.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(121));
        assertEquals("考试时间到，自动交卷", ShadowToast.getTextOfLatestToast());
        ExamFlow.started(a, ExamFinishedActivity.class);
        assertTrue(ExamFlow.attempt(a).getBooleanValue("forced"));
        assertEquals(2.0, ExamFlow.attempt(a).getDoubleValue("score"), 0);
    }

    @Test
    public void aFailedOrRefusedSubmitSaysWhyAndKeepsThePaper() throws Exception {
        ExamPaperActivity a = ExamFlow.startExam();
        // The interceptor throws only while offline is true and only for paths containing ubmit/,
        // so it matches submit/ and Submit/ alike. Resetting the flag in finally lets every later
        // request through.
        OkGo.getInstance().addInterceptor(chain -> {
            if (offline && chain.request().url().encodedPath().contains("ubmit/")) throw new IOException("offline");
            return chain.proceed(chain.request());
        });
        offline = true;
        try {
            submit(a);
            TestSupport.waitFor(() -> "交卷失败，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            offline = false;
        }
        // the paper was submitted elsewhere meanwhile: the server's reason is shown
        ExamFlow.post("/student/exam/submit/" + ExamFlow.attempt(a).getString("id"));
        submit(a);
        TestSupport.waitFor(() -> "本次考试已交卷".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void anExamNeverTakenShowsTheEmptyRecordList() throws Exception {
        ExamFlow.login();
        // UNTAKEN names an exam with no attempts, so the list settles in the empty status instead
        // of showing rows.
        ExamRecordActivity records = Robolectric.buildActivity(ExamRecordActivity.class,
                new Intent().putExtra("test_url", ExamFlow.UNTAKEN)).setup().get();
        MultiStatusLayout status = records.findViewById(R.id.multi_status_layout);
        TestSupport.waitFor(() -> status.getViewStatus() == MultiStatusLayout.STATUS_EMPTY);
    }

    /**
     * The same three taps every submit needs: open the answer card, press submit, then confirm in
     * the latest dialog.
     */
    private static void submit(ExamPaperActivity a) {
        a.findViewById(R.id.tv_answer_card).performClick();
        a.qDialog.getContentView().findViewById(R.id.button_submit_exam).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }
}
