/*
 * Reports client failures to a remote server as JSON: sendException posts an exception string, and
 * sendError posts the details of a failed HTTP exchange. Each builds a bean whose field
 * initializers fill in the stored user name and app and device info, then posts it through OkGo
 * with a custom RequestBody that fastjson writes. Both ignore the server's reply, and both catch
 * any exception thrown while the bean or request is built, printing it instead of passing it to
 * the caller. The bean initializers read BaseApplication.getInstance(), so the application
 * instance must exist before either method is called.
 */
package com.telnevan.gaojijiao.model;

import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.telnevan.gaojijiao.base.BaseApplication;
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences;
import com.telnevan.gaojijiao.utils.PhoneInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;

/**
 * 描述: 封装要向服务器发送的错误逻辑
 */
public class ErrorModel {

    /**
     * Endpoint for plain exception text; ERROR_URL takes details of a failed request and response.
     */
    private static final String EXCEPTION_URL = "https://report.example/rest/exceptionmsgs";
    private static final String ERROR_URL = "https://report.example/rest/errormsgs";
    
    public void sendException(String exception) {
        
        try {
            final ExceptionBean exceptionBean = new ExceptionBean(exception);
            
            PostRequest request = OkGo.post(EXCEPTION_URL);
            
            // A custom RequestBody sends the bean as one raw UTF-8 JSON document instead of form
            // parameters.
            request.requestBody(new RequestBody() {
                @Nullable
                @Override
                public MediaType contentType() {
                    return MediaType.parse("application/json; charset=utf-8");
                }
                
                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    // Serialization runs when OkHttp writes the body, not when sendException is
                    // called; fastjson picks up the bean's public fields.
                    sink.writeString(JSON.toJSONString(exceptionBean), Charset.forName("UTF-8"));
                }
            });
            
            // The reply body is ignored; posting the report is all that matters.
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    
                }
            });
            
        } catch (Exception e1) {
            // Anything thrown while the report is built, for example by the bean initializers,
            // stops here, so reporting never throws to the caller.
            e1.printStackTrace();
        }
        
    }
    
    public void sendError(final Response response, String responseBody) {
        
        try {
            
            // response may be null; the body text passed in is stored either way.
            final ErrorBean errorBean = new ErrorBean(response, responseBody);
            
            PostRequest request = OkGo.post(ERROR_URL);
            
            request.requestBody(new RequestBody() {
                @Nullable
                @Override
                public MediaType contentType() {
                    return MediaType.parse("application/json; charset=utf-8");
                }
                
                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    
                    sink.writeString(JSON.toJSONString(errorBean), Charset.forName("UTF-8"));
                }
            });
            
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    
                }
            });
            
        } catch (Exception e1) {
            
            e1.printStackTrace();
        }
    }
    
    public static class ExceptionBean {
        
        /**
         * Read from shared preferences when the bean is constructed, not when it is serialized.
         */
        public String userName = GaoJiJaoSharedPreferences.getValue("user_name");
        // the stored password is kept out of reports
        public String password;
        /**
         * Version code, device info and app name all come from PhoneInfo through the application
         * context.
         */
        public String appVersion = PhoneInfo.getVerCode(BaseApplication.getInstance().getApplicationContext());
        public String deviceInfo = PhoneInfo.getDeviceInfo(BaseApplication.getInstance().getApplicationContext());
        public String appName = PhoneInfo.getAppName(BaseApplication.getInstance().getApplicationContext());
        public String exception;
        
        public ExceptionBean(String exception) {
            this.exception = exception;
        }
    }
    
    public static class ErrorBean {
        
        public String userName = GaoJiJaoSharedPreferences.getValue("user_name");
        // the stored password is kept out of reports
        public String password;
        public String appVersion = PhoneInfo.getVerCode(BaseApplication.getInstance().getApplicationContext());
        public String deviceInfo = PhoneInfo.getDeviceInfo(BaseApplication.getInstance().getApplicationContext());
        public String appName = PhoneInfo.getAppName(BaseApplication.getInstance().getApplicationContext());
        public RequestBean request;
        /**
         * Created eagerly, so the body can be stored even when response is null; request then
         * stays null.
         */
        public ResponseBean response = new ResponseBean();
        public String exception;
        
        public ErrorBean(Response response, String body) {
            this.response.body = body;
            // With a null response, only response.body is set; code stays 0, and message and
            // request stay null.
            if (response != null) {
                this.response.code = response.code();
                this.response.message = response.message();
                
                request = new RequestBean();
                
                request.url = response.request().url().toString();
                request.method = response.request().method();
                
                // Form bodies are flattened into encoded "name:value," pairs; fields a=1 and b=2
                // give "a:1,b:2," with the trailing comma kept.
                if (response.request().body() instanceof FormBody) {
                    FormBody formBody = (FormBody) response.request().body();
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0, size = formBody.size(); i < size; i++) {
                        sb.append(formBody.encodedName(i));
                        sb.append(":");
                        sb.append(formBody.encodedValue(i));
                        sb.append(",");
                    }
                    
                    request.body = sb.toString();
                } else if (response.request().body() instanceof RequestBody) {
                    final RequestBody requestBody = response.request().body();
                    
                    final Buffer buffer = new Buffer();
                    try {
                        requestBody.writeTo(buffer);
                        request.body = buffer.readUtf8();
                    } catch (IOException e) {
                        // If writing the body fails, request.body stays null and the rest of the
                        // report is still sent.
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    
    /**
     * Serialized as the nested response object of ErrorBean.
     */
    public static class ResponseBean {
        public String body;
        public int code;
        public String message;
    }
    
    /**
     * Serialized as the nested request object of ErrorBean; body holds the flattened form fields
     * or the raw body text.
     */
    public static class RequestBean {
        public String body;
        public String method;
        public String url;
    }
}
