package com.telnevan.gaojijiao.listener;

import com.telnevan.gaojijiao.base.BaseBean;

import java.util.List;

import okhttp3.Response;

/**
 * 列表数据回调
 *
 */
public interface LoadDataListener<T extends BaseBean>
{
    /**
     * 访问网络成功 (有列表数据)
     *
     * @param list 返回之后封装的集合
     */
    void onSuccess(List<T> list);
    
    /**
     * 没有更多数据了
     */
    void onLoadAll();
    
    /**
     * 访问网络失败
     */
    void onFail(Response response);

    /**
     * Failure variant that carries only a text message instead of an HTTP response. The default
     * body does nothing, so the message is dropped unless an implementation overrides it.
     */
    default void onFail(String message) {
    }
}
