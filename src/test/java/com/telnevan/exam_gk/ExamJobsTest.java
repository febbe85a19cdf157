/*
 * Drives the exam screens end to end under Robolectric against the exam server that the ExamFlow
 * helpers reach. Each test starts an attempt through ExamFlow.startExam, or logs in and prepares
 * one on the server, then taps the real views. It checks the outcome in the rendered page text
 * read by ExamFlow.page, in the answers read back through getAnswer, or in the server's attempt
 * record read by ExamFlow.attempt. Screens launched by the app are not followed automatically:
 * ExamFlow.started takes the intent a screen launched, and the test builds the next activity from
 * it.
 */
package com.telnevan.exam_gk;

import static com.telnevan.exam_gk.ExamFlow.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telnevan.R;
import com.telnevan.TestSupport;
import com.telnevan.gaojijiao.view.exam.MyGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Taking an exam from the exam detail's start button, against the stand-in exam server. */
@RunWith(RobolectricTestRunner.class)
public class ExamJobsTest {

    @Test
    public void e1_questionsShowOneAtATimeWithSubQuestionsAndTheAnswerCard() throws Exception {
        // The paper opens on its first question. Next moves forward one question, a swipe of -300
        // moves forward and +300 moves back, so the swipe pair ends on the second question again.
        ExamPaperActivity a = ExamFlow.startExam();
        assertTrue(page(a.wv_examContent).contains("中国近代史的起点"));
        a.imgContentNext.performClick();
        assertTrue(page(a.wv_examContent).contains("听录音"));
        ExamFlow.swipe(a.wv_examContent, -300);
        assertTrue(page(a.wv_examContent).contains("三大法宝"));
        ExamFlow.swipe(a.wv_examContent, 300);
        assertTrue(page(a.wv_examContent).contains("听录音"));

        // the answer card lists the complex question's sub-questions; a cell opens the stem above, the sub-question below
        a.findViewById(R.id.tv_answer_card).performClick();
        // The card's last child is the grid for the complex question, and getView(1, ...) builds
        // its second cell, labelled with the bracketed sub-index (2).
        LinearLayout card = a.qDialog.getContentView().findViewById(R.id.linear_question_info);
        MyGridView subs = (MyGridView) card.getChildAt(card.getChildCount() - 1);
        View cell = subs.getAdapter().getView(1, null, subs);
        assertEquals("(2)", ((TextView) cell.findViewById(R.id.tv_question_item)).getText().toString());
        // Tapping the cell puts the parent stem in the main WebView and sub-question 2 in the sub
        // WebView. Previous then steps to sub-question 1 without leaving the question.
        cell.findViewById(R.id.tv_question_item).performClick();
        assertTrue(page(a.wv_examContent).contains("贵州召开扩大会议"));
        assertTrue(page(a.wv_subContent).contains("说明这次会议的历史意义"));
        assertTrue(a.tv_subBar.getText().toString().startsWith("查看小题2/2"));
        a.imgContentPre.performClick();
        assertTrue(page(a.wv_subContent).contains("材料中的会议是"));
        assertTrue(a.tv_subBar.getText().toString().startsWith("查看小题1/2"));
    }

    @Test
    public void e2_answersSavedWhileAnsweringComeBackWhenTheExamIsContinued() throws Exception {
        ExamPaperActivity a = ExamFlow.startExam();
        // Question 201 is answered last, which is why the continued paper is expected to open on
        // its question.
        ExamFlow.answer(a, "301", "1921");
        ExamFlow.answer(a, "201", "AB");

        // The record list is opened for the same exam code the attempt was started under. Row 0 is
        // the unfinished attempt, and its continue button relaunches the paper.
        ExamRecordActivity records = Robolectric.buildActivity(ExamRecordActivity.class,
                new Intent().putExtra("test_url", ExamFlow.CODE)).setup().get();
        ExamFlow.row(records.findViewById(R.id.recyclerView), 0).findViewById(R.id.bn_continue_exam).performClick();
        // The continued screen is built from the exact intent the record screen launched, so it
        // receives the extras the app itself passed.
        ExamPaperActivity again = ExamFlow.open(ExamPaperActivity.class, ExamFlow.started(records, ExamPaperActivity.class));
        // it opens at the question answered last, and the page gets each saved answer
        assertTrue(page(again.wv_examContent).contains("三大法宝"));
        assertEquals("AB", again.getAnswer("201"));
        assertEquals("1921", again.getAnswer("301"));
        // A question never answered reads back as the empty string, not null.
        assertEquals("", again.getAnswer("101"));
    }

