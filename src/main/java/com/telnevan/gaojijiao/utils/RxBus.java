/*
 * One process-wide bus, obtained through getDefault(), wraps a single serialized PublishSubject.
 * post() pushes into it and toObservable() filters by type, so a subscriber sees only events
 * posted after it subscribed. Subscriptions registered with addSubscription are grouped per key,
 * and unSubscribe(key) cancels and drops the whole group.
 */
package com.telnevan.gaojijiao.utils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * Event bus on RxJava 1: post() reaches every subscriber of toObservable(eventClass).
 * Subscriptions can be kept per owner and released together with unSubscribe(owner).
 */
public class RxBus {
    /**
     * Volatile so that the double-checked lock in getDefault publishes a fully built instance.
     */
    private static volatile RxBus sDefault;
    /**
     * Serialized so that post() may be called from several threads at once.
     */
    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());
    private final Map<Object, CompositeSubscription> mSubscriptions = new HashMap<>();

    public static RxBus getDefault() {
        if (sDefault == null) {
            synchronized (RxBus.class) {
                if (sDefault == null) sDefault = new RxBus();
            }
        }
        return sDefault;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    /** Events of the given type (subclasses included). */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return mBus.ofType(eventType);
    }

    /**
     * Synchronized together with unSubscribe because the map is a plain HashMap; the first
     * subscription for a key creates its group.
     */
    public synchronized void addSubscription(Object key, Subscription subscription) {
        CompositeSubscription cs = mSubscriptions.get(key);
        if (cs == null) {
            cs = new CompositeSubscription();
            mSubscriptions.put(key, cs);
        }
        cs.add(subscription);
    }

    public synchronized void unSubscribe(Object key) {
        // Because the key is removed first, a later addSubscription with the same key starts a new
        // group rather than adding to a cancelled one.
        CompositeSubscription cs = mSubscriptions.remove(key);
        if (cs != null) cs.unsubscribe();
    }
}
