/*
 * Drives the two-phone monitoring flow under Robolectric: the mode cards, the exam phone's QR
 * screen, and the monitor phone's scan, confirm and side-video screens. A Paho MqttClient on a
 * local broker plays whichever phone is not on screen. Tests share the fixed USER and EXAM ids and
 * the single phone field, which closePhone disconnects after each test. Server-side effects are
 * checked by reading FaceFlowTest.count before and after an action. Asynchronous steps are awaited
 * with TestSupport.waitFor, except where the main looper is idled for set times to let delayed
 * work run.
 */
package com.telnevan.face;

import static com.telnevan.face.FaceFlowTest.count;
import static com.telnevan.face.FaceFlowTest.login;
import static com.telnevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.aliyun.apsaravideo.sophon.mqtt.ConnectState;
import com.aliyun.apsaravideo.sophon.mqtt.LiveDataBus;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telnevan.R;
import com.telnevan.TestSupport;
import com.telnevan.exam_gk.other.EduSharedPreferences;
import com.telnevan.gaojijiao.activity.ScannerActivity;
import com.telnevan.kotlin.login.ChooseSpecializedActivity;
import com.telnevan.kotlin.rtc.SideVideoActivity;
import com.telnevan.kotlin.selectmode.QRCodeActivity;
import com.telnevan.kotlin.selectmode.ScanCodeInfoActivity;
import com.telnevan.kotlin.selectmode.ScanConfirmActivity;
import com.telnevan.kotlin.selectmode.SelectModeActivity;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/** Mode selection, the exam phone's monitor QR, the monitor phone (scan, confirm, side video); the other phone is a Paho client. */
@RunWith(RobolectricTestRunner.class)
public class MonitorTest {
    /**
     * USER is the login and the prefix of the exam phone's client id (USER + "_1" in topic), and
     * EXAM is the exam id sent when the QR is drawn and used when counting side photos.
     */
    private static final String USER = "010120300005", EXAM = "HN2024-0305";
    /**
     * Null until a test connects a client, so closePhone has to check it before disconnecting.
     */
    private MqttClient phone;

    /**
     * Runs before every test, because the screens below are started on a phone that already has
     * its permissions.
     */
    @Before
    public void allow() throws Exception {
        FaceFlowTest.grantAll();
    }

    @After
    public void closePhone() throws Exception {
        // Tests that never connect leave phone null, and a client that already dropped is not
        // disconnected a second time.
        if (phone != null && phone.isConnected()) phone.disconnect();
        // Posts this value on the KEY_STOP_SERVICE channel after every test, whether it passed or
        // failed.
        LiveDataBus.get().with("KEY_STOP_SERVICE").setValue("888");
    }

