package com.telnevan.course;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnevan.R;
import com.telnevan.TestSupport;
import com.telnevan.gaojijiao.base.BaseApplication;
import com.telnevan.gaojijiao.dao.SchoolInfo;
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** What the course and study tests share: a user who logged in before, views of fragments, the toast shown. */
final class CourseSupport {
    static final String AH_USER = "340104199703030033", HN_USER = "010120300001";

    private CourseSupport() {
    }

    /** The state the login screen leaves (permissions granted at the start): school, token, account, the user's major. */
    static String login(String user, String ename, String url, String majorID) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        SchoolInfo school = new SchoolInfo();
        school.setEname(ename);
        school.setUrl(url);
        school.setUsed(true);
        BaseApplication.getInstance().getDaoSession().getSchoolInfoDao().insert(school);
        String token = post("/app/user/login", "userName", user, "pwd", "123456", "ename", ename).getString("token");
        GaoJiJaoSharedPreferences.saveValue("token", token);
        GaoJiJaoSharedPreferences.saveValue("user_name", user);
        GaoJiJaoSharedPreferences.saveValue("pass_word", "123456");
        GaoJiJaoSharedPreferences.saveValue("majorID", majorID);
        return token;
    }

    /** A request to the stand-in server with form fields (name, value, ...). */
    static JSONObject post(String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url("http://localhost" + path).post(form.build()).build()).execute()) {
            return JSON.parseObject(r.body().string());
        }
    }

    static String loginAh() throws Exception {
        return login(AH_USER, "ahzk", "https://ah.zikao.example", "M120203");
    }

    /** The first fragment of the class among the activity's fragments and their children. */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        return find(a.getSupportFragmentManager().getFragments(), cls);
    }

    private static <T extends Fragment> T find(List<Fragment> list, Class<T> cls) {
        for (Fragment f : list) {
            if (cls.isInstance(f)) return cls.cast(f);
            T t = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), cls) : null;
            if (t != null) return t;
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The next activity of the class that the activity starts (others it opened on the way, like start-up pages, pass by). */
    static Intent started(Activity a, Class<?> cls) throws Exception {
        Intent[] found = {null};
        TestSupport.waitFor(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(a).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The view and all views under it. */
    static List<View> all(View v) {
        List<View> list = new ArrayList<>(Collections.singletonList(v));
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) list.addAll(all(((ViewGroup) v).getChildAt(i)));
        return list;
    }

    /** All texts under the view, one a line. */
    static String texts(View root) {
        StringBuilder b = new StringBuilder();
        for (View v : all(root)) if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        return b.toString();
    }

    /** Taps the view showing the text. */
    static void click(View root, String label) {
        for (View v : all(root)) if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) v.performClick();
    }

    /** The text of the latest toast (ToastUtils shows it in its own layout). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : text(t.getView(), R.id.tv_message);
    }
}
