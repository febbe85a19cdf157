/*
 * Reads the current screen width and height in pixels from the application's display metrics.
 */
package com.telnevan.gaojijiao.utils;

import com.telnevan.gaojijiao.base.BaseApplication;

/** Screen size in pixels. */
public class ScreenUtils {

    /**
     * The size comes from the application resources, not from an activity window.
     */
    public static int getScreenWidth() {
        return BaseApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return BaseApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
    }
}
