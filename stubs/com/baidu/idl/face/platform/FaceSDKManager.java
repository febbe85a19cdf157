package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.face.platform.listener.IInitCallback;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the Baidu face SDK (vendor AAR, not served): holds the FaceConfig; initialize() checks only that
 * the licence file is among the app's assets.
 */
public class FaceSDKManager {

    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private FaceConfig faceConfig = new FaceConfig();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String licenseId, String licenseFile, IInitCallback callback) {
        try (InputStream in = context.getAssets().open(licenseFile)) {
            callback.initSuccess();
        } catch (IOException e) {
            callback.initFailure(-1, "licence " + licenseId + ": asset " + licenseFile + " not found");
        }
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }
}
