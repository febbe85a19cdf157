package com.baidu.idl.face.platform.model;

/** Stand-in for the Baidu face SDK (vendor AAR, not served): one captured face image as base64. */
public class ImageInfo {

    private final String base64;

    public ImageInfo(String base64) {
        this.base64 = base64;
    }

    public String getBase64() {
        return base64;
    }
}
