package com.luck.picture.lib.tools;

import java.util.Locale;

/** Stand-in for PictureSelector 2.x's DateUtils (not served by any registry). */
public class DateUtils {
    /** Milliseconds as "mm:ss". */
    public static String timeParse(long duration) {
        long seconds = Math.round(duration / 1000f);
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
