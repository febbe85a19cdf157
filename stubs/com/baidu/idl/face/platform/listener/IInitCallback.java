package com.baidu.idl.face.platform.listener;

/** Stand-in for the Baidu face SDK (vendor AAR, not served): result of FaceSDKManager.initialize. */
public interface IInitCallback {

    void initSuccess();

    void initFailure(int errCode, String errMsg);
}
