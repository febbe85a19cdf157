package com.lzy.okgo.adapter;

/** Stand-in for OkGo 2.x (not served by any registry): makes T (e.g. an Observable) out of a Call. */
public interface CallAdapter<T> {
    <R> T adapt(Call<R> call);
}
