package com.baidu.idl.face.platform;

/** Stand-in for the Baidu face SDK (vendor AAR, not served): result status of a detection / liveness run. */
public enum FaceStatusNewEnum {
    OK,
    DetectRemindCodeTimeout
}
