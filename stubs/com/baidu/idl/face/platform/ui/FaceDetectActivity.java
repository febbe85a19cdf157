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

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.widget.FaceDetectRoundView;

import java.util.HashMap;

/**
 * Stand-in for the Baidu face SDK detect screen (vendor AAR, not served): subclasses build the screen in setView()
 * and fill the view fields; CAPTURE_DELAY_MS after onResume the stand-in camera "captures" the face and
 * onDetectCompletion gets status OK with the image (see StandInCamera) in both maps.
 */
public class FaceDetectActivity extends Activity {

    protected View mRootView;
    protected FrameLayout mFrameLayout;
    protected FaceDetectRoundView mFaceDetectRoundView;
    protected ImageView mCloseView;
    protected ImageView mSoundView;
    protected TextView mTipsTopView;
    protected ImageView mSuccessView;
    protected LinearLayout mImageLayout;
    protected HashMap<String, ImageInfo> mBase64ImageMap = new HashMap<>();
    protected boolean mIsCompletion;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable capture = () -> {
        HashMap<String, ImageInfo> crop = StandInCamera.capture();
        mBase64ImageMap.putAll(crop);
        mIsCompletion = true;
        onDetectCompletion(FaceStatusNewEnum.OK, "OK", crop, new HashMap<>(crop));
    };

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

    public void onDetectCompletion(FaceStatusNewEnum status, String message,
                                   HashMap<String, ImageInfo> base64ImageCropMap,
                                   HashMap<String, ImageInfo> base64ImageSrcMap) {
    }

    /** Base64 of the best captured image. */
    public String getBestImage(HashMap<String, ImageInfo> base64ImageCropMap, HashMap<String, ImageInfo> base64ImageSrcMap) {
        return StandInCamera.best(base64ImageCropMap, base64ImageSrcMap);
    }
}
