/*
 * Puts the app into a signed-in state for one student and drives its screens under Robolectric.
 * school() and login() write to the application's database session and preferences. main() and
 * course() then build MainActivity, wait until the course list is drawn, and may tap through to
 * one course. next() turns the last started intent into a running activity, while fragment(),
 * popup(), row() and text() find views by class or by shown text. The seeding calls must run
 * before any activity is built, since the activities read what they store.
 */
package com.telnevan.campus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnevan.R;
import com.telnevan.TestSupport;
import com.telnevan.gaojijiao.activity.MainActivity;
import com.telnevan.gaojijiao.activity.MyClassActivity;
import com.telnevan.gaojijiao.base.BaseApplication;
import com.telnevan.gaojijiao.dao.SchoolInfo;
import com.telnevan.gaojijiao.fragment.ClassListFragment;
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** What the campus tests share: student 20230001 of school hnzk (stubs/standin-data.json), screens, rows, toasts. */
final class Campus {
    /**
     * token() posts these credentials and expects a token back, so the server data must hold this
     * student for hnzk.
     */
    static final String USER = "20230001", PWD = "123456";

    /** Grants the permissions and stores a school of the data as one the phone knows (the school choice stores it). */
    static void school(String ename, boolean used) throws Exception {
        // Granted before any screen exists, so the app's permission checks succeed without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
        // Every school of the data is checked, and each entry whose ename matches is inserted; an
        // unknown ename inserts nothing.
        for (Object o : TestSupport.data().getJSONArray("schools")) {
            JSONObject s = (JSONObject) o;
            if (!s.getString("ename").equals(ename)) continue;
            SchoolInfo info = s.toJavaObject(SchoolInfo.class);
            // Overrides whatever used value the data file gives this school.
            info.setUsed(used);
            ((BaseApplication) RuntimeEnvironment.getApplication()).getDaoSession().getSchoolInfoDao().insert(info);
        }
    }

    /** The phone as LoginActivity leaves it for the student (CampusLoginTest covers that screen). */
    static void login() throws Exception {
        school("hnzk", true);
        // Writes the same keys the login screen writes, with a token fetched fresh from the server
        // on each call.
        GaoJiJaoSharedPreferences.saveValue("token", token());
        GaoJiJaoSharedPreferences.saveValue("user_name", USER);
        GaoJiJaoSharedPreferences.saveValue("pass_word", PWD);
    }

    /**
     * Logs in over HTTP outside the app and returns data.token from the JSON answer; if the answer
     * has no data object, getString runs on null and throws.
     */
    static String token() throws Exception {
        Request req = new Request.Builder().url("http://hn.zikao.example/app/user/login?ename=hnzk")
                .post(new FormBody.Builder().add("username", USER).add("Password", PWD).add("ename", "hnzk").build()).build();
        // try-with-resources closes the response body once the token is read.
        try (okhttp3.Response r = new OkHttpClient().newCall(req).execute()) {
            return JSON.parseObject(r.body().string()).getJSONObject("data").getString("token");
        }
    }

    static MainActivity main() throws Exception {
        login();
        // setup() runs create, start and resume, so the fragments and their first requests exist
        // on return.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = fragment(main, ClassListFragment.class).recyclerView;
        // Both counts must be positive, because row() only searches laid-out child views, not
        // adapter items.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return main;
    }

    /** The modules of a course of the list, opened by a tap on it; main() before: the tabs once the courses came. */
    static MyClassActivity course(String name) throws Exception {
        MainActivity main = main();
        // A missing course name makes row() return null, and the click then throws.
        row(fragment(main, ClassListFragment.class).recyclerView, name).performClick();
        return next(main, MyClassActivity.class);
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // Only fragments attached to the support manager are searched, and isInstance also accepts
        // subclasses; the first match wins.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type);
    }

    /** The popup list (class, semester, school pickers), laid out. */
    static RecyclerView popup() {
        // Takes the most recently shown popup, so the picker must have been tapped just before.
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycle_view);
        // Measured and laid out by hand, so the recycler creates its row views for row() to find.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Each call takes one intent off the started queue; a missing or differently targeted
        // start fails the test.
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null || !type.getName().equals(i.getComponent().getClassName())) throw new AssertionError(type + " not started but " + i);
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** The latest toast's text (a custom view). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // The text comes from the custom layout's tv_message view; null means no toast has been
        // shown yet.
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.tv_message)).getText().toString();
    }

    /**
     * Depth-first search for the first TextView whose text equals the argument exactly.
     */
    static View text(View root, String text) {
        // A view that is not VISIBLE hides its whole subtree from the search.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        // The instanceof check in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = text(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** The visible view (row of a list) showing exactly this text, or null. */
    static View row(RecyclerView list, String text) {
        // Returns the list's direct child that holds the match, so callers can click the whole row
        // or look up other views inside it.
        for (int i = 0; i < list.getChildCount(); i++) if (text(list.getChildAt(i), text) != null) return list.getChildAt(i);
        return null;
    }
}
