/*
 * On a background thread, checks whether a local server socket can be bound on port 7236. If
 * binding fails, a warning dialog is posted to the main thread of the given context.
 */
package com.telnevan.gaojijiao.utils;

import android.content.Context;
import android.os.Handler;

import com.rey.material.app.Dialog;

import java.io.IOException;
import java.net.ServerSocket;

public class SocketCheck {

    public static void check(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //尝试监听端口
                try {
                    // The socket is closed right after a successful bind, so the check only tests
                    // whether binding succeeds.
                    ServerSocket serverSocket = new ServerSocket(7236);
                    serverSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // Dialogs must be shown on the UI thread, so the dialog is posted through a
                    // Handler on the context's main looper.
                    new Handler(context.getMainLooper()).post(() ->
                            DialogUtils.showDialog(context, "提示", "检测到您可能使用了投屏、生态互联类软件，请立刻关闭、退出这些软件，否则可能做考试违纪处理！", "确定", "",
                                    new DialogUtils.OnDialogListener2() {
                                        // Both buttons only dismiss the dialog.
                                        @Override
                                        public void onPositiveActionClicked(Dialog dialog) {
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onNegativeActionClicked(Dialog dialog) {
                                            dialog.dismiss();
                                        }
                                    }));

                }
            }
        }).start();
    }
}
