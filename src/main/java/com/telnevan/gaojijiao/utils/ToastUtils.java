/*
 * Shows toasts with a custom layout from the application context. Most entry points end in
 * showToastLongBottom, which drops some messages, rewrites a timeout text and shows a long toast
 * near the bottom. The showToastInUIQueue overloads post that work to the main looper so other
 * threads can call them. showToastLongCenter shows the same layout centred, without the filtering.
 */
package com.telnevan.gaojijiao.utils;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telnevan.R;
import com.telnevan.gaojijiao.base.BaseApplication;

/**
 * 自定义Toast工具类
 */
public class ToastUtils {

    /**
     * 弹出吐司
     *
     * @param ctx
     * @param resId 字符串资源ID
     */
    public static void showToast(Context ctx, int resId) {
        // A null context shows nothing. getText keeps any styling in the resource string.
        if (ctx != null) {
            showToast(ctx.getText(resId));
        }
    }

    /**
     * 弹出较长时间时间长的吐司
     *
     * @param ctx
     * @param resId 字符串资源ID
     */
    public static void showToastLong(Context ctx, int resId) {
        if (ctx != null) {
            showToastLong(ctx.getText(resId));
        }
    }

    /**
     * 弹出吐司
     *
     * @param msg 要显示的字符串
     */
    public static void showToast(CharSequence msg) {
        // Shows the same long bottom toast as showToastLong.
        showToastLongBottom(msg);
    }

    /**
     * 弹出吐司
     *
     * @param resId 要显示的字符串
     */
    public static void showToast(int resId) {
        // The resource is resolved from the application context, so no caller context is needed.
        showToastLongBottom(BaseApplication.getInstance().getApplicationContext().getResources().getString(resId));
    }

    /**
     * 弹出较长时间时间长的吐司
     *
     * @param msg 要显示的字符串
     */
    public static void showToastLong(CharSequence msg) {
        showToastLongBottom(msg);
    }

    /**
     * 在底部显示自定义吐司
     *
     * @param msg 要显示的字符串
     */
    public static void showToastLongBottom(CharSequence msg) {
        if (msg == null) {
            return;
        }

        // The checks ignore case. "Canceled by user" and "Socket closed" are dropped, and "
        // Timeout " trims to "timeout" and is replaced. "timeout error" is shown unchanged.
        String msgStr = msg.toString().toLowerCase();
        if (msgStr.startsWith("canceled") || msgStr.startsWith("socket")) return; //取消请求不提示

        if (msgStr.trim().equals("timeout")) {
            msg = "网络异常，请重试";
        }
        Toast toast = null;
        //默认吐司类型，时间长短
        int timeType = Toast.LENGTH_LONG;
        // makeText only creates the toast here. Its view is replaced by the inflated layout below,
        // so the message must also be set on tv_message.
        toast = Toast.makeText(BaseApplication.getInstance().getApplicationContext(), msg, timeType);
        LayoutInflater inflater = LayoutInflater.from(BaseApplication.getInstance().getApplicationContext());
        //加载自定义Toast布局
        View v = inflater.inflate(R.layout.toast, null);
        //自定义布局中的文本显示
        TextView tv = v.findViewById(R.id.tv_message);
        tv.setText(msg);
        toast.setView(v);
        //底部位置
        toast.setGravity(Gravity.BOTTOM, 0, 150);
        //吐司显示
        toast.show();
    }

    public static void showToastLongCenter(CharSequence msg) {

        Toast toast = null;
        //默认吐司类型，时间长短
        int timeType = Toast.LENGTH_LONG;
        // No prefix or timeout checks apply here, so the text is shown as given.
        toast = Toast.makeText(BaseApplication.getInstance().getApplicationContext(), msg, timeType);
        LayoutInflater inflater = LayoutInflater.from(BaseApplication.getInstance().getApplicationContext());
        //加载自定义Toast布局
        View v = inflater.inflate(R.layout.toast, null);
        //自定义布局中的文本显示
        TextView tv = v.findViewById(R.id.tv_message);
        tv.setText(msg);
        toast.setView(v);
        //居中位置
        toast.setGravity(Gravity.CENTER, 0, 0);
        //吐司显示
        toast.show();
    }

    /**
     * 自定义Toast从消息队列中显示
     *
     * @param msg 要显示的字符串
     */
    public static void showToastInUIQueue(int msg) {
        Context ctx = BaseApplication.getInstance().getApplicationContext();
        // Posting to the main looper lets background threads call this. The string is looked up
        // when the runnable runs.
        Handler handler = new Handler(ctx.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToastLongBottom(BaseApplication.getInstance().getApplicationContext().getResources().getString(msg));
            }
        });
    }

    /**
     * 自定义Toast从消息队列中显示
     *
     * @param ctx
     * @param resId 字符串资源ID
     */
    public static void showToastInUIQueue(Context ctx, int resId) {
        if (ctx != null) {
            // A null context posts nothing.
            showToastInUIQueue(ctx.getText(resId));
        }

    }

    /**
     * 自定义Toast从消息队列中显示
     *
     * @param msg 要显示的字符串
     */
    public static void showToastInUIQueue(CharSequence msg) {
        Context ctx = BaseApplication.getInstance().getApplicationContext();
        Handler handler = new Handler(ctx.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread and reaches showToastLongBottom through showToastLong.
                showToastLong(msg);
            }
        });
    }
}
