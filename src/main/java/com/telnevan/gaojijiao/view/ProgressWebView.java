/*
 * Both constructors pass straight to WebView, so it behaves as a plain WebView in code and
 * layouts.
 */
package com.telnevan.gaojijiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The WebView of the web page screen. */
public class ProgressWebView extends WebView {

    public ProgressWebView(Context context) {
        super(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
