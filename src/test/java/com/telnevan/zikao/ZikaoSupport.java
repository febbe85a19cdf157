/*
 * Helpers shared by the self-study app's tests: they look up schools and users in the shared test
 * data, put the app into a logged-in state, start activities and read back the text a screen
 * shows. loggedIn writes the school, the credentials and the token into the same stores the URL
 * helpers read. It then posts a real login request to the school's URL, so any test that calls it
 * needs that server to answer.
 */
package com.telnevan.zikao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnevan.TestSupport;
import com.telnevan.exam_gk.other.EduSharedPreferences;
import com.telnevan.gaojijiao.base.BaseApplication;
import com.telnevan.gaojijiao.dao.SchoolInfo;
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** What the self-study app's tests share: a school of the data file, a logged-in user, the texts on screen. */
final class ZikaoSupport {
    /**
     * The private constructor leaves the class as a holder of static helpers.
     */
    private ZikaoSupport() {
    }

    static SchoolInfo school(String ename) throws Exception {
        return JSON.toJavaObject(find("schools", "ename", ename), SchoolInfo.class);
    }

    static JSONObject user(String userName) throws Exception {
        return find("users", "userName", userName);
    }

    private static JSONObject find(String list, String key, String value) throws Exception {
        // Returns the first element of the named array whose key field equals value. get() throws
        // NoSuchElementException when nothing matches. An entry without the key gives null from
        // getString, which never equals value, so it is skipped.
        return (JSONObject) TestSupport.data().getJSONArray(list).stream().filter(o -> value.equals(((JSONObject) o).getString(key))).findFirst().get();
    }

    /** The four permissions the screens ask for, granted. */
    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
    }

    /** The state the login screen leaves (school, name, password, the server's token), permissions granted, agreement accepted. */
    static void loggedIn(String ename, String userName) throws Exception {
        grant();
        SchoolInfo s = school(ename);
        BaseApplication.getInstance().setSchoolInfo(s);
        // KEY_SCHOOL_URL is the fallback that getBaseUrlPath reads when no school is set, so both
        // sources point to the same server.
        EduSharedPreferences.saveValue("KEY_SCHOOL_URL", s.getUrl());
        GaoJiJaoSharedPreferences.saveValue("KEY_USER_AGREEMENT", 1);
        String pwd = user(userName).getString("pwd");
        GaoJiJaoSharedPreferences.saveValue("user_name", userName);
        GaoJiJaoSharedPreferences.saveValue("pass_word", pwd);
        FormBody form = new FormBody.Builder().add("userName", userName).add("pwd", pwd).build();
        // The login request is built by hand in the no-token form, with ename in the query.
        // Try-with-resources closes the response. If the reply has no "token" field, getString
        // gives null and null is saved.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(s.getUrl() + "/app/user/login?ename=" + ename).post(form).build()).execute()) {
            GaoJiJaoSharedPreferences.saveValue("token", JSON.parseObject(r.body().string()).getString("token"));
        }
    }

    static <T extends Activity> T start(Class<T> screen) {
        // setup() runs the activity through create, start, post-create, resume and visible before
        // returning it.
        return Robolectric.buildActivity(screen).setup().get();
    }

    static void idle() {
        // Runs every task now queued on the main looper, such as values that background threads
        // posted there.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible texts under v, one a line. */
    static String texts(View v) {
        // A view that is not VISIBLE returns an empty string and its children are not visited. For
        // example, a visible LinearLayout holding TextViews "A" and a GONE "B" gives "A\n".
        // Buttons are TextViews, so their labels are included.
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** The texts of the dialogs on screen. */
    static String dialogTexts() {
        StringBuilder sb = new StringBuilder();
        // getShownDialogs can include dialogs that have since been dismissed, so only those still
        // showing are read.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) sb.append(texts(d.getWindow().getDecorView()));
        return sb.toString();
    }
}
