package com.baidu.idl.face.platform.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.idl.face.platform.model.ImageInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

/**
 * Stand-in for the Baidu face SDK camera (vendor AAR, not served): the "captured live face" is the JPEG/PNG file
 * named by the system property standin.face.image, or a small generated bitmap when it is unset.
 */
final class StandInCamera {

    /** Time from onResume to the capture, like a camera finding a face. */
    static final long CAPTURE_DELAY_MS = 1000;

    private StandInCamera() {
    }

    static HashMap<String, ImageInfo> capture() {
        HashMap<String, ImageInfo> images = new HashMap<>();
        images.put("bestImage0", new ImageInfo(Base64.encodeToString(imageBytes(), Base64.NO_WRAP)));
        return images;
    }

    private static byte[] imageBytes() {
        String path = System.getProperty("standin.face.image");
        if (!TextUtils.isEmpty(path)) {
            try {
                return Files.readAllBytes(Paths.get(path));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(224, 172, 140));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** The first crop image, else the first source image, else "". */
    static String best(HashMap<String, ImageInfo> crop, HashMap<String, ImageInfo> src) {
        HashMap<String, ImageInfo> images = crop != null && !crop.isEmpty() ? crop : src;
        return images != null && !images.isEmpty() ? images.values().iterator().next().getBase64() : "";
    }
}
