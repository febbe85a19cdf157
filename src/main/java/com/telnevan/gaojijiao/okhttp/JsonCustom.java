/*
 * Turns a 200 body into one BaseBean through Json2Entity.json2Entity4Custom, using key, the
 * top-level keys to copy and, when given, custom name and value field names. The entity class is
 * read from the subclass's generic superclass when the object is constructed.
 */
package com.telnevan.gaojijiao.okhttp;

import android.text.TextUtils;

import com.telnevan.gaojijiao.base.BaseBean;

import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

public abstract class JsonCustom<T extends BaseBean> extends CommonCallback<T> {
    //采用匿名内部类的方式 其最终对应的对象为JsonCustom的子类,所以获取其泛型类型 即为匿名内部类的直接实现类
    private Class<T> entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass())
            .getActualTypeArguments()[0];
    private String key = null;
    private String name, value;
    private String[] keys;

    public JsonCustom(String key, String[] keys) {
        this.key = key;
        this.keys = keys;
    }

    public JsonCustom(String key, String name, String value, String[] keys) {
        this.key = key;
        this.keys = keys;
        this.name = name;
        this.value = value;
    }


    @Override
    public T convertSuccess(Response response) throws Exception {
        T t = null;
        String s = response.body().string();
        if (TextUtils.isEmpty(s)) {
            t = null;
        } else if (response.code() == 200) {
            if (entityClass != null) {
                // An empty key leaves the result null; an empty name falls back to the overload
                // that reads "name" and "value".
                if (!TextUtils.isEmpty(key)) {
                    if (!TextUtils.isEmpty(name)) {
                        t = Json2Entity.json2Entity4Custom(s, entityClass, key, keys, name, value);
                    } else {
                        t = Json2Entity.json2Entity4Custom(s, entityClass, key, keys);
                    }
                }
            }
        } else if (response.code() == 401) {
            t = null;
        }
        // Empty bodies, 401 and any other non-200 code all return null.
        return t;
    }
}
