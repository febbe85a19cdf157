/*
 * Tests the login notice that ZikaoMainActivity shows under the tag "loginShow" for this HN
 * candidate. The notice has three steps. First, the OK button stays unclickable until its label
 * changes. Next, two taps start a camera intent whose output URI the test fills with photo bytes.
 * Last, the camera result, delivered straight to the fragment, sends a face match to the server.
 * The first test saves the same bytes as the ID photo and expects a match and the notice closing.
 * The second destroys the activity while the match answer is pending and checks that no crash
 * report was written.
 */
package com.telnevan.course;

import static com.telnevan.TestSupport.waitFor;
import static com.telnevan.course.CourseSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.telnevan.R;
import com.telnevan.TestSupport;
import com.telnevan.kotlin.home.LoginShowFragment;

import cn.com.belterio.hnzikao.kotlin.home.ZikaoMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;


/** The login notice that the home screen shows when the server names pages: a page read for ten seconds, then a photo matched with the user's ID photo. */
@RunWith(RobolectricTestRunner.class)
public class StudyLoginShowTest {

    @Test
    public void afterTheCountdownAPhotoLikeTheIdPhotoMatchesAndTheNoticeCloses() throws Exception {
        // System.nanoTime() makes the bytes unique to this run, so the saved ID photo differs from
        // any saved before.
        byte[] photo = ("ID photo " + System.nanoTime()).getBytes(StandardCharsets.UTF_8);
        String token = login("010120300009", "hnzk", "https://hn.zikao.example", "");
        // Saves the bytes on the server as the candidate's ID photo, Base64-encoded.
        post("/app/examinee/photoSave", "token", token, "imgBase64", Base64.getEncoder().encodeToString(photo));

        ZikaoMainActivity main = Robolectric.buildActivity(ZikaoMainActivity.class).setup().get();
        LoginShowFragment[] shown = {null};
        // The one-element array lets the lambda keep the fragment it found; the lookup uses the
        // framework fragment manager, not the support one.
        waitFor(() -> (shown[0] = (LoginShowFragment) main.getFragmentManager().findFragmentByTag("loginShow")) != null && shown[0].getView() != null);
        LoginShowFragment notice = shown[0];
        View v = notice.getView();
        // During the countdown the button is not clickable; its label changes when the countdown
        // ends.
        assertFalse(v.findViewById(R.id.button_ok).isClickable());
        waitFor(() -> "我已阅读并了解".equals(text(v, R.id.button_ok)));
        // The first tap moves to the photo step; the second starts the camera.
        v.findViewById(R.id.button_ok).performClick();
        assertEquals("请拍摄本人正面照片", text(v, R.id.text_1));
        v.findViewById(R.id.button_ok).performClick();

        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The test writes the ID photo's bytes to the camera's output URI in place of a real
        // picture.
        try (OutputStream out = main.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(photo);
        }
        // Robolectric does not return activity results, so the result goes straight to the notice.
        notice.onActivityResult(11110, Activity.RESULT_OK, null);
        waitFor(() -> "匹配成功，开启你的学习之旅".equals(text(v, R.id.text_note)));
        v.findViewById(R.id.button_ok).performClick();
        // Idling runs the pending fragment transaction that removes the notice.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notice.isAdded());
    }

    @Test
    public void leavingWhileThePhotoIsMatchedIsNoCrash() throws Exception {
        login("010120300009", "hnzk", "https://hn.zikao.example", "");
        ActivityController<ZikaoMainActivity> c = Robolectric.buildActivity(ZikaoMainActivity.class).setup();
        LoginShowFragment[] shown = {null};
        waitFor(() -> (shown[0] = (LoginShowFragment) c.get().getFragmentManager().findFragmentByTag("loginShow")) != null && shown[0].getView() != null);
        View v = shown[0].getView();
        waitFor(() -> "我已阅读并了解".equals(text(v, R.id.button_ok)));
        v.findViewById(R.id.button_ok).performClick();
        v.findViewById(R.id.button_ok).performClick();
        Intent camera = shadowOf(c.get()).getNextStartedActivity();
        try (OutputStream out = c.get().getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write("a photo".getBytes(StandardCharsets.UTF_8));
        }
        // The number of face matches recorded on the server before the photo is sent.
        int matches = matches();
        // With an immediate IO scheduler, the match request runs on the calling thread, while its
        // answer is still posted to the main looper.
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());   // the match is sent at once, its answer waits on the main looper
        try {
            shown[0].onActivityResult(11110, Activity.RESULT_OK, null);
            // Runs the main looper one task at a time and stops as soon as the server counts a new
            // match, giving up after 1000 tasks.
            for (int i = 0; matches() == matches; i++) {
                assertTrue(i < 1000);
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        } finally {
            // The hook is cleared in finally so the immediate scheduler does not outlive this
            // test.
            RxJavaHooks.setOnIOScheduler(null);
        }
        c.pause().stop().destroy();   // the user leaves before the answer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // File.list() returns null when the crash directory does not exist, which means no report
        // was written.
        assertNull(new File(RuntimeEnvironment.getApplication().getFilesDir(), "crash").list());   // the crash handler wrote no report
    }

    private static int matches() throws Exception {
        JSONArray list = TestSupport.state().getJSONArray("faceMatches");
        // The server has no faceMatches array until the first match, so that case counts as 0.
        return list == null ? 0 : list.size();
    }
}
