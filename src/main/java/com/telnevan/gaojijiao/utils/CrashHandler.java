/*
 * Holds process-wide crash state in one static instance. init stores the application context and
 * the handler that is the default at that time, and uncaughtException depends on both. If init
 * never ran, writing the file fails on the null context, that failure is caught and logged, and no
 * handler receives the crash.
 */
package com.telnevan.gaojijiao.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Uncaught-exception handler: logs the crash, writes it to files/crash/crash-<time>.log and then
 * hands it on to the handler that was the default before init().
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeps the application context when there is one, so the static instance does not hold
        // the shorter-lived context that was passed in.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A second init must not make this handler its own successor.
        if (current != this) mDefaultHandler = current;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "uncaught exception in " + thread.getName(), ex);
        // Any failure here, such as a null context or an I/O error, is caught, so the crash is
        // still passed on.
        try {
            File dir = new File(mContext.getFilesDir(), "crash");
            if (dir.exists() || dir.mkdirs()) {
                // Names are precise to the second. A second crash within the same second writes to
                // the same file and overwrites it, because FileWriter truncates.
                String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                PrintWriter pw = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".log")));
                pw.println(Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE + " thread " + thread.getName());
                ex.printStackTrace(pw);
                pw.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "could not write the crash log", e);
        }
        // With no previous handler, the method returns after logging.
        if (mDefaultHandler != null) mDefaultHandler.uncaughtException(thread, ex);
    }
}
