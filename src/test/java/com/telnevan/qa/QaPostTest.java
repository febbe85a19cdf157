/*
 * Exercises the Q&A posting screens under Robolectric against the stub server: asking by text,
 * voice and video follow-up, an admin acting on an answer, voting, and answering with pictures.
 * Each test signs a user in through Qa.as and drives screens by tapping views found by their
 * visible text. It then checks what the server stored through Qa.row. Started screens are taken
 * from the starter's shadow and rebuilt with Robolectric. Camera and picker results are handed
 * back with receiveResult. Texts end in System.nanoTime, so rows left by earlier runs never match.
 */
package com.telnevan.qa;

import static com.telnevan.qa.Qa.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.telnevan.R;
import com.telnevan.TestSupport;
import com.telnevan.gaojijiao.activity.qa.AddQuestionActivity;
import com.telnevan.gaojijiao.activity.qa.RecordAudioActivity;
import com.telnevan.gaojijiao.utils.SDCardUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import standin.CameraActivity;

/** An answer's actions, asking (text, voice, follow-up by video), voting, answering with a picture. */
@RunWith(RobolectricTestRunner.class)
public class QaPostTest {

    /**
     * Add-question intent for room "room-gs". The voice tests reuse it with the class changed to
     * RecordAudioActivity, so the recorder gets the same extras.
     */
    private static Intent ask(int type) {
        return new Intent(RuntimeEnvironment.getApplication(), AddQuestionActivity.class).putExtra("roomId", "room-gs").putExtra("questionType", type);
    }

    /** Sends the text: the screen closes with RESULT_OK; the server's new row. */
    private static JSONObject send(Activity add, String text, String list, String field) throws Exception {
        ((TextView) add.findViewById(R.id.text_add)).setText(text);
        // "↑" is the send control's text. Qa.tap climbs to the nearest clickable parent, then
        // idles the looper for 300 ms.
        Qa.tap(add, "↑");
        TestSupport.waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals("提交成功", Qa.toast());
        // Answers are stored in content wrapped as "<p>text</p>", while titles are stored as
        // typed. Typing "x" as an answer is therefore looked up as "<p>x</p>". The result is null
        // when no row matches.
        return Qa.row(list, field, field.equals("content") ? "<p>" + text + "</p>" : text);
    }

    @Test
    public void aTextQuestionShowsSimilarOnesWhileTypingAndIsSaved() throws Exception {
        Qa.as("20230001");
        Activity add = Robolectric.buildActivity(AddQuestionActivity.class, ask(0)).setup().get();
        ((TextView) add.findViewById(R.id.text_add)).setText("极限怎么求");
        // Typing a fragment must list the existing question that contains it, before anything is
        // sent.
        TestSupport.waitFor(() -> find(add, "第三章习题5的极限怎么求？") != null);
        String title = "洛必达法则什么时候能用？" + System.nanoTime();
        JSONObject q = send(add, title, "questions", "title");
        assertEquals("room-gs", q.getString("roomId"));
    }

