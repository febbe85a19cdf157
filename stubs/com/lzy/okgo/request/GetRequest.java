package com.lzy.okgo.request;

import okhttp3.Request;

/** Stand-in for OkGo 2.x (not served by any registry): GET with params in the query string. */
public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder build(Request.Builder builder) {
        return builder.url(withQuery(url, params)).get();
    }
}
