/*
 * Runs the face-check gate, live face comparison, ID photo, signature pad and video upload screens
 * under Robolectric against a server addressed by SCHOOL. signIn logs in over plain OkHttp and
 * writes the session into the app's preferences before any screen is built, because the screens
 * read it from there. The camera and picker are replaced by results fed back with receiveResult.
 * The face image and the picked file come from files named by system properties, which
 * clearDevices removes after every test. Outcomes are read from the server's state through state
 * and count.
 */
package com.telnevan.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.telnevan.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.telnevan.R;
import com.telnevan.TestSupport;
import com.telnevan.exam_gk.other.EduSharedPreferences;
import com.telnevan.gaojijiao.utils.FileUtils;
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences;
import com.telnevan.kotlin.exam.SubjectsExamListActivity;
import com.telnevan.kotlin.face.FaceComparedActivity;
import com.telnevan.kotlin.face.FaceConfigBean;
import com.telnevan.kotlin.face.FaceFragment;
import com.telnevan.kotlin.sign.SignActivity;
import com.telnevan.kotlin.uploadvideo.UploadVideoActivity;

import cn.com.belterio.hnzikao.kotlin.home.ZikaoMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;

import javax.imageio.ImageIO;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Face-check gate, live face comparison, ID photo, signature pad, video upload. */
@RunWith(RobolectricTestRunner.class)
public class FaceFlowTest {
    static final String SCHOOL = "https://hn.zikao.example";

    /**
     * Clearing both properties after each test keeps one test's face image or picked file from
     * reaching the next.
     */
    @After
    public void clearDevices() {
        System.clearProperty("standin.face.image");
        System.clearProperty("standin.pick.file");
    }

    @Test
    public void examStartGoesThroughNoticeAndCommitmentLetterToTheLiveFaceCheck() throws Exception {
        // The exam code saved here is the one the exam list and the face configuration carry, and
        // overlay permission is reported as granted for the start path.
        signIn("010120300004", "123456");
        EduSharedPreferences.saveValue("KEY_EXAM_CODE", "HN2024-0303");
        ShadowSettings.setCanDrawOverlays(true);
        Activity a = Robolectric.buildActivity(SubjectsExamListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.button_start_exam).performClick();
        // The start button shows the gate fragment, and idling the main looper lets that complete
        // before getView is read.
        shadowOf(Looper.getMainLooper()).idle();
        View gate = FaceFragment.Companion.getFragment().getView();
        Button ok = gate.findViewById(R.id.button_ok);
        // The OK button first shows a countdown label ending in (s), and the test waits for the
        // accept text. The first click accepts the notice and relabels the button for the upload,
        // and the second click opens the camera.
        assertTrue(ok.getText().toString().endsWith("(s)"));
        waitFor(() -> "我已阅读并了解".equals(ok.getText().toString()));
        ok.performClick();
        assertEquals("去上传", ok.getText().toString());
        ok.performClick();
        // the camera app takes the letter's photo into the file the dialog asked for
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        // The camera's target file is the fragment's private letterPhoto field, read by reflection
        // so the test can write a JPEG there as the camera would.
        Field f = FaceFragment.class.getDeclaredField("letterPhoto");
        f.setAccessible(true);
        File letter = (File) f.get(FaceFragment.Companion.getFragment());
        Files.write(letter.toPath(), jpeg(Color.WHITE));
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        // a retake cancelled in the camera keeps the photo taken for the upload
        gate.findViewById(R.id.button_sign_re).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals(letter, f.get(FaceFragment.Companion.getFragment()));
        // The server's signPhotos entry for this user and exam has an at value. Its change after
        // button_sign_ok shows the letter was uploaded before the face screen was launched.
        String signed = state("signPhotos", "010120300004/HN2024-0303", "at");
        gate.findViewById(R.id.button_sign_ok).performClick();
        Intent[] face = {null};
        // The started intent is polled until one with a component appears, because the upload is
        // asynchronous and the face screen is launched after it; the array carries the intent out
        // of the lambda.
        waitFor(() -> (face[0] = shadowOf(a).getNextStartedActivity()) != null && face[0].getComponent() != null);
        assertTrue(!state("signPhotos", "010120300004/HN2024-0303", "at").equals(signed));
        assertEquals(FaceComparedActivity.class.getName(), face[0].getComponent().getClassName());
        // The face screen receives a FaceConfigBean under data that carries the exam code saved
        // above.
        assertEquals("HN2024-0303", ((FaceConfigBean) face[0].getSerializableExtra("data")).getExamCode());
    }

