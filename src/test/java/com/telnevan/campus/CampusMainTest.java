/*
 * Exercises MainActivity's tabs, the course list with its pickers, score refresh and unread badge,
 * and the message screens, using the server data for student 20230001. Most tests start from
 * Campus.main(). The push test stores only the school, so the class request fails and the list
 * shows its error state. Read marks are checked on the server through read(), which polls
 * TestSupport.state(). Two private fields, refreshItemScore and mBadgeText, are read by
 * reflection.
 */
package com.telnevan.campus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.telnevan.R;
import com.telnevan.TestSupport;
import com.telnevan.gaojijiao.activity.*;
import com.telnevan.gaojijiao.activity.studies.TermQueryBaseActivity;
import com.telnevan.gaojijiao.event.PushMessageEvent;
import com.telnevan.gaojijiao.fragment.*;
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences;
import com.telnevan.gaojijiao.utils.RxBus;
import com.telnevan.gaojijiao.utils.Urls;
import com.telnevan.gaojijiao.view.MultiStatusLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** The main tabs, the course list (pickers, score refresh, unread badge), the notifications. */
@RunWith(RobolectricTestRunner.class)
public class CampusMainTest {

    @Test
    public void tabsShowTheCoursesTheTeachingAffairsAndTheAccountPage() throws Exception {
        MainActivity main = Campus.main();
        ClassListFragment courses = Campus.fragment(main, ClassListFragment.class);
        // The default class shown before any pick.
        assertEquals("2023级英语1班", courses.txtClass.getText().toString());
        ViewGroup bar = main.findViewById(R.id.bottomBar);
        // Bottom-bar child 0 is the teaching-affairs tab and child 2 is the account tab; the
        // looper drain applies each switch.
        bar.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EducationalFragment affairs = Campus.fragment(main, EducationalFragment.class);
        // Switching tabs hides the course fragment rather than removing it.
        assertTrue(courses.isHidden() && !affairs.isHidden());
        assertEquals("2023级英语1班", affairs.txtClass.getText().toString());
        bar.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = Campus.fragment(main, AccountFragment.class).getView().findViewById(R.id.web_view);
        // The account page URL is built from the stored token and the school's ename.
        assertEquals("https://hn.zikao.example/cnapp/information.aspx?token=" + GaoJiJaoSharedPreferences.getValue("token") + "&ename=hnzk",
                shadowOf(page).getLastLoadedUrl());
    }

