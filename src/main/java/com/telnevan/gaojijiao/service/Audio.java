/*
 * Plays one audio source at a time through an Android MediaPlayer held by the inner PlayTasker,
 * and reports playback position to the UpdateProgress callback. loadAudio replaces any previous
 * player and prepares the new one asynchronously. Once prepared, a Timer reads the position every
 * second on its own thread and posts it to timerHandler, which delivers it on the thread that
 * created this Audio. Completion and seek listeners are copied onto the player at load time, so
 * they must be set before loadAudio. Playback begins only when startAudio is called.
 */
package com.telnevan.gaojijiao.service;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class Audio {

    private PlayTasker playTasker = new PlayTasker();

    @SuppressLint("HandlerLeak")
    private Handler timerHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    // The position arrives boxed in msg.obj and is converted back to an int
                    // through its string form.
                    int curPos = Integer.parseInt(msg.obj + "");
                    if (mProgress != null) {
                        mProgress.updateProgress(curPos);
                    }
                    break;
            }
        }
    };
    private UpdateProgress mProgress;

    public Audio(UpdateProgress updateProgress) {
        mProgress = updateProgress;
    }

    public PlayTasker getPlayTasker() {
        return playTasker;
    }

    public class PlayTasker {

        private MediaPlayer mMediaPlayer;
        private Timer timer;

        private MediaPlayer.OnCompletionListener completionListener;
        private MediaPlayer.OnSeekCompleteListener seekCompleteListener;

        public PlayTasker() {
        }

        public void startTimer() {
            TimerTask task = new TimerTask() {

                @Override
                public void run() {
                    Message message = timerHandler.obtainMessage();
                    MediaPlayer player = mMediaPlayer;
                    // Copies the field into a local, so the null check and the calls below all use
                    // the same player instance even if the field is cleared meanwhile.
                    int cur = player != null ? player.getCurrentPosition() : 0;
                    message.obj = cur;
                    message.what = 0;
                    // Positions are posted only while playing, so a paused player leaves the
                    // callback holding the last reported value.
                    if (player != null && player.isPlaying()) {
                        timerHandler.sendMessage(message);
                    }
                }
            };

            timer = new Timer();
            // The first tick comes after one second, then one tick each second.
            timer.schedule(task, 1000, 1000);
        }

        /**
         * Cancels the timer, then resets and releases the player. Both fields end null, so the
         * next loadAudio starts from nothing.
         */
        public void resetTimer() {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }

            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }

        public void loadAudio(String mp3path) {
            try {

                // An existing player and its timer are torn down first, so each load leaves one
                // player and at most one timer.
                if (mMediaPlayer != null) {
                    resetTimer();
                }

                mMediaPlayer = new MediaPlayer();

                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        startTimer();
                    }
                });
                mMediaPlayer.setOnCompletionListener(completionListener);
                mMediaPlayer.setOnSeekCompleteListener(seekCompleteListener);

                // With a null path the player is created but never prepared, so no timer starts.
                if (mp3path != null) {
                    mMediaPlayer.setDataSource(mp3path);
                    mMediaPlayer.prepareAsync();
                }
            } catch (Exception e) {
                // A failure while setting the source is only logged, and mMediaPlayer may then
                // hold an unprepared player.
                Log.e("Audio", "error: " + e.getMessage(), e);
            }
        }

        public void pauseAudio() {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
        }

        public void startAudio() {
            if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
                mMediaPlayer.start();
            }
        }

        /**
         * 得到音频时长
         *
         * @return 音频时长（ms）
         */
        public long getDuration() {
            long res = 985;
            // Without a player, the fixed fallback above is returned instead of a real duration.
            if (mMediaPlayer != null) {
                res = mMediaPlayer.getDuration();
            }
            return res;
        }

        public void stopAudio() {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
        }

        /**
         * 得到当前MediaPlayer
         *
         * @return 对象mediaPlayer
         */
        public MediaPlayer getMediaPlayer() {
            MediaPlayer res = null;
            if (mMediaPlayer != null) {
                res = mMediaPlayer;
            }
            return res;
        }

        public boolean isPlaying() {
            boolean res = false;
            if (mMediaPlayer != null) {
                res = mMediaPlayer.isPlaying();
            }
            return res;
        }

        /**
         * Unlike resetTimer, this neither purges the timer nor resets the player before releasing
         * it.
         */
        public void release() {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }

        /**
         * 设置播放进度监听事件
         */
        public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener l) {
            seekCompleteListener = l;
        }

        /**
         * 设置播放完成监听事件
         */
        public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
            completionListener = l;
        }
    }

    public interface UpdateProgress {
        void updateProgress(long mPlayerPosition);
    }

}
