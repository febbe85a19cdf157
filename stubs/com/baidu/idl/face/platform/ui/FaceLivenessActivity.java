package com.baidu.idl.face.platform.ui;

import android.widget.RelativeLayout;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;

/**
 * Stand-in for the Baidu face SDK liveness screen (vendor AAR, not served): the stand-in camera "sees" a live face
 * doing the configured actions, and onLivenessCompletion gets status OK with the image in both maps
 * (see StandInFaceActivity).
 */
public class FaceLivenessActivity extends StandInFaceActivity {

    protected RelativeLayout mRelativeAddImageView;

    @Override
    void captured(HashMap<String, ImageInfo> crop) {
        onLivenessCompletion(FaceStatusNewEnum.OK, "OK", crop, new HashMap<>(crop),
                FaceSDKManager.getInstance().getFaceConfig().getLivenessTypeList().size());
    }

    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int currentLivenessCount) {
    }
}
