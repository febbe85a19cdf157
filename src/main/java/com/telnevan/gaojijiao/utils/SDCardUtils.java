package com.telnevan.gaojijiao.utils;

import android.content.Context;

import com.telnevan.gaojijiao.base.BaseApplication;

import java.io.File;

/**
 * The app's own folder on external storage (Android/data/&lt;package&gt;/files), where recordings,
 * photos and exam files are kept.
 */
public class SDCardUtils {

    /** The app's external files folder, or null when external storage is not available. */
    public static String SDPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir == null ? null : dir.getPath();
    }

    /** Sub-folder dirName of the app folder (internal files as fallback), created if missing. */
    public static String SDPath(Context context, String dirName) {
        String root = SDPath(context);
        File dir = new File(root != null ? root : context.getFilesDir().getPath(), dirName);
        dir.mkdirs();
        return dir.getPath();
    }

    /** Deletes everything in the cache folders and in the app's external files folder. */
    public static void clearCache() {
        Context context = BaseApplication.getInstance();
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
        String root = SDPath(context);
        if (root != null) deleteChildren(new File(root));
    }

    private static void deleteChildren(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) deleteChildren(f);
            f.delete();
        }
    }
}
