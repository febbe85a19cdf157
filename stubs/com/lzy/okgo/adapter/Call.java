package com.lzy.okgo.adapter;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Response;

/**
 * Stand-in for OkGo 2.x (not served by any registry): a request plus its converter, run
 * synchronously by a CallAdapter. One instance runs once; clone() gives a fresh one.
 */
public class Call<T> {
    private final BaseRequest<?> request;
    private final Converter<T> converter;
    private okhttp3.Call rawCall;
    private boolean canceled;

    public Call(BaseRequest<?> request, Converter<T> converter) {
        this.request = request;
        this.converter = converter;
    }

    /** Sends the request on the calling thread and converts the response, whatever its status. */
    public T execute() throws Exception {
        okhttp3.Call call = request.getRawCall();
        synchronized (this) {
            rawCall = call;
            if (canceled) call.cancel();
        }
        try (Response response = call.execute()) {
            return converter.convertSuccess(response);
        }
    }

    public synchronized void cancel() {
        canceled = true;
        if (rawCall != null) rawCall.cancel();
    }

    @Override
    public Call<T> clone() {
        return new Call<>(request, converter);
    }
}
