package com.lzy.okrx;

import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Stand-in for okrx 0.1.x (OkGo's RxJava 1 adapter, not served by any registry): each subscription
 * sends the request on Schedulers.io() and emits the converter's value (for any HTTP status), or
 * onError; unsubscribing cancels the request.
 */
public class RxAdapter<T> implements CallAdapter<Observable<T>> {

    public static <T> RxAdapter<T> create() {
        return new RxAdapter<>();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R> Observable<T> adapt(final Call<R> call) {
        return Observable.<T>create(subscriber -> {
            Call<R> running = call.clone();
            subscriber.add(Subscriptions.create(running::cancel));
            T value;
            try {
                value = (T) running.execute();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                if (!subscriber.isUnsubscribed()) subscriber.onError(e);
                return;
            }
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(value);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }
}
