/*
 * Supplies the app's version code, version name and label from the PackageManager, and a one-line
 * device description from Build.
 */
package com.telnevan.gaojijiao.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * App and device facts sent with logins, logs and error reports.
 */
public class PhoneInfo {

    /**
     * Looks up this app's own package; any failure gives null, which the getters turn into "".
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /** versionCode as text, "" if unknown. */
    public static String getVerCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    public static String getVerName(Context context) {
        PackageInfo info = packageInfo(context);
        // Returns "" when either the package info or its versionName is missing.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppName(Context context) {
        // loadLabel returns a CharSequence, and String.valueOf turns it into plain text.
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** e.g. "Xiaomi MI 8, Android 9 (API 28)". */
    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }
}