    @Test
    public void liveFaceMatchingTheIdPhotoReportsSuccess() throws Exception {
        // The ID photo and the live face are the same JPEG bytes, so the comparison matches.
        // Success runs FaceFragment's callback, shows a toast, finishes the screen and adds one
        // faceMatches entry for the user.
        String token = signIn("010120300004", "123456");
        byte[] photo = jpeg(new Color(200, 150, 120));
        savePhoto(token, photo);
        System.setProperty("standin.face.image", file(photo).getPath());
        boolean[] passed = {false};
        FaceFragment.Companion.setCallback(() -> passed[0] = true);
        // The count is taken before the screen runs, so the check is one more than before whatever
        // earlier tests recorded.
        long matches = count("faceMatches", "010120300004", "");
        Activity a = Robolectric.buildActivity(FaceComparedActivity.class, new Intent().putExtra("data", bean())).setup().get();
        waitFor(() -> passed[0]);
        assertEquals("识别成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals(matches + 1, count("faceMatches", "010120300004", ""));
    }

    @Test
    public void anotherFaceIsRetriedUntilTheSkipIsEarned() throws Exception {
        String token = signIn("010120300004", "123456");
        savePhoto(token, jpeg(new Color(200, 150, 120)));
        System.setProperty("standin.face.image", file(jpeg(new Color(20, 60, 200))).getPath());
        boolean[] passed = {false};
        FaceFragment.Companion.setCallback(() -> passed[0] = true);
        // face_cs 3 - FaceMatchFailureTimes 1: the first failure offers only a retry, the second a skip too
        Activity a = Robolectric.buildActivity(FaceComparedActivity.class, new Intent().putExtra("data", bean())).setup().get();
        Dialog d = waitForDialog();
        assertNotNull(withText(d.getWindow().getDecorView(), "人脸比对不一致"));
        assertEquals(null, withText(d.getWindow().getDecorView(), "跳过"));
        withText(d.getWindow().getDecorView(), "重试").performClick();
        // Retry relaunches the face screen with the failure count carried in the intent as
        // failedNumber, 2 after one failure. Building the next screen from that intent is what
        // makes its failure offer the skip, and skipping counts as passed.
        Intent retry = shadowOf(a).getNextStartedActivity();
        assertEquals(2, retry.getIntExtra("failedNumber", 0));
        Activity b = Robolectric.buildActivity(FaceComparedActivity.class, retry).setup().get();
        Dialog d2 = waitForDialog();
        withText(d2.getWindow().getDecorView(), "跳过").performClick();
        assertTrue(passed[0] && b.isFinishing());
    }

    /** The skip window is FaceMatchFailureHour hours: a second failure a minute after the first still earns the skip. */
    @Test
    public void theSkipWindowLastsTheConfiguredHours() throws Exception {
        String token = signIn("010120300004", "123456");
        savePhoto(token, jpeg(new Color(200, 150, 120)));
        System.setProperty("standin.face.image", file(jpeg(new Color(20, 60, 200))).getPath());
        boolean[] passed = {false};
        FaceFragment.Companion.setCallback(() -> passed[0] = true);
        FaceConfigBean oneHour = bean();
        oneHour.setFaceMatchFailureHour(1);
        Activity a = Robolectric.buildActivity(FaceComparedActivity.class, new Intent().putExtra("data", oneHour)).setup().get();
        withText(waitForDialog().getWindow().getDecorView(), "重试").performClick();
        Intent retry = shadowOf(a).getNextStartedActivity();
        // Moving failedTime 60000 ms earlier makes the first failure a minute old. With the window
        // set to 1 hour that is still inside it, so the second failure offers the skip.
        retry.putExtra("failedTime", retry.getLongExtra("failedTime", 0) - 60_000);
        Activity b = Robolectric.buildActivity(FaceComparedActivity.class, retry).setup().get();
        withText(waitForDialog().getWindow().getDecorView(), "跳过").performClick();
        assertTrue(passed[0] && b.isFinishing());
    }

    @Test
    public void idPhotoPickedInTheProfileIsSavedAndShown() throws Exception {
        signIn("010120300002", "654321");
        File picked = file(jpeg(new Color(90, 160, 90)));
        System.setProperty("standin.pick.file", picked.getPath());
        // Every permission the app requests is granted, so the profile's photo flow meets no
        // permission prompt.
        grantAll();
        ZikaoMainActivity main = Robolectric.buildActivity(ZikaoMainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_dashboard);
        // Selecting the dashboard item shows the profile page, and half a second of looper time
        // lets its views settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View pic = main.findViewById(R.id.sd_mine_userpic);
        // The tap is retried inside the wait until a dialog containing btn_go is showing.
        waitFor(() -> {
            pic.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_go) != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button go = dialog.findViewById(R.id.btn_go);
        // With the checkbox unticked, go launches nothing; once it is ticked, go starts the
        // picture selector for a result.
        go.performClick();
        assertEquals(null, shadowOf(main).peekNextStartedActivityForResult());
        ((CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(true);
        go.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        // The selector activity is built from the launch intent, so the result code and intent it
        // produces from the picked file are exactly what the profile receives.
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).setup().get();
        // The photos entry's version for the user changes when the new ID photo is saved, and only
        // after that does the test expect the dialog to close.
        String version = state("photos", "010120300002", "version");
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> !state("photos", "010120300002", "version").equals(version));
        waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void signaturePadSavesTheStrokes() throws Exception {
        Activity a = Robolectric.buildActivity(SignActivity.class).setup().get();
        View pad = a.findViewById(R.id.handWrite);
        // Down, move and up events at 0, 50 and 90 ms draw one stroke across the pad.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 90, 80, 0));
        // Saving must add exactly one file beside the camera file; a directory that lists as null
        // counts as empty.
        File dir = FileUtils.getCameraFile().getParentFile();
        int before = dir.list() == null ? 0 : dir.list().length;
        a.findViewById(R.id.tv_ok).performClick();
        assertEquals(before + 1, dir.list().length);
    }

    @Test
    public void monitoringVideoIsUploadedToOssAndSaved() throws Exception {
        signIn("010120300001", "123456");
        // ID and ProceduralTypeID key the upload, and the server records it in videoUploads under
        // user/ID/type.
        Intent start = new Intent().putExtra("ID", "V2024-0301").putExtra("ProceduralTypeID", "1");
        Activity a = Robolectric.buildActivity(UploadVideoActivity.class, start).setup().get();
        Button go = a.findViewById(R.id.button_ok);
        // The test waits until a listener is attached to OK, since none is set when the screen is
        // first built.
        waitFor(() -> go.hasOnClickListeners());
        go.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // 300 KiB of random bytes from seed 7 make a repeatable file, handed back as a file URI in
        // the picker result.
        byte[] video = new byte[300 * 1024];
        new java.util.Random(7).nextBytes(video);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file(video))));
        waitFor(() -> "视频信息已保存".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!state("videoUploads", "010120300001/V2024-0301/1").isEmpty());
    }

