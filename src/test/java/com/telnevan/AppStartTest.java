/*
 * Robolectric tests that start the real application and the splash screen. One test checks the
 * start-up wiring: the crash handler, the HTTP interceptor, the school database and a
 * bus-to-server log path. Two tests grant the permissions, advance the main looper and check which
 * screen is started next. The last answers the permission request with denials and checks the
 * dialog. TestSupport.waitFor polls until results that arrive asynchronously show up in
 * TestSupport's state or data.
 */
package com.telnevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.aliyun.apsaravideo.sophon.mqtt.LiveDataBus;
import com.lzy.okgo.OkGo;
import com.telnevan.exam_gk.other.EduSharedPreferences;
import com.telnevan.gaojijiao.activity.HelloActivity;
import com.telnevan.gaojijiao.base.BaseApplication;
import com.telnevan.gaojijiao.dao.SchoolInfo;
import com.telnevan.gaojijiao.okhttp.EInterceptor;
import com.telnevan.gaojijiao.utils.CrashHandler;
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences;
import com.telnevan.kotlin.login.ChooseSpecializedActivity;

import cn.com.belterio.hnzikao.kotlin.home.ZikaoMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** App start, the splash's permission request and routing, the behaviour log. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Granted up front in the routing tests. The denial test instead answers whatever the activity
     * actually requested.
     */
    private static final String[] PERMISSIONS = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};

    @Test
    public void startSetsUpClientDatabaseCrashHandlerAndLogObservers() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        // The interceptor is expected on OkGo's shared client.
        assertTrue(OkGo.getInstance().getOkHttpClient().interceptors().stream().anyMatch(i -> i instanceof EInterceptor));
        SchoolInfo school = new SchoolInfo();
        school.setCname("测试学校");
        school.setEname("hnzk");
        school.setUsed(true);
        // Inserted as the used school; the next assertion expects getSchoolInfo to return it.
        app.getDaoSession().getSchoolInfoDao().insert(school);
        assertEquals("测试学校", app.getSchoolInfo().getCname());

        // a log line posted on the bus while a screen shows reaches the server's behaviour log
        Robolectric.buildActivity(HelloActivity.class).setup();
        EduSharedPreferences.saveValue("KEY_SCHOOL_URL", "http://hn.zikao.example");
        // nanoTime makes the text unique, so a match in server state cannot come from an earlier
        // run.
        String event = "start test " + System.nanoTime();
        LiveDataBus.get().with("KEY_MQTT_LOG").setValue(event);
        // Polls until the server-side "logs" list contains this exact text.
        TestSupport.waitFor(() -> stateHas("logs", event));
    }

    @Test
    public void grantedAndNotLoggedInOpensTheSchoolChoiceListingTheServersSchools() throws Exception {
        // With everything granted, the splash can route without asking for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        HelloActivity hello = Robolectric.buildActivity(HelloActivity.class).setup().get();
        // Advances the main looper clock by 800 ms, so anything posted with a delay inside that
        // window runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        Intent next = shadowOf(hello).getNextStartedActivity();
        assertEquals(ChooseSpecializedActivity.class.getName(), next.getComponent().getClassName());
        // The splash is expected to finish itself after routing.
        assertTrue(hello.isFinishing());

        // Started with the same intent, so any extras the splash added carry over.
        ChooseSpecializedActivity choose = Robolectric.buildActivity(ChooseSpecializedActivity.class, next).setup().get();
        RecyclerView list = choose.findViewById(R.id.recycle_view);
        // The expected count comes from the test server's data, so the list must show every school
        // it serves.
        int schools = TestSupport.data().getJSONArray("schools").size();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == schools);
    }

    @Test
    public void grantedAndLoggedInOpensTheMainScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // Saved credentials plus a token make the routing treat the user as logged in.
        GaoJiJaoSharedPreferences.saveValue("user_name", "010120300001");
        GaoJiJaoSharedPreferences.saveValue("pass_word", "123456");
        GaoJiJaoSharedPreferences.saveValue("token", "t");
        HelloActivity hello = Robolectric.buildActivity(HelloActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(ZikaoMainActivity.class.getName(), shadowOf(hello).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedShowsThePermissionDialog() {
        // Nothing is granted here, so the activity must have requested permissions, which
        // getLastRequestedPermission returns.
        HelloActivity hello = Robolectric.buildActivity(HelloActivity.class).setup().get();
        ShadowActivity.PermissionsRequest req = shadowOf(hello).getLastRequestedPermission();
        assertNotNull(req);
        // One denial per requested permission, passed back with the request's own code.
        int[] denied = new int[req.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        hello.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, denied);
        // Runs whatever the result handler posted before the dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title view comes from the appcompat alert layout, so its id is taken from that
        // library's R class.
        assertEquals("权限申请", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("去设置", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }

    /**
     * Reads a list from the server state as JSON text. Any exception or missing list counts as
     * false, so waitFor keeps polling.
     */
    private static boolean stateHas(String list, String text) {
        try {
            JSONArray a = TestSupport.state().getJSONArray(list);
            return a != null && a.toJSONString().contains(text);
        } catch (Exception e) {
            return false;
        }
    }
}
