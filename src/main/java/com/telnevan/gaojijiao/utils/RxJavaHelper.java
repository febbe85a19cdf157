package com.telnevan.gaojijiao.utils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A Subscriber that hands onNext/onError to _onNext/_onError, plus the io → main thread
 * transformer.
 */
public abstract class RxJavaHelper<T> extends Subscriber<T> {

    /** Subscribes on the io scheduler and delivers on the main thread. */
    public static <T> Observable.Transformer<T, T> io_main() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public abstract void _onNext(T t);

    public abstract void _onError(Throwable throwable);

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        _onError(e);
    }

    @Override
    public void onCompleted() {
    }
}
