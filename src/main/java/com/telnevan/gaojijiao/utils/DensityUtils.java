/*
 * Converts between pixels and density-independent or scaled units, using the application's current
 * display metrics.
 */
package com.telnevan.gaojijiao.utils;

import android.util.TypedValue;

import com.telnevan.gaojijiao.base.BaseApplication;

/**
 * Describe: 单位转换工具类
 */
public class DensityUtils {
    /**
     * dp转换成px
     */
    public static int dp2px(float dpVal) {
        // applyDimension multiplies by density and the cast truncates. For example, 10.5dp at
        // density 2.0 gives 21, and 10.3dp at density 1.5 gives 15.45, stored as 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP
                , dpVal, BaseApplication.getInstance().getResources().getDisplayMetrics());
    }

    /**
     * sp转换成px
     */
    public static int sp2px(float spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP
                , spVal, BaseApplication.getInstance().getResources().getDisplayMetrics());
    }

    /**
     * px转换成dp
     */
    public static float px2dp(float pxVal) {
        final float scale = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        // No rounding is applied, so 15px at density 2.0 gives 7.5.
        return pxVal / scale;
    }

    /**
     * Px2Sp
     */
    public static float px2sp(float pxVal) {
        // scaledDensity includes the user's font size setting, so the result depends on that as
        // well as on screen density.
        final float fontScale = BaseApplication.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (pxVal / fontScale);
    }
}
