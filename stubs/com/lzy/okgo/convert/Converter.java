package com.lzy.okgo.convert;

import okhttp3.Response;

/** Stand-in for OkGo 2.x (not served by any registry): turns an OkHttp response into a value. */
public interface Converter<T> {
    T convertSuccess(Response response) throws Exception;
}
