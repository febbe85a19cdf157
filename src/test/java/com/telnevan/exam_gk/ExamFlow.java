package com.telnevan.exam_gk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnevan.R;
import com.telnevan.TestSupport;
import com.telnevan.exam_gk.other.EduSharedPreferences;
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences;
import com.telnevan.kotlin.exam.SubjectsExamListActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWebView;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Steps the exam tests share: their own candidate and exams (stubs/standin-data.json), the start from the exam detail. */
final class ExamFlow {
    static final String HOST = "https://hn.zikao.example", USER = "010120300009", CODE = "HN2024-0309", UNTAKEN = "HN2024-0310";

    private ExamFlow() {
    }

    /** The candidate logged in (token kept as the login screen keeps it), permissions granted, the exam chosen on the home list. */
    static String login() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        ShadowSettings.setCanDrawOverlays(true);
        String token = JSON.parseObject(call(new Request.Builder().url(HOST + "/app/user/login")
                .post(new FormBody.Builder().add("userName", USER).add("pwd", "123456").add("ename", "hnzk").build()).build())).getString("token");
        GaoJiJaoSharedPreferences.saveValue("token", token);
        GaoJiJaoSharedPreferences.saveValue("user_name", USER);
        EduSharedPreferences.saveValue("KEY_SCHOOL_URL", HOST);
        EduSharedPreferences.saveValue("KEY_EXAM_CODE", CODE);
        return token;
    }

    static String call(Request r) throws Exception {
        try (Response res = new OkHttpClient().newCall(r).execute()) {
            return res.body().string();
        }
    }

    static String post(String path, String... form) throws Exception {
        FormBody.Builder b = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) b.add(form[i], form[i + 1]);
        return call(new Request.Builder().url(HOST + path).post(b.build()).build());
    }

    /** Taps 开始考试 on the exam detail and opens the exam screen it starts, once its first question shows. */
    static ExamPaperActivity startExam() throws Exception {
        login();
        SubjectsExamListActivity detail = Robolectric.buildActivity(SubjectsExamListActivity.class).setup().get();
        TestSupport.waitFor(() -> {
            View b = detail.findViewById(R.id.button_start_exam);
            return b != null && b.isEnabled();
        });
        detail.findViewById(R.id.button_start_exam).performClick();
        return open(ExamPaperActivity.class, started(detail, ExamPaperActivity.class));
    }

    /** The next activity that {@code from} starts, which must be of class {@code cls}. */
    static Intent started(Activity from, Class<?> cls) throws Exception {
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    static <T extends PaperBaseActivity> T open(Class<T> cls, Intent i) throws Exception {
        T a = Robolectric.buildActivity(cls, i).setup().get();
        TestSupport.waitFor(() -> a.curQuestion != null);
        return a;
    }

    /** The page loaded into a question WebView. */
    static String page(WebView wv) {
        ShadowWebView.LoadDataWithBaseURL d = shadowOf(wv).getLastLoadDataWithBaseURL();
        return d == null ? "" : d.data;
    }

    /** A horizontal swipe by dx pixels over the view. */
    static void swipe(View v, float dx) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 360 - dx / 2, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 360 + dx / 2, 310, 0));
    }

    /** Row i of a list, laid out on a phone-sized screen. */
    static View row(RecyclerView list, int i) throws Exception {
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > i);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getChildAt(i);
    }

    /** The server's record of the attempt an exam screen was opened for. */
    static JSONObject attempt(Activity a) throws Exception {
        int n = Integer.parseInt(a.getIntent().getStringExtra("url").replaceAll(".*attempt=(\\d+).*", "$1"));
        for (Object o : TestSupport.state().getJSONObject("userExams").values()) {
            JSONObject ue = (JSONObject) o;
            if (USER.equals(ue.getString("userName")) && CODE.equals(ue.getString("code")) && ue.getIntValue("attempt") == n) return ue;
        }
        throw new AssertionError("no attempt " + n);
    }

    /** Saves an answer as the page does when a choice or a text changes, and waits for the server to hold it. */
    static void answer(ExamPaperActivity a, String questionId, String answer) throws Exception {
        a.saveAnswer(questionId, answer);
        TestSupport.waitFor(() -> {
            try {
                return answer.equals(attempt(a).getJSONObject("answers").getString(questionId));
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** An attempt started, answered and submitted on the server (as from another session); its id. */
    static String submittedAttempt(String token, String questionId, String answer) throws Exception {
        String url = JSON.parseObject(call(new Request.Builder().url(HOST + "/app/exam/startExam?examLogicId=" + CODE + "&token=" + token).build())).getString("url");
        String id = JSON.parseObject(call(new Request.Builder().url(url).build())).getJSONObject("userExam").getString("userExamId");
        post("/student/exam/myanswer/save/" + id, "questionId", questionId, "answer", answer);
        post("/student/exam/submit/" + id);
        return id;
    }
}
