package com.telnevan.course;

import static com.telnevan.TestSupport.waitFor;
import static com.telnevan.course.CourseSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.telnevan.R;
import com.telnevan.kotlin.home.LoginShowFragment;

import cn.com.belterio.hnzikao.kotlin.home.ZikaoMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;


/** C5 the login notice: a page read for ten seconds, then a photo matched with the user's ID photo. */
@RunWith(RobolectricTestRunner.class)
public class StudyLoginShowTest {

    @Test
    public void afterTheCountdownAPhotoLikeTheIdPhotoMatchesAndStartsTheStudy() throws Exception {
        byte[] photo = ("ID photo " + System.nanoTime()).getBytes(StandardCharsets.UTF_8);
        String token = loginAh();
        post("/app/examinee/photoSave", "token", token, "imgBase64", Base64.getEncoder().encodeToString(photo));

        Robolectric.setupContentProvider(LegacyMediaStore.class, MediaStore.AUTHORITY);
        ZikaoMainActivity main = Robolectric.buildActivity(ZikaoMainActivity.class).setup().get();
        boolean[] done = {false};
        LoginShowFragment notice = new LoginShowFragment();
        notice.setUrls(Collections.singletonList("https://ah.zikao.example/app/page/notice"));
        notice.setAlter5Message(Arrays.asList("请拍摄本人正面照片", "与证件照比对"));
        notice.setCallback(() -> done[0] = true);
        notice.show(main.getFragmentManager(), "login");
        shadowOf(Looper.getMainLooper()).idle();
        View v = notice.getView();
        assertFalse(v.findViewById(R.id.button_ok).isClickable());
        waitFor(() -> "我已阅读并了解".equals(text(v, R.id.button_ok)));
        v.findViewById(R.id.button_ok).performClick();
        assertEquals("请拍摄本人正面照片", text(v, R.id.text_1));
        v.findViewById(R.id.button_ok).performClick();

        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Files.write(new File(LegacyMediaStore.data).toPath(), photo);
        notice.onActivityResult(11110, Activity.RESULT_OK, null);
        waitFor(() -> "匹配成功，开启你的学习之旅".equals(text(v, R.id.text_note)));
        v.findViewById(R.id.button_ok).performClick();
        assertTrue(done[0]);
    }

    /** The media store as an app targeting API 28 finds it: a row may name its file (_data), which Robolectric's refuses. */
    public static class LegacyMediaStore extends ContentProvider {
        static String data;

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) { data = values.getAsString(MediaStore.Images.Media.DATA); return Uri.withAppendedPath(uri, "1"); }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
