package com.telnevan.gaojijiao.okhttp;

import com.lzy.okgo.callback.AbsCallback;

/**
 * Base of the project's OkGo callbacks: subclasses turn the body into T in convertSuccess and get
 * the result in onSuccess; onError is OkGo's.
 */
public abstract class CommonCallback<T> extends AbsCallback<T> {
}