    // ---- shared with MonitorTest

    /** Taps "Allow" for every permission the app asks for. */
    static void grantAll() throws Exception {
        // The package's requested permissions are read with GET_PERMISSIONS and granted all at
        // once on the application's shadow.
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /** Logs in on the stand-in server and keeps the session where the app keeps it. */
    static String signIn(String user, String pwd) throws Exception {
        String token = login(user, pwd);
        GaoJiJaoSharedPreferences.saveValue("user_name", user);
        GaoJiJaoSharedPreferences.saveValue("pass_word", pwd);
        GaoJiJaoSharedPreferences.saveValue("token", token);
        // The school URL saved here is where the app sends its requests, so it must match SCHOOL.
        EduSharedPreferences.saveValue("KEY_SCHOOL_URL", SCHOOL);
        return token;
    }

    static String login(String user, String pwd) throws Exception {
        // ename is sent with every login, and the token field of the JSON reply is returned, null
        // when the reply has none.
        String body = post(SCHOOL + "/app/user/login", new FormBody.Builder().add("userName", user).add("pwd", pwd).add("ename", "hnzk").build());
        return JSON.parseObject(body).getString("token");
    }

    static String post(String url, FormBody form) throws Exception {
        // A new client per call, with the response closed by try-with-resources. The body is
        // returned as text whatever the status code.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).post(form).build()).execute()) {
            return r.body().string();
        }
    }