    /** The term's courses, one refreshed score, and the unread count that opens the class's messages. */
    @Test
    public void courseListRefreshesAScoreAndCountsUnreadMessages() throws Exception {
        MainActivity main = Campus.main();
        ClassListFragment courses = Campus.fragment(main, ClassListFragment.class);
        // The default term holds two courses.
        assertEquals(2, courses.recyclerView.getAdapter().getItemCount());
        // Each row has its own refresh icon, which fetches that course's score.
        Campus.row(courses.recyclerView, "大学英语").findViewById(R.id.image_refresh_score).performClick();
        TestSupport.waitFor(() -> Campus.text(Campus.row(courses.recyclerView, "大学英语"), "得分：86/100") != null);

        View menu = courses.toolbar.getMenu().findItem(R.id.menu_item).getActionView();
        // The badge is the second child of the action view's parent, and its text sits in the
        // private mBadgeText field, read below by reflection.
        View badge = ((ViewGroup) menu.getParent()).getChildAt(1);
        TestSupport.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        Field text = badge.getClass().getDeclaredField("mBadgeText");
        text.setAccessible(true);
        assertEquals("2", text.get(badge));
        menu.performClick();
        Intent messages = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), messages.getComponent().getClassName());
        // 301 is the class id passed to the message list, the default class's one.
        assertEquals("301", messages.getStringExtra("clid"));
    }

    /** A score that comes back after the term changed touches no course of the new list. */
    @Test
    public void aLateScoreLeavesTheNextTermsCoursesAlone() throws Exception {
        MainActivity main = Campus.main();
        ClassListFragment courses = Campus.fragment(main, ClassListFragment.class);
        // The refresh is tapped and the term changed before the score answer can arrive.
        Campus.row(courses.recyclerView, "大学英语").findViewById(R.id.image_refresh_score).performClick();
        courses.txtSemester.performClick();
        Campus.row(Campus.popup(), "2023-2024学年第一学期").performClick();
        // The wait also needs the private refreshItemScore flag to be false, so the checks below
        // run after the late score answer is handled.
        Field busy = ClassListFragment.class.getDeclaredField("refreshItemScore");
        busy.setAccessible(true);
        TestSupport.waitFor(() -> {
            try {
                return Campus.row(courses.recyclerView, "计算机应用基础") != null && !busy.getBoolean(courses);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // The new term's course keeps its own 92/100, and no toast was shown.
        assertNotNull(Campus.text(Campus.row(courses.recyclerView, "计算机应用基础"), "得分：92/100"));
        assertNull(Campus.toast());
    }

    /** Classes not loaded (no session): a push message leaves the course tab as it is (it threw). */
    @Test
    public void aPushBeforeTheClassesCameChangesNothing() throws Exception {
        Campus.school("hnzk", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MultiStatusLayout courses = Campus.fragment(main, ClassListFragment.class).multi_status_layout;
        TestSupport.waitFor(() -> courses.getViewStatus() == MultiStatusLayout.STATUS_ERROR);
        // Posts a push with no classes loaded; the post must not throw, and the major class stays
        // null.
        RxBus.getDefault().post(new PushMessageEvent());
        assertNull(main.getMajorClass());
    }

    /** The chosen class and term stay through a recreation of the screen (rotation). */
    @Test
    public void theClassStaysThroughRecreation() throws Exception {
        Campus.login();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for the classes themselves; the list rows are not needed here.
        TestSupport.waitFor(() -> main.get().getMajorClass() != null);
        Campus.fragment(main.get(), ClassListFragment.class).txtClass.performClick();
        Campus.row(Campus.popup(), "2023级计算机辅修班").performClick();
        // recreate() destroys and rebuilds the activity through saved state, as a rotation does.
        main.recreate();
        assertEquals("2023级计算机辅修班", main.get().getMajorClass().name);
        assertNotNull(main.get().getClassAndSemester());

        // A schedule screen is built straight from the restored class with TermQueryBase 0, then
        // recreated; 302 is the id of the class picked above.
        Intent in = new Intent(main.get(), TermQueryBaseActivity.class).putExtra("majorClass", main.get().getMajorClass()).putExtra("TermQueryBase", 0);
        ActivityController<TermQueryBaseActivity> schedule = Robolectric.buildActivity(TermQueryBaseActivity.class, in).setup();
        schedule.recreate();
        assertEquals(302, schedule.get().getMajorClass().classid);
    }

    /** Another semester, then another class (with its default term), reloads the list. */
    @Test
    public void semesterAndClassPickersReloadTheList() throws Exception {
        MainActivity main = Campus.main();
        ClassListFragment courses = Campus.fragment(main, ClassListFragment.class);
        courses.txtSemester.performClick();
        Campus.row(Campus.popup(), "2023-2024学年第一学期").performClick();
        TestSupport.waitFor(() -> Campus.row(courses.recyclerView, "计算机应用基础") != null);
        // That term holds a single course.
        assertEquals(1, courses.recyclerView.getAdapter().getItemCount());
        courses.txtClass.performClick();
        Campus.row(Campus.popup(), "2023级计算机辅修班").performClick();
        // A class switch loads the new class's default term, where 程序设计基础 is listed.
        TestSupport.waitFor(() -> Campus.row(courses.recyclerView, "程序设计基础") != null);
        assertEquals("2023级计算机辅修班", courses.txtClass.getText().toString());
    }

    /** The notifications of class 302, which no other test reads: opening one marks it read, then mark all read. */
    @Test
    public void openingOneMarksItReadAndMarkAllReadClearsTheRest() throws Exception {
        Campus.login();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class).putExtra("clid", "302");
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, in).setup().get();
        View menu = list.toolbar.getMenu().findItem(R.id.menu_item).getActionView();
        // The wait also covers the mark-all action, which shows only once unread messages are
        // known.
        TestSupport.waitFor(() -> Campus.row(list.recyclerView, "辅修班开班通知") != null && menu.getVisibility() == View.VISIBLE);
        View first = Campus.row(list.recyclerView, "辅修班选课通知");
        // The red text_red dot marks an unread message.
        assertEquals(View.VISIBLE, first.findViewById(R.id.text_red).getVisibility());

        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dot must be gone right after the tap and a looper drain; the server's read mark is
        // awaited separately below.
        assertTrue(Campus.row(list.recyclerView, "辅修班选课通知").findViewById(R.id.text_red).getVisibility() != View.VISIBLE);
        WebViewActivity page = Campus.next(list, WebViewActivity.class);
        assertTrue(page.getIntent().getStringExtra("url").endsWith("/cnapp/message.aspx?ID=m201"));
        // The read mark for m201 is recorded on the server under this student.
        TestSupport.waitFor(() -> read("m201"));

        menu.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Mark-all asks for confirmation, and its dialog button is found by its text 确定.
        Campus.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // The action hides once nothing is unread, and m202 is marked on the server as well.
        TestSupport.waitFor(() -> menu.getVisibility() == View.GONE && read("m202"));
        TestSupport.waitFor(() -> Campus.row(list.recyclerView, "辅修班考试安排").findViewById(R.id.text_red).getVisibility() != View.VISIBLE);
    }

    /** A download that no app on the phone opens gives a toast, not a crash. */
    @Test
    public void aDownloadNoAppOpensGivesAToast() throws Exception {
        Campus.login();
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when no
        // activity resolves the intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", Urls.getBaseUrlPath("/cnapp/message.aspx?ID=m201"));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, in).setup().get();
        // Calls the WebView's download listener directly with a PDF URL, an empty user agent and
        // an empty content disposition.
        shadowOf((WebView) page.findViewById(R.id.multi_status_layout_content_view)).getDownloadListener()
                .onDownloadStart("https://hn.zikao.example/files/plan.pdf", "", "", "application/pdf", 1024);
        assertEquals("没有可以打开此下载的应用", Campus.toast());
    }

    private static boolean read(String id) {
        try {
            // Keys have the form user/messageId, e.g. 20230001/m201.
            return TestSupport.state().getJSONObject("campusRead").containsKey(Campus.USER + "/" + id);
        } catch (Exception e) {
            // Any failure, including a missing campusRead object, counts as not read, so waitFor
            // keeps polling.
            return false; // nothing read yet
        }
    }
}
