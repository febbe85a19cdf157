package com.telnevan.gaojijiao.utils;

import com.telnevan.gaojijiao.base.BaseApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    /** Last segment of a path or URL: "a/b/c.css" gives "c.css". */
    public static String getFilename(String path) {
        if (path == null) return "";
        int i = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        return path.substring(i + 1);
    }

    /** Extension without the dot, a query ignored: "x/a.PNG?v=1" gives "png"; "" if none. */
    public static String getFilenameExtension(String path) {
        if (path == null) return "";
        int q = path.indexOf('?');
        String name = getFilename(q >= 0 ? path.substring(0, q) : path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }

    /** A new, not yet existing JPEG file in the app's "camera" folder for a photo. */
    public static File getCameraFile() {
        String dir = SDCardUtils.SDPath(BaseApplication.getInstance(), "camera");
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        return new File(dir, "IMG_" + time + ".jpg");
    }
}
