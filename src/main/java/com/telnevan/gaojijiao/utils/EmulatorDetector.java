/*
 * Decides whether the app runs on an emulator by matching Build.FINGERPRINT, MODEL and HARDWARE
 * against known emulator markers. Only after setCheckQemuProps(true) does it also read qemu system
 * properties through reflection. A detector is built with with(), configured through the chained
 * setters, and then detect() runs the checks in that order and stops at the first match, whose
 * text becomes the reason passed to the listener.
 */
package com.telnevan.gaojijiao.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Looks at the Build fields (and, when asked, the qemu system properties) for signs of an
 * emulator and reports the result with the reason found.
 */
public class EmulatorDetector {

    public interface OnEmulatorDetectorListener {
        void onResult(boolean isEmulator, String errorMessage);
    }

    private static final String TAG = "EmulatorDetector";
    private boolean isDebug;
    private boolean isCheckQemuProps;

    private EmulatorDetector() {
    }

    /**
     * The context is not used; each call returns a new detector with both switches off.
     */
    public static EmulatorDetector with(Context context) {
        return new EmulatorDetector();
    }

    public EmulatorDetector setDebug(boolean isDebug) {
        this.isDebug = isDebug;
        return this;
    }

    public EmulatorDetector setCheckQemuProps(boolean isCheckQemuProps) {
        this.isCheckQemuProps = isCheckQemuProps;
        return this;
    }

    public void detect(OnEmulatorDetectorListener listener) {
        String reason = checkBuild();
        // The property checks run only when the Build checks found nothing, so the reason names
        // the first source that matched.
        if (reason == null && isCheckQemuProps) reason = checkQemuProps();
        if (isDebug) Log.d(TAG, reason == null ? "not an emulator" : reason);
        // The listener gets false with "" when nothing matched, otherwise true with the reason,
        // e.g. "HARDWARE=ranchu" when Build.HARDWARE is ranchu.
        if (listener != null) listener.onResult(reason != null, reason == null ? "" : reason);
    }

    private static String checkBuild() {
        String fingerprint = lower(Build.FINGERPRINT), model = lower(Build.MODEL), hardware = lower(Build.HARDWARE);
        if (fingerprint.startsWith("generic") || fingerprint.contains("generic/")) return "FINGERPRINT=" + Build.FINGERPRINT;
        if (model.contains("google_sdk") || model.contains("emulator") || model.contains("android sdk built for")
                || model.equals("sdk") || model.startsWith("sdk_")) return "MODEL=" + Build.MODEL;
        if (hardware.contains("goldfish") || hardware.contains("ranchu")) return "HARDWARE=" + Build.HARDWARE;
        return null;
    }

    private static String checkQemuProps() {
        if ("1".equals(getProp("ro.kernel.qemu"))) return "ro.kernel.qemu=1";
        String hw = lower(getProp("ro.hardware"));
        if (hw.contains("goldfish") || hw.contains("ranchu")) return "ro.hardware=" + hw;
        if (!getProp("ro.kernel.android.qemud").isEmpty()) return "ro.kernel.android.qemud";
        return null;
    }

    /**
     * Calls android.os.SystemProperties.get by reflection; any failure, or a null value, yields
     * "", so callers can use string methods on the result without null checks.
     */
    private static String getProp(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            Object value = get.invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase();
    }
}
