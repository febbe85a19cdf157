package com.luck.picture.lib;

import java.io.Serializable;

/**
 * Stand-in for PictureSelector 2.x's LocalMedia (not served by any registry; the project expects it in this
 * package): one picked file. The stand-in picker neither cuts nor compresses, so it is never cut nor
 * compressed.
 */
public class LocalMedia implements Serializable {
    private final String path;
    private final long duration;
    private final int mimeType;
    private final String pictureType;

    public LocalMedia(String path, long duration, int mimeType, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
    }

    public String getPath() { return path; }
    public long getDuration() { return duration; }
    public int getMimeType() { return mimeType; }
    public String getPictureType() { return pictureType; }
    public String getCutPath() { return null; }
    public String getCompressPath() { return null; }
    public boolean isCut() { return false; }
    public boolean isCompressed() { return false; }
}
