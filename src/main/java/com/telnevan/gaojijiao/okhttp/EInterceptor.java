/*
 * Runs every request through the rest of the chain, then checks the status code. On HTTP 401 or
 * 530 it logs the URL, cancels pending OkGo requests through the application and starts re-login
 * with the response message.
 */
package com.telnevan.gaojijiao.okhttp;

import android.util.Log;

import com.telnevan.gaojijiao.base.BaseApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class EInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if(response.code()==401){
            Log.e("拦截401",response.request().url().toString());
            BaseApplication.getInstance().cancelOkGo();
            BaseApplication.getInstance().reLogin(response.message());
        }else if(response.code()==530){
            Log.e("拦截530",response.request().url().toString());
            BaseApplication.getInstance().cancelOkGo();
            BaseApplication.getInstance().reLogin(response.message());
        }
        // The response is returned unchanged in every case, so callers still receive the 401 or
        // 530 reply.
        return response;
    }
}