    @Test
    public void aVoiceQuestionIsRecordedWhileHeldAndSent() throws Exception {
        Qa.as("20230001");
        Activity rec = Robolectric.buildActivity(RecordAudioActivity.class, ask(0).setClass(RuntimeEnvironment.getApplication(), RecordAudioActivity.class)).setup().get();
        View button = rec.findViewById(R.id.text2);
        // Down and up share the same down time t, so the button sees a single gesture. It is held
        // until the recorder's clock reaches 00:02.
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 9999, 0));
        TestSupport.waitFor(() -> find(rec, "00:02") != null);
        button.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 9999, 0));
        Qa.idle();
        rec.findViewById(R.id.button_save).performClick();
        AddQuestionActivity add = Qa.next(rec, AddQuestionActivity.class);
        // The recorder hands the file path to the add screen in this extra; the file must be a
        // non-empty .mp3.
        File mp3 = new File(add.getIntent().getStringExtra("audio_record_path"));
        assertTrue(mp3.getName().endsWith(".mp3") && mp3.length() > 0);

        JSONObject q = send(add, "请听我的语音提问" + System.nanoTime(), "questions", "title");
        // The server row's file must end with the recorded file's name.
        assertTrue(q.getString("file").endsWith("/" + mp3.getName()));
    }

    /** A press that the system cancels ends the recording as a release does, and frees the orientation. */
    @Test
    public void aCancelledPressEndsTheRecording() throws Exception {
        Qa.as("20230001");
        Activity rec = Robolectric.buildActivity(RecordAudioActivity.class, ask(0).setClass(RuntimeEnvironment.getApplication(), RecordAudioActivity.class)).setup().get();
        View button = rec.findViewById(R.id.text2);
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 9999, 0));
        TestSupport.waitFor(() -> find(rec, "00:02") != null);
        // ACTION_CANCEL instead of ACTION_UP. The recording must still end, with the orientation
        // unlocked and the save button shown.
        button.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 9999, 0));
        Qa.idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, rec.getRequestedOrientation());
        assertTrue(rec.findViewById(R.id.button_save).isShown());
    }

    @Test
    public void aFollowUpIsAskedByVideoFromTheQuestion() throws Exception {
        // The content is arbitrary; only its size is compared with the file the app stores.
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), "a short clip".getBytes());
        AddQuestionActivity add = followUpByVideo(clip, true);
        File video = new File(add.getIntent().getStringExtra("video_record_path"));
        assertEquals(Files.size(clip.toPath()), video.length());
        TestSupport.waitFor(() -> find(add, "第三章习题5的极限怎么求？") != null);
        JSONObject q = send(add, "第二步为什么能约分？" + System.nanoTime(), "questions", "title");
        // A follow-up is saved with q2, the question it was asked from, as pid.
        assertEquals("q2", q.getString("pid"));
        assertTrue(q.getString("file").endsWith("/" + video.getName()));
    }

    /** A camera that answers with no address (it wrote to the one given): the clip is taken from there. */
    @Test
    public void aFollowUpVideoFromACameraWithoutDataIsTakenFromTheGivenAddress() throws Exception {
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), "another clip".getBytes());
        AddQuestionActivity add = followUpByVideo(clip, false);
        assertEquals(Files.size(clip.toPath()), new File(add.getIntent().getStringExtra("video_record_path")).length());
    }

    /** Student 20230001 asks a follow-up to q2 by video; the camera records clip and answers with its address or with no data. */
    private static AddQuestionActivity followUpByVideo(File clip, boolean cameraSendsData) throws Exception {
        Qa.as("20230001");
        Activity question = Qa.open("q2", 1);
        TestSupport.waitFor(() -> find(question, "追问(") != null);
        // A long press opens a dialog. Choosing the video option and confirming starts the capture
        // intent.
        question.findViewById(R.id.button_add).performLongClick();
        Qa.tapDialog("视频提问");
        Qa.tapDialog("确定");
        Intent capture = shadowOf(question).getNextStartedActivity();
        // Sets the system property CameraActivity.EXTRA_FILE to the clip's path before the camera
        // activity is built.
        System.setProperty(CameraActivity.EXTRA_FILE, clip.getPath());
        // A copy of the capture intent, pointed at the test camera class, so any extras the
        // question screen added reach the camera.
        Activity camera = Robolectric.buildActivity(CameraActivity.class, new Intent(capture).setClass(question, CameraActivity.class)).setup().get();
        // Without data, an empty Intent comes back with the camera's result code. The question
        // screen must then take the clip from the address it gave.
        shadowOf(question).receiveResult(capture, shadowOf(camera).getResultCode(), cameraSendsData ? shadowOf(camera).getResultIntent() : new Intent());
        return Qa.next(question, AddQuestionActivity.class);
    }

    @Test
    public void anAdminMarksAnAnswerGoodRepliesAndDeletesReplyAndAnswer() throws Exception {
        // t001 acts as the admin, the only user here who marks, replies and deletes.
        Qa.as("t001");
        String text = "先用洛必达法则" + System.nanoTime(), row = "<p>" + text + "</p>";
        // The answer is created by a direct form post, as another phone would, so the screen must
        // load it from the server.
        Qa.call(Qa.Q + "answer/save?_questionId=q2", "content", text);
        Activity a = Qa.open("q2", 1);
        // Tapping the answer's text opens its detail, which shows a reply count.
        Qa.tap(a, text);
        TestSupport.waitFor(() -> find(a, "回复(0)") != null);
        Qa.tap(a, "♥");
        TestSupport.waitFor(() -> "已设为精华回答".equals(Qa.toast()));
        assertTrue(Qa.row("answers", "content", row).getBooleanValue("isGoodAnswer"));

        a.findViewById(R.id.button_reply).performClick();
        Qa.idle();
        ((TextView) a.findViewById(R.id.text_add)).setText("补充：注意0/0型");
        Qa.tap(a, "↑");
        TestSupport.waitFor(() -> find(a, "回复(1)") != null && find(a, "补充：注意0/0型") != null);
        Qa.tap(a, "补充：注意0/0型");
        // Deleting a reply passes through three dialogs: the action menu, then two confirmations.
        Qa.tapDialog("删除");
        Qa.tapDialog("确定");
        Qa.tapDialog("确定");
        TestSupport.waitFor(() -> find(a, "回复(0)") != null);

        Qa.tap(a, "⌫");
        Qa.tapDialog("确定");
        // The answer list must come back without the text before the server row is checked for
        // removal.
        TestSupport.waitFor(() -> find(a, "回答(") != null && find(a, text) == null);
        assertNull(Qa.row("answers", "content", row));
    }

    @Test
    public void aStudentVotesOnceAndSeesTheVoters() throws Exception {
        Qa.as("20230001");
        Activity a = Qa.open("q4", 0);
        TestSupport.waitFor(() -> find(a, "周日下午（0票）") != null);
        ((RadioButton) find(a, "周日下午（0票）")).setChecked(true);
        a.findViewById(R.id.vote_submit).performClick();
        TestSupport.waitFor(() -> find(a, "周日下午（1票）") != null);
        // With this vote added, the question shows three votes in total.
        assertTrue(find(a, "共3票") != null);

        // A long press on an option opens a dialog with the option's voter count, and that dialog
        // must list 张三.
        find(a, "周日下午（1票）").performLongClick();
        TestSupport.waitFor(() -> Qa.dialog("周日下午（1人）") != null);
        assertTrue(Qa.dialog("张三") != null);
    }

    @Test
    public void aStudentAnswersWithAPicture() throws Exception {
        Qa.as("20230002");
        Activity q = Qa.open("q5", 1);
        // Opens the answers tab before the answer button is used.
        Qa.tap(q, "回答(");
        q.findViewById(R.id.button_answer).performClick();
        Intent toAnswer = shadowOf(q).getNextStartedActivity();
        Activity add = Robolectric.buildActivity(AddQuestionActivity.class, toAnswer).setup().get();

        File png = File.createTempFile("pic", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10});
        // The picker screen is given this file's path through the system property
        // ImageGridActivity.EXTRA_PICK_FILE.
        System.setProperty(ImageGridActivity.EXTRA_PICK_FILE, png.getPath());
        Qa.tap(add, "⊕");
        Intent pick = shadowOf(add).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        shadowOf(add).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        RecyclerView images = add.findViewById(R.id.recycle_images);
        // Attaching is awaited until the image list holds exactly one item.
        TestSupport.waitFor(() -> images.getAdapter().getItemCount() == 1);

        String text = "微分是导数乘以dx" + System.nanoTime();
        JSONObject answer = send(add, text, "answers", "content");
        assertEquals("q5", answer.getString("questionId"));
        // The server row keeps exactly one file for the one picture attached.
        assertEquals(1, answer.getJSONArray("files").size());

        // Hands the question screen the RESULT_OK the add screen finished with, so it shows the
        // new answer.
        shadowOf(q).receiveResult(toAnswer, Activity.RESULT_OK, null);
        TestSupport.waitFor(() -> find(q, text) != null);
    }

    /** A picture already in the app's Q&A folder is attached as it is, and the loading closes. */
    @Test
    public void aPictureFromTheAppsQaFolderIsAttachedAtOnce() throws Exception {
        Qa.as("20230001");
        Activity add = Robolectric.buildActivity(AddQuestionActivity.class, ask(0)).setup().get();
        // The picture is already inside the folder from SDCardUtils.SDPath(add, "qa"). After a
        // single 300 ms idle it must be attached, with the loading dialog closed.
        File png = new File(SDCardUtils.SDPath(add, "qa"), "pic" + System.nanoTime() + ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10});
        System.setProperty(ImageGridActivity.EXTRA_PICK_FILE, png.getPath());
        Qa.tap(add, "⊕");
        Intent pick = shadowOf(add).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        shadowOf(add).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Qa.idle();
        assertEquals(1, ((RecyclerView) add.findViewById(R.id.recycle_images)).getAdapter().getItemCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
