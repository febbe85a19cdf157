package com.telnevan.gaojijiao.listener;

import okhttp3.Response;

/**
 * 单个对象回调. The extra arguments carry what the caller needs besides the result, e.g. a
 * message or a flag on failure.
 */
public interface LoadObjectListener<T> {

    void onSuccess(T t, Object... objects);

    /**
     * @param response the HTTP response, null when the request never got one
     */
    void onFail(Response response, Object... objects);
}
