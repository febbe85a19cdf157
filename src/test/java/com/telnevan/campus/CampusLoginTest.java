/*
 * Covers school verification and the student login. A monitor code is first generated on the
 * server for exam 9101 and fed to the scanner as a decoded QR result. The flow then reaches
 * LoginActivity, whose sign-in opens MainActivity and leaves a token the server knows. The second
 * test picks another school in the login's popup and expects the same credentials to be refused
 * there. logIn() pads the user name with spaces, so the first test also requires those spaces to
 * be ignored.
 */
package com.telnevan.campus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.telnevan.R;
import com.telnevan.TestSupport;
import com.telnevan.gaojijiao.activity.*;
import com.telnevan.gaojijiao.base.BaseApplication;
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences;
import com.telnevan.kotlin.selectmode.ScanConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** School verification, the scan, the student login and its school picker. */
@RunWith(RobolectricTestRunner.class)
public class CampusLoginTest {

    @Test
    public void scanningTheMonitorCodeLeadsToTheStudentLoginWhichOpensTheMainTabs() throws Exception {
        Campus.school("hnzk", true);
        ScannerNoteActivity note = Robolectric.buildActivity(ScannerNoteActivity.class).setup().get();
        note.findViewById(R.id.button_scanner).performClick();
        // The scanner is started for a result; its intent both builds the scanner and is used to
        // hand the result back.
        ShadowActivity.IntentForResult scan = shadowOf(note).getNextStartedActivityForResult();
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, scan.intent).setup().get();
        // Feeds the decoded result straight in, so no camera is involved.
        scanner.handleResult(qr(monitorCode()));
        TestSupport.waitFor(scanner::isFinishing);
        // The scanner must both finish and start ScanConfirmActivity.
        assertEquals(ScanConfirmActivity.class.getName(), shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());
        // Results do not pass between separately built activities by themselves, so the scanner's
        // result code is delivered by hand, with no data.
        shadowOf(note).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), null);

        LoginActivity login = Campus.next(note, LoginActivity.class);
        assertEquals("河南自考助学考试", ((TextView) login.findViewById(R.id.text_school_name)).getText().toString());
        logIn(login);
        TestSupport.waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        String token = GaoJiJaoSharedPreferences.getValue("token");
        // The token the app stored must be registered on the server for this student.
        assertEquals(Campus.USER, TestSupport.state().getJSONObject("tokens").getJSONObject(token).getString("userName"));
    }

    /** The school picker switches the login to the picked school, where the hnzk student is unknown. */
    @Test
    public void thePickedSchoolIsUsedForTheLogin() throws Exception {
        Campus.school("hnzk", true);
        // ahzk is stored as not used, so only the picker can make it the login's school.
        Campus.school("ahzk", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.text_school_name).performClick();
        Campus.row(Campus.popup(), "安徽自考助学考试").performClick();
        assertEquals("安徽自考助学考试", ((TextView) login.findViewById(R.id.text_school_name)).getText().toString());
        // With the held school set to null, the next check still expects ahzk from
        // getSchoolInfo(), so the pick must be kept beyond that field.
        BaseApplication.getInstance().setSchoolInfo(null);
        assertEquals("ahzk", BaseApplication.getInstance().getSchoolInfo().getEname());
        logIn(login);
        // The hnzk student is unknown at ahzk, so the error toast comes and the screen stays open.
        TestSupport.waitFor(() -> "用户名或密码错误".equals(Campus.toast()));
        assertFalse(login.isFinishing());
    }

    private static void logIn(LoginActivity login) {
        ((EditText) login.findViewById(R.id.text_view_user_name)).setText(" " + Campus.USER + " ");
        ((EditText) login.findViewById(R.id.text_view_password)).setText(Campus.PWD);
        login.findViewById(R.id.button_sign_in).performClick();
    }

    private static Result qr(String text) {
        // Only the text and format are given, with no raw bytes or points, which is all
        // handleResult is handed here.
        return new Result(text, null, null, BarcodeFormat.QR_CODE);
    }

    /** The text of the monitor code the student's exam phone shows (the key new on the server). */
    private static String monitorCode() throws Exception {
        // A snapshot of the server's monitor keys before the code is generated, copied because the
        // set is changed below.
        Set<String> key = new HashSet<>(keys());
        String url = "http://hn.zikao.example/app/exam/GenerateLoginQR?userExamId=9101&token=" + Campus.token();
        // The answer body is not needed, and close() releases the connection.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().close();
        Set<String> after = new HashSet<>(keys());
        // The set difference leaves the key the request added; if none was added, next() throws
        // NoSuchElementException.
        after.removeAll(key);
        return "{\"service\":\"https://hn.zikao.example\",\"key\":\"" + after.iterator().next() + "\"}";
    }

    private static Set<String> keys() throws Exception {
        com.alibaba.fastjson.JSONObject k = TestSupport.state().getJSONObject("monitorKeys");
        // A server that has never made a key has no monitorKeys object, which counts as an empty
        // set.
        return k == null ? new HashSet<>() : k.keySet();
    }
}
