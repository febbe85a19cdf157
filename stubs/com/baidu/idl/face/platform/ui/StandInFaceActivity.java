package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.widget.FaceDetectRoundView;

import java.util.HashMap;

/**
 * What the face SDK's detect and liveness screens share in this stand-in (vendor AAR, not served): subclasses build
 * the screen in setView() and fill the view fields; CAPTURE_DELAY_MS after onResume the stand-in camera "captures"
 * the face (see StandInCamera) and {@link #captured} hands it on.
 */
public abstract class StandInFaceActivity extends Activity {

    protected View mRootView;
    protected FrameLayout mFrameLayout;
    protected FaceDetectRoundView mFaceDetectRoundView;
    protected ImageView mCloseView;
    protected ImageView mSoundView;
    protected TextView mTipsTopView;
    protected ImageView mSuccessView;
    protected LinearLayout mImageLayout;
    protected boolean mIsCompletion;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable capture = () -> {
        mIsCompletion = true;
        captured(StandInCamera.capture());
    };

    /** The camera saw the face: crop holds the image. */
    abstract void captured(HashMap<String, ImageInfo> crop);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView();
        if (mCloseView != null) {
            mCloseView.setOnClickListener(v -> onBackPressed());
        }
    }

    /** Builds the screen; the SDK's own one is an empty frame. */
    protected void setView() {
        mFrameLayout = new FrameLayout(this);
        mRootView = mFrameLayout;
        setContentView(mRootView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!mIsCompletion) {
            handler.postDelayed(capture, StandInCamera.CAPTURE_DELAY_MS);
        }
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(capture);
        super.onPause();
    }

    /** Base64 of the best captured image. */
    public String getBestImage(HashMap<String, ImageInfo> base64ImageCropMap, HashMap<String, ImageInfo> base64ImageSrcMap) {
        return StandInCamera.best(base64ImageCropMap, base64ImageSrcMap);
    }
}
