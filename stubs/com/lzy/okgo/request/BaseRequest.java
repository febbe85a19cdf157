package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.Converter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for OkGo 2.x (not served by any registry): a request on OkGo's shared OkHttpClient.
 * R is the concrete request type, so chained calls keep it.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected Object tag;
    /** Query parameters for GET, form fields for POST; a key may hold several values. */
    protected final Map<String, List<String>> params = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** isReplace (default true) drops earlier values of key; false adds another value. */
    public R params(String key, String value, boolean... isReplace) {
        put(params, key, value, isReplace.length == 0 || isReplace[0]);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    static void put(Map<String, List<String>> map, String key, String value, boolean replace) {
        List<String> values = map.get(key);
        if (values == null || replace) map.put(key, values = new ArrayList<>());
        values.add(value);
    }

    /** url with the given parameters appended to its query (a null value gives a bare key). */
    static String withQuery(String url, Map<String, List<String>> query) {
        if (query.isEmpty()) return url;
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) throw new IllegalArgumentException("unexpected url: " + url);
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, List<String>> e : query.entrySet()) {
            for (String v : e.getValue()) builder.addQueryParameter(e.getKey(), v);
        }
        return builder.build().toString();
    }

    protected abstract Request.Builder build(Request.Builder builder);

    /** A new OkHttp call for this request on OkGo's client, carrying the tag. */
    public okhttp3.Call getRawCall() {
        Request request = build(new Request.Builder().tag(tag)).build();
        return OkGo.getInstance().getOkHttpClient().newCall(request);
    }

    /** Sends the request synchronously. */
    public Response execute() throws IOException {
        return getRawCall().execute();
    }

    /**
     * Sends the request on OkHttp's dispatcher. HTTP 404 and >= 500 go to onError without
     * conversion; otherwise convertSuccess runs off the main thread, then onSuccess or onError
     * run on the main thread. Failures of a cancelled call are not delivered.
     */
    public <T> void execute(final AbsCallback<T> callback) {
        getRawCall().enqueue(new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                if (!call.isCanceled()) post(() -> callback.onError(call, null, e));
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) {
                try {
                    if (response.code() == 404 || response.code() >= 500) {
                        throw new IllegalStateException("服务器数据异常!");
                    }
                    T t = callback.convertSuccess(response);
                    post(() -> callback.onSuccess(t, call, response));
                } catch (Exception e) {
                    if (!call.isCanceled()) post(() -> callback.onError(call, response, e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** What adapter makes of this request with converter (okrx: an Observable). */
    public <T, E> E getCall(Converter<T> converter, CallAdapter<E> adapter) {
        return adapter.adapt(new Call<>(this, converter));
    }
}
