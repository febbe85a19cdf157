package com.aliyun.apsaravideo.sophon.mqtt;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the project's MQTT module (com.aliyun.apsaravideo.sophon.mqtt, held by the project, not in the repo):
 * an app-wide bus of one MutableLiveData per key. Observers only get values set after they register (not the
 * last value), so a stale "login" or "KEY_STOP_SERVICE" does not reach a screen or the MQTT client opened later.
 */
public class LiveDataBus {

    private static final LiveDataBus INSTANCE = new LiveDataBus();
    private final Map<String, BusLiveData<Object>> bus = new HashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    public synchronized MutableLiveData<Object> with(String key) {
        BusLiveData<Object> data = bus.get(key);
        if (data == null) {
            data = new BusLiveData<>();
            bus.put(key, data);
        }
        return data;
    }

    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<T> with(String key, Class<T> type) {
        return (MutableLiveData<T>) (MutableLiveData<?>) with(key);
    }

    /** Drops every channel; later with() calls make fresh ones. */
    public synchronized void clear() {
        bus.clear();
    }

    private static class BusLiveData<T> extends MutableLiveData<T> {
        private int version;
        private final Map<Observer<T>, Observer<T>> wrappers = new HashMap<>();

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(LifecycleOwner owner, Observer<T> observer) {
            super.observe(owner, wrap(observer));
        }

        @Override
        public void observeForever(Observer<T> observer) {
            super.observeForever(wrap(observer));
        }

        @Override
        public void removeObserver(Observer<T> observer) {
            Observer<T> wrapper = wrappers.remove(observer);
            super.removeObserver(wrapper != null ? wrapper : observer);
        }

        private Observer<T> wrap(final Observer<T> observer) {
            final int since = version;
            Observer<T> wrapper = new Observer<T>() {
                @Override
                public void onChanged(T t) {
                    if (version > since) {
                        observer.onChanged(t);
                    }
                }
            };
            wrappers.put(observer, wrapper);
            return wrapper;
        }
    }
}
