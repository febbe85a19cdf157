package com.baidu.idl.face.platform;

/** Stand-in for the Baidu face SDK (vendor AAR, not served): liveness actions (blink, open mouth). */
public enum LivenessTypeEnum {
    Eye,
    Mouth
}
