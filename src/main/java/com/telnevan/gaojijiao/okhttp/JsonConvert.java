/*
 * Reads T from the subclass's generic superclass and decodes the body in one of three ways. A
 * plain Type is parsed directly. A parameterized type whose first argument mentions String is
 * parsed as a whole BaseResponse. Otherwise message, success, data and code are read one by one,
 * with data parsed into that first argument. A BaseResponse with success false is reported and
 * thrown as IllegalStateException carrying its message, so callers receive only data.
 */
package com.telnevan.gaojijiao.okhttp;

import com.alibaba.fastjson.JSON;
import com.telnevan.gaojijiao.base.BaseApplication;
import com.telnevan.gaojijiao.base.BaseResponse;
import com.telnevan.gaojijiao.model.ErrorModel;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Response;

public class JsonConvert<T> implements Converter<T> {

    @Override
    public T convertSuccess(Response response) throws Exception {
        //以下代码是通过泛型解析实际参数
        Type genType = getClass().getGenericSuperclass();
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        // For example JsonConvert<BaseResponse<List<X>>> gives BaseResponse<List<X>> here, and its
        // first argument List<X> is used for data.
        Type type = params[0];

        String responseBody = response.body().string().trim();
        try {
            //以下代码是通过泛型解析实际参数,泛型必须传
            BaseResponse<T> baseResponse;
            if (type instanceof ParameterizedType) {
                Type[] types = ((ParameterizedType) type).getActualTypeArguments();
                // The match is on the type's name, so an argument such as List<String> also takes
                // this path.
                if (types[0].toString().contains("java.lang.String")) {
                    baseResponse = JSON.parseObject(responseBody, BaseResponse.class);
                } else {
                    baseResponse = new BaseResponse<>();
                    Map<String, Object> map = (Map<String, Object>) JSON.parse(responseBody);
                    if (map.get("message") != null) {
                        baseResponse.message = map.get("message").toString();
                    }
                    if (map.get("success") != null) {
                        baseResponse.success = Boolean.parseBoolean(map.get("success").toString());
                    }
                    if (map.get("data") != null) {
                        baseResponse.data = (T) JSON.parseObject(map.get("data").toString(), types[0]);
                    }
                    if (map.get("code") != null) {
                        baseResponse.statusCode = map.get("code").toString();
                        // A body code of "401" cancels pending requests and starts re-login; the
                        // catch below rethrows this bare IllegalStateException unchanged.
                        if (baseResponse.statusCode.equals("401")) {
                            BaseApplication.getInstance().cancelOkGo();
                            BaseApplication.getInstance().reLogin(baseResponse.message);
                            throw new IllegalStateException();
                        }
                    }
                    map.clear();

                }
            } else {
                // Non-parameterized targets skip the success check and return whatever fastjson
                // makes of the body.
                T data = JSON.parseObject(responseBody, type);
                return data;
            }
            response.close();
            if (!baseResponse.success) {
                new ErrorModel().sendError(response, responseBody);
                throw new IllegalStateException(baseResponse.message);
            } else {
                return baseResponse.data;
            }
        } catch (IllegalStateException e) {
            // IllegalStateException passes through untouched; any other exception is reported with
            // the body and wrapped with the prefix 请求失败 plus its message.
            throw e;
        } catch (Exception e) {
            try {
                new ErrorModel().sendError(response, responseBody);
            } catch (Exception error) {
                error.printStackTrace();
            }
            e.printStackTrace();
            throw new IllegalStateException("请求失败" + e.getMessage());
        }
    }
}
