package com.telnevan.gaojijiao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnevan.gaojijiao.base.BaseApplication;

/**
 * App preferences, kept in the same "configure" file as EduSharedPreferences, so both helpers see
 * one user_name and token.
 */
public class GaoJiJaoSharedPreferences {
    private static final String FILE_NAME = "configure";

    private static SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveValue(String key, String value) {
        sp().edit().putString(key, value).commit();
    }

    public static void saveValue(String key, int value) {
        sp().edit().putInt(key, value).commit();
    }

    /** "" when the key is absent. */
    public static String getValue(String key) {
        return sp().getString(key, "");
    }

    /** 0 when the key is absent. */
    public static int getValueInt(String key) {
        return sp().getInt(key, 0);
    }

    public static void remove(String key) {
        sp().edit().remove(key).commit();
    }
}
