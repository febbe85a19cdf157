/*
 * Opens courses through Campus.course() and checks their module tabs, both kinds of exam list, and
 * how an exam starts. started() polls for the next started intent and checks its target, returning
 * the intent without building the activity. One test blocks the startExam request with an OkGo
 * interceptor, so the fragment's requesting flag can be seen while the request is held. Another
 * rebinds a view holder by hand to check that the hint is reset.
 */
package com.telnevan.campus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telnevan.R;
import com.telnevan.TestSupport;
import com.telnevan.exam_gk.*;
import com.telnevan.gaojijiao.activity.MyClassActivity;
import com.telnevan.gaojijiao.fragment.*;
import com.telnevan.gaojijiao.fragment.qa.QuestionAnswerListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A course's modules, the exam lists of a module and the start of an exam (exams 9101, 9102 of the data). */
@RunWith(RobolectricTestRunner.class)
public class CampusModulesTest {

    /** A tab per module; a closed module shows its note. */
    @Test
    public void aCourseShowsATabPerModuleAndTheNotesOfClosedOnes() throws Exception {
        MyClassActivity modules = Campus.course("大学英语");
        assertNotNull(Campus.text(modules.toolbar, "大学英语"));
        TabLayout tabs = modules.tab;
        // 大学英语 has four modules, in the order checked below.
        assertEquals(4, tabs.getTabCount());
        String[] names = {"课件", "作业", "考试", "答疑"};
        for (int i = 0; i < names.length; i++) assertEquals(names[i], tabs.getTabAt(i).getText().toString());
        // The closed 课件 module shows EmptyNoteFragment with its note.
        assertNotNull(Campus.text(Campus.fragment(modules, EmptyNoteFragment.class).getView(), "课件请在电脑端学习"));
        // fragment() throws when none is attached, so these two calls assert that the exam and
        // answer fragments exist.
        Campus.fragment(modules, ExamListFragment.class);
        Campus.fragment(modules, QuestionAnswerListFragment.class);
    }

