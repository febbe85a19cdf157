/*
 * Drives a course's question-and-answer room through the app's own screens under Robolectric,
 * checking both what the screens show and what ends up in the stored rows. The first test logs in
 * and walks from the main screen to the course's room tab, then checks the list order, one row's
 * fields, the intent for opening a question and the back-to-top button. The second reads answers
 * and follow-ups and downloads an attachment. The third has a teacher recommend a question and a
 * student create and then delete their own.
 */
package com.telnevan.qa;

import static com.telnevan.qa.Qa.find;
import static com.telnevan.qa.Qa.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telnevan.R;
import com.telnevan.TestSupport;
import com.telnevan.gaojijiao.activity.MainActivity;
import com.telnevan.gaojijiao.activity.MyClassActivity;
import com.telnevan.gaojijiao.activity.qa.QuestionAnswerActivity;
import com.telnevan.gaojijiao.base.BaseApplication;
import com.telnevan.gaojijiao.dao.SchoolInfo;
import com.telnevan.gaojijiao.fragment.qa.QuestionAnswerListFragment;
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A room's questions, a question's answers, follow-ups and attachment, recommend and delete it. */
@RunWith(RobolectricTestRunner.class)
public class QaRoomTest {

    @Test
    public void theCoursesQaTabListsTheQuestionsNewestFirstAndOpensOne() throws Exception {
        Qa.phone();
        // The school row's ename is the same hnzk that the login call below sends as its ename
        // parameter.
        SchoolInfo school = new SchoolInfo();
        school.setEname("hnzk");
        school.setUrl("https://hn.zikao.example");
        school.setUsed(true);
        ((BaseApplication) RuntimeEnvironment.getApplication()).getDaoSession().getSchoolInfoDao().insert(school);
        String login = Qa.call("http://hn.zikao.example/app/user/login?ename=hnzk", "username", "20230001", "Password", "123456", "ename", "hnzk");
        // The token is data.token of the login reply, parsed with fastjson; both values are
        // written before MainActivity is built below.
        GaoJiJaoSharedPreferences.saveValue("token", JSON.parseObject(login).getJSONObject("data").getString("token"));
        GaoJiJaoSharedPreferences.saveValue("user_name", "20230001");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Qa.tap(main, "高等数学");
        MyClassActivity course = Qa.next(main, MyClassActivity.class);
        Qa.tap(course, "答疑");
        // get() throws NoSuchElementException if the tab added no QuestionAnswerListFragment to
        // the course activity.
        QuestionAnswerListFragment room = (QuestionAnswerListFragment) course.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof QuestionAnswerListFragment).findFirst().get();
        RecyclerView list = room.recycle_view_qa;
        // More than four rows must be loaded before the scroll, so scrolling to the last position
        // moves past the first rows.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 4);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // down to the oldest
        // The wait follows the scroll because the titles are looked up among the list's child
        // views, and a RecyclerView holds children only for rows it has laid out.
        TestSupport.waitFor(() -> find(list, "极限定义里的 ε 和 δ 是什么关系？") != null);
        // Each title's parent is its row, so the count and time views are read from the same row
        // as the title.
        View q1 = (View) find(list, "极限定义里的 ε 和 δ 是什么关系？").getParent(), q2 = (View) find(list, "第三章习题5的极限怎么求？").getParent();
        assertEquals("2个回答", ((TextView) q1.findViewById(R.id.text_view_question_answer_count)).getText().toString());
        assertEquals("2024-03-01 10:00", ((TextView) q1.findViewById(R.id.text_view_question_time)).getText().toString());
        // Child order is screen order: q2's row must sit above q1's.
        assertTrue(list.indexOfChild(q2) < list.indexOfChild(q1));
        assertEquals(View.VISIBLE, room.main_fab_menu.getVisibility());
        tap(q1);
        // Robolectric records the started intent rather than opening the screen, so its target
        // class and its questionId and qa_type extras are checked directly.
        Intent open = shadowOf(course).getNextStartedActivity();
        assertEquals(QuestionAnswerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("q1", open.getStringExtra("questionId"));
        assertEquals(1, open.getIntExtra("qa_type", -1));
        room.action_top.performClick();
        Qa.idle();
        // After the click the list must be back at position 0, although it was scrolled to its end
        // above.
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void aQuestionShowsAnswersAndFollowUpsAndDownloadsItsAttachment() throws Exception {
        Qa.as("20230003");
        // The second argument, 1, is the qa_type value that the first test saw on the intent for a
        // question.
        Activity a = Qa.open("q1", 1);
        TestSupport.waitFor(() -> find(a, "δ 随 ε 而定") != null);
        assertNotNull(find(a, "回答(2)"));
        Qa.tap(a, "追问(1)");
        Qa.tap(a, "那无穷小又是怎么定义的？");
        TestSupport.waitFor(() -> find(a, "查看原问题") != null);

        Activity b = Qa.open("q2", 1);
        Qa.tap(b, "附件：q2-homework.txt");
        TestSupport.waitFor(() -> Qa.toast().startsWith("下载成功 "));
        // The file path is whatever follows the toast's prefix; the file's bytes, read as UTF-8,
        // must equal the attachment text under qa.attachments in TestSupport.data().
        File file = new File(Qa.toast().substring("下载成功 ".length()));
        assertEquals(TestSupport.data().getJSONObject("qa").getJSONObject("attachments").getString("q2-homework.txt"),
                new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aTeacherRecommendsAQuestionAndItsAuthorDeletesIt() throws Exception {
        Qa.as("t001");
        Activity a = Qa.open("q5", 1);
        // The recommendation text goes into text_add between taps on the two symbol buttons; then
        // both the shown recommendation line and the stored isClassic flag are checked.
        Qa.tap(a, "♥");
        ((TextView) a.findViewById(R.id.text_add)).setText("导数与微分的好问题");
        Qa.tap(a, "↑");
        TestSupport.waitFor(() -> find(a, "推荐语：导数与微分的好问题") != null);
        assertTrue(Qa.row("questions", "id", "q5").getBooleanValue("isClassic"));

        Qa.as("20230002");
        // System.nanoTime() keeps the title unique, so the lookup by title finds the question just
        // saved and not an earlier one.
        String title = "要删除的问题" + System.nanoTime();
        Qa.call(Qa.Q + "new/save?_roomId=room-gs&__ajax=true", "title", title);
        String id = Qa.row("questions", "title", title).getString("id");
        Activity b = Qa.open(id, 1);
        assertNull(find(b, "♥"));
        Qa.tap(b, "⌫");
        Qa.tapDialog("确定");
        // Deleting must finish the screen with RESULT_OK and is_delete=true and remove the
        // question's row.
        TestSupport.waitFor(b::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(b).getResultCode());
        assertTrue(shadowOf(b).getResultIntent().getBooleanExtra("is_delete", false));
        assertNull(Qa.row("questions", "id", id));
    }
}
