/*
 * Reads the body once, reports failed exam requests, and converts a 200 body into T using
 * whichever target was supplied: a Class, a Type or a TypeReference. The no-argument constructor
 * takes T from the subclass's generic superclass, so it needs a subclass that names T. Empty
 * bodies and other status codes give null.
 */
package com.telnevan.gaojijiao.okhttp;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.telnevan.gaojijiao.model.ErrorModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class JsonCallback<T> extends CommonCallback<T> {
    private Class<T> clazz;
    private Type type;
    TypeReference typeReference;

    public JsonCallback() {
        //采用匿名内部类的方式 其最终对应的对象为CallBack的子类JsonCallback,所以获取JsonCallback的泛型类型 即为匿名内部类的直接实现类
        Type genType = getClass().getGenericSuperclass();
        //返回表示此类型实际类型参数的Type对象的数组。
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        // Only clazz is set here, so type and typeReference stay null; a subclass that leaves T
        // unbound makes this cast fail.
        clazz = (Class<T>) params[0];
    }

    /**
     * 使用Class<T>
     */
    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * 使用Type
     */
    public JsonCallback(Type type) {
        this.type = type;
    }

    /**
     * 使用TypeReference
     */
    public JsonCallback(TypeReference typeReference) {
        this.typeReference = typeReference;
    }

    @Override
    public T convertSuccess(Response response) throws Exception {
        String s = response.body().string();
        // Reporting runs before the status check, so it sees every response, not only 200s.
        sendMessage(response, s);
        T t = null;
        if (TextUtils.isEmpty(s)) {
            t = null;
        } else if (response.code() == 200) {
            //以下代码是通过泛型解析实际参数,泛型必须传
            if (clazz == String.class) {
                t = (T) s;
            } else if (clazz != null) {
                t = JSON.parseObject(s, clazz);
            } else if (type != null) {
                t = JSON.parseObject(s, type);
            } else if (typeReference != null) {
                t = (T) JSON.parseObject(s, typeReference);
            }
        } else if (response.code() == 401) {
            t = null;
        }
        return t;
    }

    private void sendMessage(Response response, String s) {
        try {
            // Only URLs containing "exam" are checked. A body whose success is absent or not
            // "true" goes to ErrorModel, and a body that fails to parse is sent with the exception
            // message appended.
            if(response.request().url().toString().contains("exam")){
                JSONObject jsonObject = JSON.parseObject(s);
                if(jsonObject.get("success") == null||!Boolean.parseBoolean(jsonObject.get("success").toString())){
                    new ErrorModel().sendError(response,s);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            new ErrorModel().sendError(response,s+"------"+e.getMessage());
        }
    }
}