    /** An exam-admin module (大学英语 作业): its list after the module's accredit, and a start that opens the paper. */
    @Test
    public void moduleListStartsAnExam() throws Exception {
        MyClassActivity modules = Campus.course("大学英语");
        ((android.support.v4.view.ViewPager) modules.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Drains the looper so paging to tab 1 (作业) creates its fragment and starts its request.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = Campus.fragment(modules, ExamListFragment.class).recycle_view_exam;
        TestSupport.waitFor(() -> Campus.row(list, "大学英语 作业一") != null);
        View row = Campus.row(list, "大学英语 作业一");
        // The remaining-attempts counter must be a positive number, or no start would be offered.
        int left = Integer.parseInt(((TextView) row.findViewById(R.id.text_view_has_exam_count)).getText().toString());
        assertTrue(left > 0);
        row.findViewById(R.id.button_start_exam).performClick();
        Intent paper = started(modules, ExamPaperActivity.class);
        assertEquals("大学英语 作业一", paper.getStringExtra("exam_title"));
        // The paper is opened by URL, which must carry an examLogicId parameter.
        assertTrue(paper.getStringExtra("url").contains("/exam/paper?examLogicId="));
    }

    /** A WebApiZK module (高等数学 考试): a wrong verification code is refused, the right one starts the exam; records open. */
    @Test
    public void verificationCodeGatesTheStartAndRecordsOpen() throws Exception {
        MyClassActivity modules = Campus.course("高等数学");
        RecyclerView list = Campus.fragment(modules, NewExamListFragment.class).getView().findViewById(R.id.recycle_view);
        TestSupport.waitFor(() -> Campus.row(list, "高等数学 期末考试") != null);
        View row = Campus.row(list, "高等数学 期末考试");
        row.findViewById(R.id.button_exam_record).performClick();
        // The record button passes the exam id 9102 as test_url.
        assertEquals("9102", started(modules, ExamRecordActivity.class).getStringExtra("test_url"));

        row.findViewById(R.id.button_start_exam).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The start button opens a code dialog fragment tagged "tt", added once the looper is
        // drained.
        DialogFragment code = (DialogFragment) modules.getSupportFragmentManager().findFragmentByTag("tt");
        EditText field = code.getView().findViewById(R.id.edit_code);
        field.setText("1357");
        code.getView().findViewById(R.id.button_ok).performClick();
        // A wrong code leaves the dialog open, so the same field is reused for the right one.
        TestSupport.waitFor(() -> "验证码错误".equals(Campus.toast()));
        field.setText("2468");
        code.getView().findViewById(R.id.button_ok).performClick();
        Intent paper = started(modules, ExamPaperActivity.class);
        assertEquals("高等数学 期末考试", paper.getStringExtra("exam_title"));
        assertNotNull(paper.getStringExtra("url"));
    }

    /** While a start fetches the exam's address (its second request, dropped here so no attempt is used), the list stays locked. */
    @Test
    public void aStartKeepsTheListLockedUntilTheExamOpens() throws Exception {
        MyClassActivity modules = Campus.course("高等数学");
        NewExamListFragment f = Campus.fragment(modules, NewExamListFragment.class);
        RecyclerView list = f.getView().findViewById(R.id.recycle_view);
        TestSupport.waitFor(() -> Campus.row(list, "高等数学 期末考试") != null);
        // asked signals that the request reached the interceptor, and answer holds it there until
        // the test releases it.
        java.util.concurrent.CountDownLatch asked = new java.util.concurrent.CountDownLatch(1), answer = new java.util.concurrent.CountDownLatch(1);
        com.lzy.okgo.OkGo.getInstance().addInterceptor(chain -> {
            // Only the startExam path is held; every other request proceeds unchanged.
            if (chain.request().url().encodedPath().equals("/app/exam/startExam")) {
                asked.countDown();
                try {
                    answer.await(15, java.util.concurrent.TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new java.io.IOException(e);
                }
                // Once released, the request fails with an IOException instead of reaching the
                // server.
                throw new java.io.IOException("offline");
            }
            return chain.proceed(chain.request());
        });
        Campus.row(list, "高等数学 期末考试").findViewById(R.id.button_start_exam).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment code = (DialogFragment) modules.getSupportFragmentManager().findFragmentByTag("tt");
        ((EditText) code.getView().findViewById(R.id.edit_code)).setText("2468");
        code.getView().findViewById(R.id.button_ok).performClick();
        // Waits on the network thread's signal, then drains the looper so anything posted before
        // it has run.
        TestSupport.waitFor(() -> asked.getCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // While the request is held, the fragment must report that it is still requesting.
        assertTrue(f.getRequesting());
        answer.countDown();
        // After the failure the flag must clear, which unlocks the list again.
        TestSupport.waitFor(() -> !f.getRequesting());
    }

    /** A row bound again to the exam once its message is gone hides the old hint and enables the record button. */
    @Test
    public void aRowBoundAgainWithoutTheMessageHidesTheOldHint() throws Exception {
        MyClassActivity modules = Campus.course("高等数学");
        NewExamListFragment f = Campus.fragment(modules, NewExamListFragment.class);
        RecyclerView list = f.getView().findViewById(R.id.recycle_view);
        TestSupport.waitFor(() -> Campus.row(list, "高等数学 期末考试") != null);
        // The holder of the first adapter position, rebound below by hand rather than by a data
        // change.
        com.telnevan.gaojijiao.adapter.recycle.BaseViewHolder row = (com.telnevan.gaojijiao.adapter.recycle.BaseViewHolder) list.findViewHolderForAdapterPosition(0);
        f.getAdapter().getItemData(0).setExamMessage("考试已暂停");
        f.getAdapter().onBindViewHolder(row, 0);
        // A non-empty exam message shows the hint text.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.text).getVisibility());
        f.getAdapter().getItemData(0).setExamMessage("");
        f.getAdapter().onBindViewHolder(row, 0);
        // Clearing the message on the same holder must hide the hint and re-enable the record
        // button.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.text).getVisibility());
        assertTrue(row.itemView.findViewById(R.id.button_exam_record).isEnabled());
    }

    private static Intent started(MyClassActivity from, Class<?> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The one-slot array lets the polling lambda hand the found intent out.
        TestSupport.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }
}
