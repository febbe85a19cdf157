/*
 * Records a spoken question by holding down a button, then lets the user play it back, discard it
 * or pass it on to AddQuestionActivity. Pressing locks the screen orientation, checks the
 * microphone permission, starts the MP3 recorder and starts a one-second timer that updates the
 * elapsed-time label. Dragging at least 100 px above the button switches the hint to
 * release-to-cancel. Releasing stops the recorder and then either discards the file or shows the
 * playback and cancel/save controls and loads the file into the Audio player. The handlers share
 * three pieces of state: mAudioPath, mCurrentRecTime and the timer. A static Home-key receiver
 * pauses playback.
 */
package com.telnevan.gaojijiao.activity.qa;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnevan.R;
import com.telnevan.gaojijiao.base.BaseActivity;
import com.telnevan.gaojijiao.service.Audio;
import com.telnevan.gaojijiao.utils.SDCardUtils;
import com.telnevan.gaojijiao.utils.StringUtils;
import com.telnevan.gaojijiao.utils.qa.Mp3Recorder;
import com.rey.material.widget.Button;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class RecordAudioActivity extends BaseActivity implements View.OnTouchListener, View.OnClickListener {

    /**
     * Seconds; the timer stops the recorder itself once the counter equals 119, and the on-screen
     * warning starts at 90.
     */
    private static final int RECORD_TIME_MAX_LIMIT = 120;  //2min
    /**
     * Pixels; a touch counts as a cancel when its raw Y is at least this far above the button's
     * top. For example, with the top at 1500, a finger at 1390 gives 1500 >= 1490, which is a
     * cancel.
     */
    private static final int CANCEL_MOVE_MIN_LIMIT = 100;  //100px
    /**
     * Static, so one registration is shared by every instance; onStart registers it only while
     * null, and onDestroy unregisters it and clears it.
     */
    private static HomeReceiver mHomeKeyReceiver = null;
    private TextView mRecordTime, mRecordStatus;
    private ImageView mRecordButton, mPlayButton;
    private LinearLayout mCancelSaveLayout;
    private Button mRecordCancel, mRecordSave;
    /**
     * Formats milliseconds as minutes and seconds; used both for the recording counter (seconds
     * times 1000) and for the playback position.
     */
    private SimpleDateFormat dateFormat;
    private RelativeLayout mRecordingIndicator;

    private Mp3Recorder mRecorder;

    /**
     * Set by startRecording; null once a recording is discarded, and the play toggle and cancel
     * handlers check it.
     */
    private String mAudioPath;

    /**
     * Whole seconds counted by the timer; reset to 0 whenever a recording is discarded, and a
     * value of 1 or less on release marks a press too short to keep.
     */
    private int mCurrentRecTime = 0;
    private Timer timer;
    private Audio audio;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_record_audio);
        setTitleAndBackspace("语音提问");

        mRecordTime = findViewById(R.id.text1);
        mRecordButton = findViewById(R.id.text2);
        mRecordCancel = findViewById(R.id.button_cancel);
        mRecordSave = findViewById(R.id.button_save);
        mRecordStatus = findViewById(R.id.text5);
        mPlayButton = findViewById(R.id.start_record);
        mCancelSaveLayout = findViewById(R.id.linearlayout);
        mRecordingIndicator = findViewById(R.id.relativelayout);

        mRecordButton.setOnTouchListener(this);
        mRecordCancel.setOnClickListener(this);
        mRecordSave.setOnClickListener(this);
        mPlayButton.setOnClickListener(this);

        String filePath = SDCardUtils.SDPath(this, "qa");  //录音音频存放的位置
        mRecorder = new Mp3Recorder(filePath);
        dateFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());

        // The player reports its position in milliseconds, and it shares mRecordTime with the
        // recording counter, so during playback that label shows the playback position.
        audio = new Audio(new Audio.UpdateProgress() {
            @Override
            public void updateProgress(long curPos) {
                mRecordTime.setText(dateFormat.format(curPos));
            }
        });

        // When playback ends, the play button shows the idle image again so the next tap starts
        // playback.
        audio.getPlayTasker().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (mPlayButton != null)
                    mPlayButton.setImageResource(R.mipmap.ic_record_pause);
            }
        });
    }

    private void startTimer() {
        // Cancels any running timer first so that at most one timer ticks; the first tick comes
        // after one second and then every second after it.
        stopTimer();
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, so the counter and label are
                // updated through the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCurrentRecTime++;
                        // From 90 seconds on, the label adds the time remaining; at 95 it reads 25
                        // seconds left above "01:35".
                        if (mCurrentRecTime >= 90)
                            mRecordTime.setText("还有" + (RECORD_TIME_MAX_LIMIT - mCurrentRecTime) + "秒时间,请注意" + "\n" +
                                    dateFormat.format(mCurrentRecTime * 1000));
                        else
                            mRecordTime.setText(dateFormat.format(mCurrentRecTime * 1000));
                    }
                });
                // This check runs on the timer thread right after the UI update is posted.
                if (mCurrentRecTime == RECORD_TIME_MAX_LIMIT - 1) {
                    try {
                        mRecorder.stopRecording();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // A timer may be cancelled from inside one of its own tasks.
                    stopTimer();
                }
            }
        };
        timer.schedule(task, 1000, 1000);
    }

    /**
     * Nulling the field makes repeated calls no-ops and lets startTimer create a fresh Timer.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The button's top in window coordinates is read on every event, since both the move
        // handler and the release handler compare against it.
        int[] local = new int[2];
        mRecordButton.getLocationInWindow(local);
        int viewY = local[1];
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Locks the current orientation while the button is held; ACTION_UP or ACTION_CANCEL
                // releases it.
                Configuration configuration = getResources().getConfiguration();
                // Keeps the current orientation but allows the sensor to flip it, so a rotation
                // cannot re-create the activity mid-recording.
                if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                }
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Without the permission, this press only requests it (request code 123);
                    // nothing is recorded and the timer is not started.
                    ActivityCompat.requestPermissions(RecordAudioActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 123);
                } else {
                    try {
                        mAudioPath = mRecorder.startRecording();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed start leaves the timer and the indicator untouched, so the
                        // screen stays in its idle state.
                        break;
                    }

                    startTimer();
                    mRecordingIndicator.setVisibility(View.VISIBLE);
                    mRecordButton.setImageResource(R.mipmap.ic_record_audio_normal);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the hint text and icon change here; the actual cancel decision is made
                // again on release using the same threshold.
                if (viewY >= event.getRawY() + CANCEL_MOVE_MIN_LIMIT) {
                    mRecordStatus.setText(R.string.up_cancle_record_audio_label);
                    mRecordStatus.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_exit_recording_audio, 0, 0);
                } else {
                    mRecordStatus.setText(R.string.move_up_cancle_record_audio_label);
                    mRecordStatus.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_recording_aurion, 0, 0);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Unlocks the orientation, matching the lock taken on press.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                try {
                    mRecorder.stopRecording();
                    stopTimer();
                    audio.getPlayTasker().resetTimer();

                    // The counter is still 0 or 1 when the finger lifts before the second tick, so
                    // the recording is deleted and the screen returns to idle. Returning here
                    // skips hiding the indicator a second time.
                    if (mCurrentRecTime <= 1) {
                        mCurrentRecTime = 0;
                        mRecordingIndicator.setVisibility(View.GONE);
                        mRecordButton.setImageResource(R.mipmap.ic_record_audio_pressed);
                        mRecordTime.setText(R.string.audio_record_time_label);
                        if (!StringUtils.isEmpty(mAudioPath)) {
                            File file = new File(mAudioPath);
                            file.delete();
                            mAudioPath = null;
                        }
                        return true;
                    }

                    // Release after dragging past the threshold: the file is deleted and the
                    // record button comes back in place of the play button.
                    if (viewY >= event.getRawY() + CANCEL_MOVE_MIN_LIMIT) {
                        File file = new File(mAudioPath);
                        file.delete();
                        mAudioPath = null;
                        mCurrentRecTime = 0;
                        mRecordTime.setText(R.string.audio_record_time_label);
                        mRecordButton.setVisibility(View.VISIBLE);
                        mPlayButton.setVisibility(View.GONE);

                        mRecordButton.setImageResource(R.mipmap.ic_record_audio_pressed);
                    } else {
                        // A kept recording: the record button gives way to the play toggle and the
                        // cancel/save bar, and the file is loaded for playback.
                        mRecordButton.setVisibility(View.GONE);
                        mPlayButton.setVisibility(View.VISIBLE);
                        mCancelSaveLayout.setVisibility(View.VISIBLE);
                        if (mAudioPath != null)
                            audio.getPlayTasker().loadAudio(mAudioPath);  //可以在这里播放
                    }

                    mRecordingIndicator.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;

        }
        // Consuming every event, including ACTION_DOWN, is what keeps the MOVE, UP and CANCEL
        // events coming to this listener.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen pauses playback and resets the play button to its idle image.
        if (audio.getPlayTasker() != null)
            if (audio.getPlayTasker().isPlaying()) {
                audio.getPlayTasker().pauseAudio();
                mPlayButton.setImageResource(R.mipmap.ic_record_pause);
            }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_cancel:
                // Cancel deletes the recorded file, stops playback and the timer, and resets every
                // field and view to the pre-recording state.
                if (!StringUtils.isEmpty(mAudioPath)) {
                    File file = new File(mAudioPath);
                    file.delete();
                }
                if (audio.getPlayTasker().isPlaying()) {
                    audio.getPlayTasker().pauseAudio();
                }
                stopTimer();//如果不考虑好是否删除时间就设置为单纯的暂停

                audio.getPlayTasker().resetTimer();
                mAudioPath = null;
                mCurrentRecTime = 0;
                mRecordTime.setText(R.string.audio_record_time_label);

                mRecordingIndicator.setVisibility(View.GONE);
                mCancelSaveLayout.setVisibility(View.INVISIBLE);
                mRecordButton.setVisibility(View.VISIBLE);
                mPlayButton.setVisibility(View.GONE);
                mRecordButton.setImageResource(R.mipmap.ic_record_audio_pressed);
                break;
            case R.id.button_save:
                // Forwards the question context this activity was started with (room, admin flag,
                // question id, question type and user type) together with the recorded file path.
                int questionType = getIntent().getIntExtra("questionType", 0);
                Intent it = new Intent(RecordAudioActivity.this, AddQuestionActivity.class);
                if (questionType == 1) {
                    it.putExtra("questionType", 1);
                } else if (questionType == 2) {
                    it.putExtra("questionType", 2);
                } else {
                    it.putExtra("questionType", 0);
                }
                it.putExtra("roomId", getIntent().getStringExtra("roomId"));
                it.putExtra("admin", getIntent().getBooleanExtra("admin", false));
                it.putExtra("questionId", getIntent().getStringExtra("questionId"));
                it.putExtra("questionType", questionType);
                it.putExtra("userType", getIntent().getIntExtra("userType", -1));
                it.putExtra("audio_record_path", mAudioPath);
                startActivityForResult(it, 51);
                // A provisional OK result; onActivityResult replaces it with the child screen's
                // result before finishing.
                setResult(RESULT_OK);
                break;
            case R.id.start_record:
                // Toggles playback only when a recording exists. The start image means playback is
                // running, and the pause image means it is idle.
                if (!StringUtils.isEmpty(mAudioPath)) {
                    if (!audio.getPlayTasker().isPlaying()) {
                        audio.getPlayTasker().startAudio();
                        mPlayButton.setImageResource(R.mipmap.ic_record_start);
                    } else {
                        audio.getPlayTasker().pauseAudio();
                        mPlayButton.setImageResource(R.mipmap.ic_record_pause);
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Mirrors whatever result the child screen returns and then finishes, without checking
        // requestCode.
        if ((resultCode == RESULT_OK)) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        audio.getPlayTasker().resetTimer();
        if (mHomeKeyReceiver != null) {
            try {
                // Unregistering may throw if the receiver was not registered; either way the field
                // is cleared so a later onStart registers it again.
                unregisterReceiver(mHomeKeyReceiver);
                mHomeKeyReceiver = null;
            } catch (Exception e) {
                mHomeKeyReceiver = null;
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Registration failures are swallowed; the field then stays set, so no retry happens
            // until onDestroy clears it.
            if (mHomeKeyReceiver == null) {
                mHomeKeyReceiver = new HomeReceiver();
                final IntentFilter homeFilter = new IntentFilter(
                        Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                registerReceiver(mHomeKeyReceiver, homeFilter);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Listens for ACTION_CLOSE_SYSTEM_DIALOGS and reacts only when the "reason" extra equals
     * "homekey".
     */
    class HomeReceiver extends BroadcastReceiver {
        private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
        private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        public HomeReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                // 按Home键
                if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
                    // Playback state and the play button are touched on the UI thread, with the
                    // same pause logic as onPause.
                    RecordAudioActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (audio.getPlayTasker() != null)
                                if (audio.getPlayTasker().isPlaying()) {
                                    audio.getPlayTasker().pauseAudio();
                                    mPlayButton.setImageResource(R.mipmap.ic_record_pause);
                                }
                        }
                    });

                }
            }

        }
    }

}
