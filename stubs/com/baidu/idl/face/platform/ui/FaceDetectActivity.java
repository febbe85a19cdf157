package com.baidu.idl.face.platform.ui;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;

/**
 * Stand-in for the Baidu face SDK detect screen (vendor AAR, not served): onDetectCompletion gets status OK with the
 * stand-in camera's image in both maps (see StandInFaceActivity).
 */
public class FaceDetectActivity extends StandInFaceActivity {

    protected HashMap<String, ImageInfo> mBase64ImageMap = new HashMap<>();

    @Override
    void captured(HashMap<String, ImageInfo> crop) {
        mBase64ImageMap.putAll(crop);
        onDetectCompletion(FaceStatusNewEnum.OK, "OK", crop, new HashMap<>(crop));
    }

    public void onDetectCompletion(FaceStatusNewEnum status, String message,
                                   HashMap<String, ImageInfo> base64ImageCropMap,
                                   HashMap<String, ImageInfo> base64ImageSrcMap) {
    }
}
