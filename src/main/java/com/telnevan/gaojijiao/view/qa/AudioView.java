/*
 * Holds at most one MediaPlayer and reports to the callback. startMediaPlayer releases any earlier
 * player, shows the pause icon and prepares asynchronously. onPrepared sets the ready flag that
 * onClick and stop check first, then reports the length. release frees the player and clears the
 * flag, so startMediaPlayer can load again.
 */
package com.telnevan.gaojijiao.view.qa;

import android.media.MediaPlayer;

import com.telnevan.R;

/**
 * Plays one recording (file or address) for a screen that shows its length and a play / pause
 * icon through the callback.
 */
public class AudioView implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    public interface AudioViewCallback {
        void setAudioText(String audioTime);

        void setAudioImage(int resId);
    }

    private final AudioViewCallback mCallback;
    private MediaPlayer mPlayer;
    private boolean mPrepared;

    public AudioView(AudioViewCallback callback) {
        mCallback = callback;
    }

    /** Loads the recording; its length is shown once known, playing starts with onClick(). */
    public void startMediaPlayer(String path) {
        release();
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        mCallback.setAudioImage(R.mipmap.ic_record_pause);
        try {
            mPlayer.setDataSource(path);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            mCallback.setAudioText("无法播放");
        }
    }

    /** Plays or pauses. */
    public void onClick() {
        // Taps before onPrepared, or after release, are ignored. This also keeps mPlayer from
        // being used while it is null.
        if (!mPrepared) return;
        if (mPlayer.isPlaying()) {
            stop();
        } else {
            mPlayer.start();
            mCallback.setAudioImage(R.mipmap.ic_record_start);
        }
    }

    public void stop() {
        if (mPrepared && mPlayer.isPlaying()) mPlayer.pause();
        mCallback.setAudioImage(R.mipmap.ic_record_pause);
    }

    public void release() {
        if (mPlayer != null) mPlayer.release();
        mPlayer = null;
        mPrepared = false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPrepared = true;
        // Rounded to whole seconds and shown as m:ss. For example, 125400 ms gives 125.4, then
        // 125, then "2:05".
        int seconds = Math.round(mp.getDuration() / 1000f);
        mCallback.setAudioText(seconds / 60 + ":" + String.format("%02d", seconds % 60));
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mCallback.setAudioImage(R.mipmap.ic_record_pause);
    }
}
