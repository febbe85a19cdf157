/*
 * Tells whether the screen counts as a tablet, from the application's current configuration.
 */
package com.telnevan.gaojijiao.utils;

import android.content.res.Configuration;

import com.telnevan.gaojijiao.base.BaseApplication;

public class PhoneUtils {

    /** True on large and extra-large screens (tablets). */
    public static boolean isPad() {
        // Masking keeps only the size bits of screenLayout; the LARGE and XLARGE values are the
        // ones at or above SCREENLAYOUT_SIZE_LARGE.
        int size = BaseApplication.getInstance().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
