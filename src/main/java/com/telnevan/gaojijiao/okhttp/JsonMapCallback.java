/*
 * Turns a 200 body into a list of beans with Json2Entity.json2Entity, reading rows from the array
 * under key, which defaults to "body". Empty bodies, other status codes and any parse failure give
 * null.
 */
package com.telnevan.gaojijiao.okhttp;

import android.text.TextUtils;

import com.telnevan.gaojijiao.base.BaseBean;

import java.util.List;

import okhttp3.Response;

public abstract class JsonMapCallback<T extends BaseBean> extends CommonCallback<List<T>> {
    private Class<T> entityClass;
    private String key = "body";

    public JsonMapCallback(Class<T> entityClass) {
        this.entityClass = entityClass;
    }

    public JsonMapCallback(Class<T> entityClass, String key) {
        this.entityClass = entityClass;
        this.key = key;
    }

    @Override
    public List<T> convertSuccess(Response response) throws Exception {
        List<T> t = null;
        String s = response.body().string();
        if (TextUtils.isEmpty(s)) {
            t = null;
        } else if (response.code() == 200) {
            if (entityClass != null) {
                // Null also comes back when success is false or key is absent.
                t = Json2Entity.json2Entity(s, entityClass,key);
            }
        } else if (response.code() == 401) {
            t = null;
        }
        return t;
    }
}
