package com.ding.rtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;

/**
 * Stand-in for the DingRTC SDK (com.ding.rtc, a vendor AAR that no registry serves), as the monitor phone uses it:
 * its camera and its place in a channel. The camera picture is the image file named by the system property
 * standin.camera.image (a generated grey frame when unset): the preview shows it and snapshotVideo hands it over.
 * joinChannel checks the auth info and reports the result; no media leaves the device. Callbacks come on the main thread.
 */
public class DingRtcEngine {

    public enum DingRtcVideoTrack { DingRtcVideoTrackNo, DingRtcVideoTrackCamera, DingRtcVideoTrackScreen, DingRtcVideoTrackBoth }

    /** What the app server hands out for joining a channel. */
    public static class DingRtcAuthInfo {
        public String appId, channelId, userId, token, nonce, gslbServer;
        public long timestamp;
    }

    public static class DingRtcVideoCanvas {
        public View view;
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private DingRtcEngineEventListener listener;
    private DingRtcVideoCanvas local;
    private String channel;

    private DingRtcEngine(Context context) {
        this.context = context;
    }

    public static DingRtcEngine create(Context context, String extras) {
        return new DingRtcEngine(context.getApplicationContext());
    }

    public static SurfaceView createRenderSurfaceView(Context context) {
        return new SurfaceView(context);
    }

    public void setRtcEngineEventListener(DingRtcEngineEventListener listener) {
        this.listener = listener;
    }

    public int setLocalViewConfig(DingRtcVideoCanvas canvas, DingRtcVideoTrack track) {
        local = canvas;
        return 0;
    }

    public int startPreview() {
        Bitmap frame = frame();
        if (local == null || local.view == null || frame == null) return -1;
        local.view.setBackground(new BitmapDrawable(context.getResources(), frame));
        return 0;
    }

    /** Result 0 when appId, channelId, userId and token are all given, else -1. */
    public int joinChannel(final DingRtcAuthInfo auth, String userName) {
        final boolean ok = auth != null && !TextUtils.isEmpty(auth.appId) && !TextUtils.isEmpty(auth.channelId)
                && !TextUtils.isEmpty(auth.userId) && !TextUtils.isEmpty(auth.token);
        channel = ok ? auth.channelId : null;
        main.post(() -> {
            if (listener != null) listener.onJoinChannelResult(ok ? 0 : -1, auth == null ? null : auth.channelId, auth == null ? null : auth.userId, 0);
        });
        return 0;
    }

    /** The current camera picture, only while in a channel. */
    public int snapshotVideo(final String userId, final DingRtcVideoTrack track) {
        final Bitmap frame = channel == null ? null : frame();
        main.post(() -> {
            if (listener != null) listener.onSnapshotComplete(userId, track, frame, frame != null);
        });
        return channel == null ? -1 : 0;
    }

    public int leaveChannel() {
        channel = null;
        return 0;
    }

    public void destroy() {
        channel = null;
        listener = null;
        local = null;
    }

    /** Null when standin.camera.image names an unreadable file. */
    private static Bitmap frame() {
        String path = System.getProperty("standin.camera.image");
        if (!TextUtils.isEmpty(path)) return BitmapFactory.decodeFile(path);
        Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(96, 125, 139));
        return frame;
    }
}