    @Test
    public void e3_submitOpensTheFinishedScreenWithTheScoreTheServerComputed() throws Exception {
        ExamPaperActivity a = ExamFlow.startExam();
        ExamFlow.answer(a, "101", "A");
        ExamFlow.answer(a, "201", "DBA");
        ExamFlow.answer(a, "301", "1921");
        // Submitting goes through the answer card's submit button and then a confirmation dialog
        // whose message gives the app's count of unanswered items.
        a.findViewById(R.id.tv_answer_card).performClick();
        a.qDialog.getContentView().findViewById(R.id.button_submit_exam).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("还有4道题未作答，确定交卷吗？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        ExamFinishedActivity done = Robolectric.buildActivity(ExamFinishedActivity.class, ExamFlow.started(a, ExamFinishedActivity.class)).setup().get();
        TextView score = done.findViewById(R.id.tv_exam_finished);
        // The score text is filled asynchronously from the server's result, so the test polls
        // until it reads 9. The attempt record then holds the same score, with forced false
        // because the user submitted rather than the timer.
        TestSupport.waitFor(() -> "9".equals(score.getText().toString()));
        JSONObject attempt = ExamFlow.attempt(a);
        assertEquals(9.0, attempt.getDoubleValue("score"), 0);
        assertFalse(attempt.getBooleanValue("forced"));
        // Once the finished screen is launched, the paper screen has finished itself.
        assertTrue(a.isFinishing());
    }

    @Test
    public void e4_recordsListTheAttemptsAndOpenTheAnsweredPaper() throws Exception {
        // The attempt is prepared and submitted directly on the server with only 101 answered. Its
        // row therefore shows a score of 2 and hides the continue button.
        ExamFlow.submittedAttempt(ExamFlow.login(), "101", "A");
        ExamRecordActivity records = Robolectric.buildActivity(ExamRecordActivity.class,
                new Intent().putExtra("test_url", ExamFlow.CODE)).setup().get();
        View row = ExamFlow.row(records.findViewById(R.id.recyclerView), 0);
        assertEquals("成绩：2", ((TextView) row.findViewById(R.id.tv_record_score)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.bn_continue_exam).getVisibility());
        row.findViewById(R.id.bn_view_paper).performClick();

        // The result screen shows the user's answers beside the right ones: 201 was left
        // unanswered, so its answer is empty while its right answer still reads ABD.
        ExamResultActivity r = ExamFlow.open(ExamResultActivity.class, ExamFlow.started(records, ExamResultActivity.class));
        assertTrue(page(r.wv_examContent).contains("中国近代史的起点"));
        assertEquals("A", r.getAnswer("101"));
        assertEquals("ABD", r.getRightAnswer("201"));
        assertEquals("", r.getAnswer("201"));
    }

    @Test
    public void e5_audioOfAQuestionPlaysAndAnAttachmentDownloads() throws Exception {
        // Every media source reports a 3000 ms duration, which the player label renders as 00:03.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ExamPaperActivity a = ExamFlow.startExam();
        a.imgContentNext.performClick();
        // the page's audio link is tapped: the WebView hands it to the app
        String base = a.paperUrl.substring(0, a.paperUrl.lastIndexOf('/') + 1);
        // Calling the WebView client's shouldOverrideUrlLoading directly reproduces the page
        // following the mp3 link, which the app intercepts to play the audio itself.
        org.robolectric.Shadows.shadowOf(a.wv_examContent).getWebViewClient().shouldOverrideUrlLoading(a.wv_examContent, base + "listen102.mp3");
        TestSupport.waitFor(() -> a.tv_play.getVisibility() == View.VISIBLE);
        assertEquals("00:00/00:03", a.tv_play.getText().toString());

        // the attachment link of question 5: the page asks the app to download it
        for (int i = 0; i < 3; i++) a.imgContentNext.performClick();
        // Three more steps from the second question reach question 5, whose page carries the
        // attachment link.
        assertTrue(page(a.wv_examContent).contains("material401.txt"));
        a.downloadAttach(base + "material401.txt");
        TestSupport.waitFor(() -> "已下载完成".equals(ShadowToast.getTextOfLatestToast()));
        File f = new File(a.dirName + "/attach/401/material401.txt");
        assertTrue(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).startsWith("五四运动材料"));
        // a file the server no longer holds: the download says it failed
        a.downloadAttach(base + "material402.txt");
        TestSupport.waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
