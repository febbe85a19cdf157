package com.ding.rtc;

import android.graphics.Bitmap;

/** Stand-in for the DingRTC SDK's event listener (see {@link DingRtcEngine}): the events the app handles. */
public abstract class DingRtcEngineEventListener {

    /** result 0 = joined. */
    public void onJoinChannelResult(int result, String channel, String userId, int elapsed) {
    }

    public void onSnapshotComplete(String userId, DingRtcEngine.DingRtcVideoTrack track, Bitmap bitmap, boolean success) {
    }
}