    private static void savePhoto(String token, byte[] photo) throws Exception {
        // The photo goes Base64-encoded in the imgBase64 form field, with the token in the query.
        post(SCHOOL + "/app/examinee/photoSave?token=" + token, new FormBody.Builder().add("imgBase64", Base64.getEncoder().encodeToString(photo)).build());
    }

    /**
     * face_cs 3 with FaceMatchFailureTimes 1 gives the retry-then-skip sequence of
     * anotherFaceIsRetriedUntilTheSkipIsEarned, and the window test overrides FaceMatchFailureHour
     * with 1.
     */
    private static FaceConfigBean bean() {
        FaceConfigBean b = new FaceConfigBean();
        b.setExamCode("HN2024-0303");
        b.setDomain("0");
        b.setFace_cs(3);
        b.setFaceMatchFailureTimes(1);
        b.setFaceMatchFailureHour(3600);
        b.setFaceCancelable(true);
        return b;
    }

    private static byte[] jpeg(Color c) throws Exception {
        // A 64 by 64 image filled with one colour and encoded as JPEG. The tests rely on equal
        // colours matching and distant colours not matching.
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(c);
        g.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    private static File file(byte[] b) throws Exception {
        // Each call makes a new temp file with a .jpg suffix, even for video bytes.
        File f = File.createTempFile("fmt", ".jpg");
        Files.write(f.toPath(), b);
        return f;
    }

    private static Dialog waitForDialog() throws InterruptedException {
        Dialog[] d = {null};
        // Every shown dialog is searched for one still showing that contains the retry text,
        // rather than taking only the latest dialog.
        waitFor(() -> (d[0] = ShadowDialog.getShownDialogs().stream().filter(x -> x.isShowing()
                && withText(x.getWindow().getDecorView(), "重试") != null).findFirst().orElse(null)) != null);
        return d[0];
    }

    static View withText(View v, String text) {
        // Depth-first search returning the first TextView, Buttons included, whose text contains
        // the given text. Only the matched view's own visibility is checked, not its parents', and
        // null means no match.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.getVisibility() == View.VISIBLE) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = withText(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The stand-in server's state at the path of keys, as text ("" when absent). */
    static String state(String... path) {
        try {
            // Walks the JSON state one key at a time, where a missing key becomes null and stays
            // null. Any failure, such as a non-object on the path, yields "".
            Object o = TestSupport.state();
            for (String k : path) o = o == null ? null : ((JSONObject) o).get(k);
            return o == null ? "" : o.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** How many entries of a state list (or map) are the user's and hold the text. */
    static long count(String list, String user, String text) {
        try {
            // A JSONObject list counts its values, a missing list counts as empty, and anything
            // else must be a JSONArray. An entry matches when its userName equals user and its
            // JSON text contains text, so "" matches every entry of the user; any exception
            // returns -1.
            Object o = TestSupport.state().get(list);
            java.util.Collection<Object> c = o instanceof JSONObject ? ((JSONObject) o).values() : o == null ? new JSONArray() : (JSONArray) o;
            return c.stream().filter(x -> user.equals(((JSONObject) x).getString("userName")) && x.toString().contains(text)).count();
        } catch (Exception e) {
            return -1;
        }
    }
}
