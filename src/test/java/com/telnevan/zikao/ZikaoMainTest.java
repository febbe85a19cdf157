/*
 * Tests the logged-in side of the app against the back end the tests run with. This covers the
 * school's start-up config, the user's exam list, an exam's detail, starting a paper, the profile
 * tab, settings and the update check. Each test logs a user in through ZikaoSupport, starts a
 * screen and waits for what the server's replies produce. Expected values are read from
 * TestSupport.data() wherever the data file holds them, so the data file and these assertions must
 * change together.
 */
package com.telnevan.zikao;

import static com.telnevan.zikao.ZikaoSupport.*;
import static com.telnevan.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import cn.com.belterio.hnzikao.kotlin.home.SubjectsExamListFragment;
import cn.com.belterio.hnzikao.kotlin.home.ZikaoMainActivity;
import com.alibaba.fastjson.JSONObject;
import com.telnevan.R;
import com.telnevan.TestSupport;
import com.telnevan.exam_gk.ExamPaperActivity;
import com.telnevan.exam_gk.other.EduSharedPreferences;
import com.telnevan.gaojijiao.activity.SettingActivity;
import com.telnevan.gaojijiao.base.BaseApplication;
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences;
import com.telnevan.kotlin.exam.SubjectsExamListActivity;
import com.telnevan.kotlin.face.FaceFragment;
import com.telnevan.kotlin.home.FocusActivity;
import com.telnevan.kotlin.login.ChooseSpecializedActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.stream.IntStream;

/** Main screen, my exams, privacy agreement, exam detail, start an exam, profile, settings, face check,
 * update check (the server's update file says version 36, the app's own). */
@RunWith(RobolectricTestRunner.class)
public class ZikaoMainTest {

    @Test
    public void theSchoolsStartUpConfigOpensItsForcedPageAndTheOrderTabs() throws Exception {
        // The ahzk school is the one whose config forces a page at start-up; the test reads that
        // config from schools[1], so that entry must be the ahzk school.
        loggedIn("ahzk", "340104199703030033");
        ZikaoMainActivity main = start(ZikaoMainActivity.class);
        ShadowActivity.IntentForResult[] page = {null};
        waitFor(() -> (page[0] = shadowOf(main).getNextStartedActivityForResult()) != null);
        assertEquals(FocusActivity.class.getName(), page[0].intent.getComponent().getClassName());
        // The forced page is started for a result with request code 66. Its result, delivered
        // below, is what lets the main screen go on to show the config's message.
        assertEquals(66, page[0].requestCode);
        JSONObject config = TestSupport.data().getJSONArray("schools").getJSONObject(1).getJSONObject("tabConfig");
        assertEquals(config.getJSONArray("AlterURL").getString(0), page[0].intent.getStringExtra("url"));
        assertTrue(((BottomNavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.navigation_cart).isVisible());
        // Returning RESULT_OK for the same intent stands for the page closing itself. Only after
        // this does the ShowMessage dialog appear.
        shadowOf(main).receiveResult(page[0].intent, Activity.RESULT_OK, null);   // the page's script closed it
        idle();
        assertTrue(dialogTexts().contains(config.getString("ShowMessage")));
    }

    @Test
    public void myExamsListsTheUsersExamsAndATapOpensItsDetail() throws Exception {
        loggedIn("hnzk", "010120300002");
        ZikaoMainActivity main = start(ZikaoMainActivity.class);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The expected row count is derived rather than fixed: it counts the exams whose
        // candidates include this user. Adding that user to another exam in the data file raises
        // the count.
        long mine = TestSupport.data().getJSONArray("exams").stream().filter(e -> ((JSONObject) e).getJSONArray("candidates").contains("010120300002")).count();
        waitFor(() -> list.getChildCount() == mine);
        // A row's texts begin with the subject name followed by a newline, so the row is matched
        // by that prefix rather than by its position.
        View row = IntStream.range(0, list.getChildCount()).mapToObj(list::getChildAt).filter(v -> texts(v).startsWith("大学语文\n")).findFirst().get();
        row.findViewById(R.id.layout).performClick();
        assertEquals(SubjectsExamListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The tapped row passes its exam to the detail screen through KEY_EXAM_CODE rather than
        // through the intent; the next two tests set that key themselves for the same reason.
        assertEquals("HN2023-0901", EduSharedPreferences.getValue("KEY_EXAM_CODE"));
    }

    @Test
    public void thePrivacyAgreementShowsOnFirstUseAndAcceptingIsKept() throws Exception {
        loggedIn("hnzk", "010120300001");
        // Setting 0 marks the agreement as not yet accepted, which is what makes the main screen
        // show it.
        GaoJiJaoSharedPreferences.saveValue("KEY_USER_AGREEMENT", 0);
        start(ZikaoMainActivity.class);
        idle();
        // The agreement is picked out as the only shown dialog with a tv_btn view, since other
        // dialogs may be open too.
        Dialog agreement = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_btn) != null).findFirst().get();
        agreement.findViewById(R.id.tv_btn).performClick();
        assertFalse(agreement.isShowing());
        assertEquals(1, GaoJiJaoSharedPreferences.getValueInt("KEY_USER_AGREEMENT"));
    }

