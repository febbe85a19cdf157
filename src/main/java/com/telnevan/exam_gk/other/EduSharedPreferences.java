/*
 * Wraps one private SharedPreferences file, named by FILE_NAME and opened through the
 * BaseApplication instance, in static helpers, so every caller reads and writes the same store.
 * Keys are the public constants here. String and int values have separate setters and are read
 * back with matching getters. Each write opens an editor and commits it before returning.
 */
package com.telnevan.exam_gk.other;

import android.app.Activity;
import android.content.SharedPreferences;

import com.telnevan.gaojijiao.base.BaseApplication;

/**
 *
 * Shardpreferences帮助类
 *
 */
public class EduSharedPreferences {
    /**
     * Every method opens the store under this name with MODE_PRIVATE, so changing it makes values
     * saved earlier unreachable.
     */
    private static final String FILE_NAME = "configure";
    public static final  String KEY_USER_NAME = "user_name";
    public static final String KEY_PASS_WORD = "pass_word";
    public static final  String KEY_SCHOOL = "school";
    public static final  String KEY_PROVINCE = "province";
    public static final  String KEY_TOKEN = "token";
    public static  final String KEY_COURSE_SEARCH_HISTORY="course_search_history";
    public static final String KEY_NOTICE="KEY_NOTICE";
    public static final String KEY_PWD_INFO = "KEY_PWD_INFO";
    public static final String KEY_ACCOUNT_INFO = "KEY_ACCOUNT_INFO";
    public static final String KEY_SNAPSHOT_TIMES = "KEY_SNAPSHOT_TIMES";
    public static final String KEY_EXAM_CODE="KEY_EXAM_CODE";
    public static final String KEY_EXAM_NAME="KEY_EXAM_NAME";
    public static final String KEY_SCHOOL_URL="KEY_SCHOOL_URL";


    /**
     * commit() writes synchronously on the calling thread, so the value is already stored when
     * this returns.
     */
    public static void saveValue(String key, String value) {
        SharedPreferences mySharedPreferences = BaseApplication.getInstance().getSharedPreferences(FILE_NAME, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void saveValue(String key, int value) {
        SharedPreferences mySharedPreferences = BaseApplication.getInstance().getSharedPreferences(FILE_NAME, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * A missing key reads as the empty string, so callers cannot tell an absent key from a saved
     * "". A key saved with the int overload must be read with getValueInt, because
     * SharedPreferences throws ClassCastException on a type mismatch.
     */
    public static String getValue(String key) {
        return  BaseApplication.getInstance().getSharedPreferences(FILE_NAME, Activity.MODE_PRIVATE).getString(key, "");
    }


    public static String getToken() {
        return getValue(KEY_TOKEN);
    }

    /**
     * A missing key reads as 0, which cannot be told apart from a saved 0.
     */
    public static int getValueInt(String key) {
        SharedPreferences sharedPreferences = BaseApplication.getInstance().getSharedPreferences(EduSharedPreferences.FILE_NAME,Activity.MODE_PRIVATE);
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * The previous user's keys are removed first, then name, password and token are written in
     * three separate commits.
     */
    public static void saveLoginInfo(String name, String password, String token) {
        clearUser();
        saveValue(KEY_USER_NAME,name);
        saveValue(KEY_PASS_WORD,password);
        saveValue(KEY_TOKEN,token);
    }

    /**
     * Empties the whole file, including the province, notice and exam keys that clearUser leaves
     * in place.
     */
    public static void clear() {
        SharedPreferences sharedPreferences = BaseApplication.getInstance().getSharedPreferences(FILE_NAME,Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Drops only user name, password, school, token and course search history, in a single commit;
     * every other key survives.
     */
    public static void clearUser(){
        SharedPreferences sharedPreferences = BaseApplication.getInstance().getSharedPreferences(FILE_NAME,Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(KEY_USER_NAME);
        editor.remove(KEY_PASS_WORD);
        editor.remove(KEY_SCHOOL);
        editor.remove(KEY_TOKEN);
        editor.remove(KEY_COURSE_SEARCH_HISTORY);
        editor.commit();
    }

    /**
     * Has the same effect as remove: it deletes one key and commits, and an absent key changes
     * nothing.
     */
    public static void  clearForKey(String key){
        SharedPreferences sharedPreferences = BaseApplication.getInstance().getSharedPreferences(FILE_NAME,Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.commit();
    }

    public static void remove(String key) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(FILE_NAME,Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }
}
