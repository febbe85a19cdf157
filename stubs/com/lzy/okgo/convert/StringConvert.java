package com.lzy.okgo.convert;

import okhttp3.Response;

/** Stand-in for OkGo 2.x (not served by any registry): the response body as text. */
public class StringConvert implements Converter<String> {
    @Override
    public String convertSuccess(Response response) throws Exception {
        return response.body().string();
    }
}