    @Test
    public void theExamDetailShowsTheExamCardAndWhyItCannotStart() throws Exception {
        loggedIn("hnzk", "010120300001");
        EduSharedPreferences.saveValue("KEY_EXAM_CODE", "HN2024-0302");
        SubjectsExamListActivity detail = start(SubjectsExamListActivity.class);
        waitFor(() -> detail.findViewById(R.id.text_view_exam_name) != null);
        assertEquals("马克思主义基本原理概论", text(detail.findViewById(R.id.text_view_exam_name)));
        // The exam is dated in 2099, so its start time is still to come, the reason line says it
        // has not started, and the start button stays disabled.
        assertEquals("2099-06-01 09:00 至 2099-06-01 11:00", text(detail.findViewById(R.id.text_view_start_time)));
        assertEquals("2", text(detail.findViewById(R.id.text_view_has_exam_count)));
        assertEquals("考试未开始", text(detail.findViewById(R.id.text)));
        assertFalse(detail.findViewById(R.id.button_start_exam).isEnabled());
    }

    @Test
    public void startingAnExamNeedsTheOverlayPermissionThenOpensThePaper() throws Exception {
        loggedIn("hnzk", "010120300002");
        EduSharedPreferences.saveValue("KEY_EXAM_CODE", "HN2024-0301");
        SubjectsExamListActivity detail = start(SubjectsExamListActivity.class);
        waitFor(() -> detail.findViewById(R.id.button_start_exam) != null && detail.findViewById(R.id.button_start_exam).isEnabled());
        detail.findViewById(R.id.button_start_exam).performClick();
        idle();
        // Without the overlay permission, the first tap only opens a dialog asking for it, and no
        // paper opens.
        assertTrue(dialogTexts().contains("悬浮窗"));

        ShadowSettings.setCanDrawOverlays(true);
        detail.findViewById(R.id.button_start_exam).performClick();
        // no second start until the paper opens (its address takes a second request)
        SubjectsExamListFragment list = (SubjectsExamListFragment) detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SubjectsExamListFragment).findFirst().get();
        // After the second tap, the fragment keeps a request running until the paper's address
        // arrives, and blocks a second start meanwhile. Waiting for it to clear means the detail
        // screen has finished and started the paper.
        waitFor(() -> !list.getRequestRunning());
        assertTrue(detail.isFinishing());
        Intent[] exam = {null};
        waitFor(() -> (exam[0] = shadowOf(detail).getNextStartedActivity()) != null
                && exam[0].getComponent().getClassName().equals(ExamPaperActivity.class.getName()));
        // The paper's address must name the exam chosen through KEY_EXAM_CODE.
        assertTrue(exam[0].getStringExtra("url").contains("/exam/paper?examLogicId=HN2024-0301"));
    }

    @Test
    public void leavingTheExamDetailBeforeTheStartIsAnsweredOpensNothingLater() throws Exception {
        loggedIn("hnzk", "010120300009");
        EduSharedPreferences.saveValue("KEY_EXAM_CODE", "HN2024-0309");
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<SubjectsExamListActivity> c = Robolectric.buildActivity(SubjectsExamListActivity.class).setup();
        waitFor(() -> c.get().findViewById(R.id.button_start_exam) != null && c.get().findViewById(R.id.button_start_exam).isEnabled());
        c.get().findViewById(R.id.button_start_exam).performClick();
        // The detail screen is destroyed while the start request is still waiting for its reply.
        c.pause().stop().destroy();
        // Forty rounds, each of 50 ms of main-looper time and 20 ms of real sleep, give the reply
        // about 2 s of simulated time and 0.8 s of real time to arrive and be handled.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // A reply that arrives after the screen is gone must be dropped silently, without the
        // load-failure toast.
        assertNotEquals("加载失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theProfileShowsTheUsersInfoAndTheEntriesTheConfigAllows() throws Exception {
        loggedIn("hnzk", "010120300002");
        ZikaoMainActivity main = start(ZikaoMainActivity.class);
        // The profile tab is selected only after the tab config has arrived, because the entries
        // it shows depend on that config.
        waitFor(() -> main.getMyTabConfig() != null);
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_dashboard);
        JSONObject user = user("010120300002");
        // The user's name showing anywhere in the window means the profile reply has been applied.
        waitFor(() -> texts(main.getWindow().getDecorView()).contains(user.getString("name")));
        assertEquals(user.getString("photoMessage"), text(main.findViewById(R.id.tv_mine_username)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_jw_kc).getVisibility());
    }

    @Test
    public void theProfilesPracticeFaceCheckOpensTheFaceDialog() throws Exception {
        loggedIn("hnzk", "010120300001");
        ZikaoMainActivity main = start(ZikaoMainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_dashboard);
        // Running the pending fragment transactions puts the profile's views in place, so
        // iv_face_test can be found and tapped at once.
        main.getSupportFragmentManager().executePendingTransactions();
        // A tap before the profile has arrived must not open the face check.
        main.findViewById(R.id.iv_face_test).performClick();   // before the profile has come: nothing yet
        assertFalse(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FaceFragment));
        // "张三" is expected as the name of user 010120300001 in the data; once it shows, the
        // profile has arrived and the tap takes effect.
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("张三"));
        main.findViewById(R.id.iv_face_test).performClick();
        idle();
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FaceFragment));
    }

    @Test
    public void settingsClearTheCacheAfterAskingAndLogOutToTheSchoolChoice() throws Exception {
        loggedIn("hnzk", "010120300001");
        SettingActivity settings = start(SettingActivity.class);
        settings.findViewById(R.id.layout_clean).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("清除成功！", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.btn_logout).performClick();
        assertFalse(BaseApplication.getInstance().isLogin());
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChooseSpecializedActivity.class.getName(), next.getComponent().getClassName());
        // Logging out clears the task and returns to the school choice rather than to a single
        // school's login screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void theManualCheckSaysTheAppIsCurrentWhenTheServerHasTheSameVersion() throws Exception {
        loggedIn("hnzk", "010120300001");
        SettingActivity settings = start(SettingActivity.class);
        settings.findViewById(R.id.layout_check_update).performClick();
        // The server's update file carries the same version as the installed app, so a manual
        // check reports that the app is already current.
        waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anOlderInstalledVersionGetsTheUpdateDialogWithItsFeatures() throws Exception {
        JSONObject update = TestSupport.data().getJSONObject("update");
        Application app = RuntimeEnvironment.getApplication();
        // The installed versionCode is set one below the server's; with version 36 in the data
        // this gives 35. It is set before the main screen starts, because the main screen checks
        // for updates as it opens.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = update.getIntValue("version") - 1;
        loggedIn("hnzk", "010120300001");
        start(ZikaoMainActivity.class);
        waitFor(() -> dialogTexts().contains("发现新版本：" + update.getString("versionLabel")));
        for (Object feature : update.getJSONArray("features")) assertTrue(dialogTexts().contains((String) feature));

        SettingActivity settings = start(SettingActivity.class);
        // With an update pending, the settings screen's check-update row shows its tv_v marker.
        waitFor(() -> settings.findViewById(R.id.layout_check_update).findViewById(R.id.tv_v).getVisibility() == View.VISIBLE);
    }

    /**
     * This throws ClassCastException if the view is not a TextView, and NullPointerException if
     * the view was not found.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }
}
