package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Stand-in for OkGo 2.x (not served by any registry): callback of BaseRequest.execute(callback).
 * convertSuccess runs on OkHttp's thread; onSuccess and onError run on the main thread.
 */
public abstract class AbsCallback<T> implements Converter<T> {

    public abstract void onSuccess(T t, Call call, Response response);

    /** response is null when no response arrived (network failure). */
    public void onError(Call call, Response response, Exception e) {
        if (e != null) e.printStackTrace();
    }
}