    @Test
    public void modeCardsOpenTheExamineeLoginOrTheMonitorEntry() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are looked up.
        Activity a = Robolectric.buildActivity(SelectModeActivity.class).setup().get();
        assertEquals("选择模式", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        // the KS build shows the examinee card only
        assertEquals(View.VISIBLE, a.findViewById(R.id.view_bg_ks).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.view_bg_jk).getVisibility());
        // getNextStartedActivity removes the intent it returns, so the check after the next click
        // sees only that click's intent.
        a.findViewById(R.id.view_bg_ks).performClick();
        assertEquals(ChooseSpecializedActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.view_bg_jk).performClick();
        Intent scan = shadowOf(a).getNextStartedActivity();
        assertEquals(ScanCodeInfoActivity.class.getName(), scan.getComponent().getClassName());
        // The info screen is built from the very intent the mode screen started, so it gets
        // whatever extras that intent carries.
        Activity info = Robolectric.buildActivity(ScanCodeInfoActivity.class, scan).setup().get();
        info.findViewById(R.id.button_scanner).performClick();
        assertEquals(ScannerActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void examPhoneShowsTheServersQrAndClosesOkWhenTheMonitorPhoneEnters() throws Exception {
        signIn();
        // Stored monitor keys before the screen opens; the wait below requires the count to grow,
        // which proves the screen fetched a new key and did not just draw a bitmap.
        long keys = count("monitorKeys", USER, "");
        QRCodeActivity qr = Robolectric.buildActivity(QRCodeActivity.class, new Intent().putExtra("data", "双机位")).setup().get();
        ImageView code = qr.findViewById(R.id.iv_code);
        waitFor(() -> code.getDrawable() instanceof BitmapDrawable && count("monitorKeys", USER, "") > keys);
        // the monitor phone answers on the exam phone's topic
        phone = connect("monitor-" + System.nanoTime());
        // QoS 1 and not retained. The message goes to the exam phone's own topic, and the QR
        // screen must react by finishing with RESULT_OK and a toast.
        phone.publish(topic(USER + "_1"), "{\"type\":\"enter_monitor\"}".getBytes(StandardCharsets.UTF_8), 1, false);
        waitFor(qr::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(qr).getResultCode());
        assertEquals("已开启监控", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void monitorPhoneScansConfirmsTellsTheExamPhoneAndUploadsSidePhotos() throws Exception {
        // the exam phone's QR, as the server draws it
        String token = login(USER, "123456");
        // Fetches the QR the way the server makes it. The base64 PNG in data.qrcode is then read
        // back into a ZXing Result, so the scanner gets the same text a camera would.
        String body = FaceFlowTest.post(FaceFlowTest.SCHOOL + "/app/exam/GenerateLoginQR?token=" + token,
                new okhttp3.FormBody.Builder().add("userExamId", EXAM).add("snapshotTimes", "3").build());
        Result scanned = decode(JSON.parseObject(body).getJSONObject("data").getString("qrcode"));
        // A copy-on-write list, because the Paho callback adds on its own thread while waitFor
        // reads on the test thread.
        CopyOnWriteArrayList<String> examPhone = new CopyOnWriteArrayList<>();
        phone = connect("exam-phone-" + System.nanoTime());
        // Subscribes before the monitor phone starts, so the enter_monitor message cannot arrive
        // before anyone listens.
        phone.subscribe(topic(USER + "_1"), 1, (t, m) -> examPhone.add(new String(m.getPayload(), StandardCharsets.UTF_8)));

        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        scanner.handleResult(scanned);
        // peekNextStartedActivity leaves the intent in place for the getNextStartedActivity call
        // below. The scan result is handled asynchronously, so the test waits for it.
        waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(scanner).getNextStartedActivity();
        ActivityController<ScanConfirmActivity> cc = Robolectric.buildActivity(ScanConfirmActivity.class, confirm).setup();
        ScanConfirmActivity c = cc.get();
        assertEquals("中国近现代史纲要（双机位监控）", ((TextView) c.findViewById(R.id.tv5)).getText().toString());
        waitFor(MonitorTest::mqttUp);
        // back after a short leave, the connected screen shows no loading dialog again
        waitFor(c::getMqttConnect);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int dialogs = ShadowDialog.getShownDialogs().size();
        cc.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        c.findViewById(R.id.button).performClick();
        // Passes once the subscribed exam phone has received a payload containing enter_monitor
        // after the confirm button is clicked.
        waitFor(() -> examPhone.stream().anyMatch(p -> p.contains("enter_monitor")));

        // Side-photo count taken before the video screen opens. Once its status shows one upload,
        // the count must be exactly one higher.
        long sides = count("sidePhotos", USER, EXAM);
        Intent side = shadowOf(c).getNextStartedActivity();
        assertEquals(SideVideoActivity.class.getName(), side.getComponent().getClassName());
        Activity video = Robolectric.buildActivity(SideVideoActivity.class, side).setup().get();
        TextView status = video.findViewById(R.id.tv_status);
        waitFor(() -> status.getText().toString().contains("已上传侧面照 1 张"));
        assertEquals(sides + 1, count("sidePhotos", USER, EXAM));
    }

    @Test
    public void scanOfAForeignOrUnknownCodeIsRefused() throws Exception {
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        // Payload that is not JSON at all.
        scanner.handleResult(new Result("not json", null, null, null));
        assertEquals("二维码内容解析失败,请扫描正确二维码", ShadowToast.getTextOfLatestToast());
        // JSON with a service but no key, rejected locally with its own toast.
        scanner.handleResult(new Result("{\"service\":\"https://hn.zikao.example\"}", null, null, null));
        assertEquals("密钥为空,请扫描正确二维码", ShadowToast.getTextOfLatestToast());
        // A key the server does not know. This needs a round trip, so the toast is awaited rather
        // than checked at once.
        scanner.handleResult(new Result("{\"service\":\"https://hn.zikao.example\",\"key\":\"nokey\"}", null, null, null));
        waitFor(() -> "获取二维码信息失败：二维码无效，请扫描考试机上的监控二维码".equals(ShadowToast.getTextOfLatestToast()));
        // None of the three scans may open another screen.
        assertEquals(null, shadowOf(scanner).getNextStartedActivity());
        // a confirmation screen without a scanned code offers the scanner again
        ScanConfirmActivity c = Robolectric.buildActivity(ScanConfirmActivity.class).setup().get();
        assertEquals(View.VISIBLE, c.findViewById(R.id.layout_error).getVisibility());
        c.findViewById(R.id.button).performClick();
        assertEquals(ScannerActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Signs in on the server and stores the user, exam code and snapshot count in
     * EduSharedPreferences, as the exam phone holds them after login.
     */
    private static void signIn() throws Exception {
        FaceFlowTest.signIn(USER, "123456");
        EduSharedPreferences.saveValue("user_name", USER);
        EduSharedPreferences.saveValue("KEY_EXAM_CODE", EXAM);
        EduSharedPreferences.saveValue("KEY_SNAPSHOT_TIMES", 3);
    }

    /**
     * True only while the bus holds a ConnectState that reports connected. Null, or any other
     * type, gives false.
     */
    private static boolean mqttUp() {
        Object s = LiveDataBus.get().with("KEY_CONNECT_STATE").getValue();
        return s instanceof ConnectState && ((ConnectState) s).isConnect();
    }

    /**
     * Connects with in-memory persistence to the broker on localhost port 1883. connect() blocks
     * until it is connected or throws.
     */
    private static MqttClient connect(String id) throws Exception {
        MqttClient c = new MqttClient("tcp://127.0.0.1:1883", id, new MemoryPersistence());
        c.connect();
        return c;
    }

    /**
     * The base topic from the stub data's mqtt.topic, then "/" and the client id.
     */
    private static String topic(String clientId) throws Exception {
        return TestSupport.data().getJSONObject("mqtt").getString("topic") + "/" + clientId;
    }

    /**
     * Decodes the base64 PNG and reads its ARGB pixels row by row, using the image width as the
     * scan width. The pixels are binarized and passed to QRCodeReader, which throws if it finds no
     * code.
     */
    private static Result decode(String png) throws Exception {
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(png)));
        int[] px = img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(img.getWidth(), img.getHeight(), px))));
    }
}
