package com.telnevan.qa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.telnevan.R;
import com.telnevan.TestSupport;
import com.telnevan.gaojijiao.activity.qa.QuestionAnswerActivity;
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** What the Q&A tests share: the room GS2024 of stubs/standin-data.json, its users, screens, dialogs and toasts. */
final class Qa {
    /** A class module's Q&A address (ClassData.sUrl): the room and the user. */
    static final String ROOM = "https://school.example/qa/home/room/accredit?roomCode=GS2024&client=android&user=";
    static final String Q = "https://qa.campus.example/qa/home/room/question/";

    /** A phone that granted the permissions. */
    static void phone() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
    }

    /** The room's session of this user, as the module's address opens it, and the user logged in on the phone. */
    static void as(String user) throws Exception {
        phone();
        call(ROOM + user);
        GaoJiJaoSharedPreferences.saveValue("user_name", user);
    }

    /** A GET, or a form post of name, value pairs (data a test needs, as another phone makes it). */
    static String call(String url, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        Request.Builder r = new Request.Builder().url(url);
        try (okhttp3.Response res = new OkHttpClient().newCall(form.length == 0 ? r.build() : r.post(body.build()).build()).execute()) {
            return res.body().string();
        }
    }

    /** The server's row of a list whose field has this value, or null. */
    static JSONObject row(String list, String field, String value) throws Exception {
        for (Object o : TestSupport.state().getJSONObject("qa").getJSONArray(list)) {
            if (value.equals(((JSONObject) o).getString(field))) return (JSONObject) o;
        }
        return null;
    }

    static Activity open(String questionId, int type) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), QuestionAnswerActivity.class)
                .putExtra("questionId", questionId).putExtra("qa_type", type);
        return Robolectric.buildActivity(QuestionAnswerActivity.class, i).setup().get();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    static View find(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static View find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }
    /** Taps the view (or the row / button holding it), as a finger would. */
    static void tap(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    static void tap(Activity a, String text) throws Exception {
        TestSupport.waitFor(() -> find(a, text) != null);
        tap(find(a, text));
    }

    static void tapDialog(String text) throws Exception {
        TestSupport.waitFor(() -> dialog(text) != null);
        tap(dialog(text));
    }

    static View dialog(String text) {
        View v = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) v = find(d.getWindow().getDecorView(), text);
        return v;
    }

    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? "" : ((TextView) t.getView().findViewById(R.id.tv_message)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
