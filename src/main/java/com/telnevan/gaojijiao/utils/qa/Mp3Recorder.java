/*
 * startRecording stops any running recording, opens a new time-named MP3 file, starts an
 * AudioRecord on the microphone and hands reading and encoding to a background thread.
 * stopRecording clears the volatile flag and joins that thread. The thread owns the recorder,
 * encoder and stream, flushes the encoder's last frames and releases everything in finally, so the
 * file is complete once stopRecording returns.
 */
package com.telnevan.gaojijiao.utils.qa;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Records the microphone (16 kHz mono) into an MP3 file of its folder, encoded with jump3r (LAME).
 */
public class Mp3Recorder {

    private static final int RATE = 16000;

    private final String mDir;
    /**
     * Volatile so that the worker thread sees stopRecording's false and leaves its read loop.
     */
    private volatile boolean mRecording;
    private Thread mThread;

    public Mp3Recorder(String dirPath) {
        mDir = dirPath;
    }

    /** Starts a new recording on a thread of its own; returns the path of its file. */
    public String startRecording() throws IOException {
        stopRecording();
        File file = new File(mDir, "REC_" + System.currentTimeMillis() + ".mp3");
        OutputStream out = new FileOutputStream(file);
        // The encoder's input format matches the recorder: 16 kHz, 16-bit, one channel, signed,
        // little-endian PCM.
        LameEncoder encoder = new LameEncoder(new javax.sound.sampled.AudioFormat(RATE, 16, 1, true, false),
                32, LameEncoder.CHANNEL_MODE_MONO, LameEncoder.QUALITY_MIDDLE, false);
        // The record buffer must hold the platform minimum as well as one encoder PCM block, so
        // the larger of the two is used.
        int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT),
                encoder.getPCMBufferSize());
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size);
        record.startRecording();
        mRecording = true;
        mThread = new Thread(() -> {
            byte[] pcm = new byte[encoder.getPCMBufferSize()];
            byte[] mp3 = new byte[encoder.getMP3BufferSize()];
            try {
                while (mRecording) {
                    int n = record.read(pcm, 0, pcm.length);
                    // Only the bytes actually read are encoded; encodeBuffer returns the number of
                    // MP3 bytes it produced, which is what gets written.
                    if (n > 0) out.write(mp3, 0, encoder.encodeBuffer(pcm, 0, n, mp3));
                }
                // Once the flag drops, encodeFinish flushes the frames the encoder still holds.
                out.write(mp3, 0, encoder.encodeFinish(mp3));
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                record.stop();
                record.release();
                encoder.close();
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }, "Mp3Recorder");
        mThread.start();
        return file.getPath();
    }

    /** Ends the recording and waits until its file is complete; does nothing when none runs. */
    public void stopRecording() throws IOException {
        mRecording = false;
        Thread thread = mThread;
        mThread = null;
        // The join is skipped when called on the worker thread itself, which would otherwise wait
        // on itself forever.
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                // An interrupted wait surfaces as an IOException with the interruption as cause;
                // the flag has already been cleared, so the recording still ends.
                throw new IOException(e);
            }
        }
    }
}
