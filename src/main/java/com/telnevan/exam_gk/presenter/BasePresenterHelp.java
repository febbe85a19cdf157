/*
 * Base class for presenters that keeps their RxJava subscriptions in one CompositeSubscription and
 * builds a shared error handler for requests. Subclasses pass each subscription to
 * addCompositeSubscription and call onDestroy when the screen ends. The error action reports
 * failures to a BaseView and can post a NetworkErrorEvent on RxBus.
 */
package com.telnevan.exam_gk.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.telnevan.R;
import com.telnevan.exam_gk.contract.BaseView;
import com.telnevan.gaojijiao.event.NetworkErrorEvent;
import com.telnevan.gaojijiao.utils.RxBus;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class BasePresenterHelp {
    public BasePresenterHelp() {
        super();
    }

    /**
     * 保存所有的Rx订阅
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * 取消所有订阅
     */
    protected void onDestroy() {
        // Unsubscribing the composite cancels every request added to it. Setting the field to null
        // then marks the helper as destroyed.
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }

    protected void addCompositeSubscription(Subscription subscription) {
        // After onDestroy the composite is null, so a subscription added later is unsubscribed at
        // once instead of being left running.
        if (mCompositeSubscription != null && subscription != null) {
            mCompositeSubscription.add(subscription);
        } else {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    @NonNull
    protected Action1<Throwable> requestError(BaseView baseView) {
        return requestError(baseView, null);
    }

    @NonNull
    protected Action1<Throwable> requestError(BaseView baseView, String errorBus) {
        return requestError(baseView, errorBus, null);
    }

    /**
     * 请求后台错误
     *
     * @param baseView
     * @param errorBus 如需显示页面错误设置RxBus register
     * @return
     */
    @NonNull
    protected Action1<Throwable> requestError(BaseView baseView, String errorBus, ErrorCallback callback) {
        // The callback runs first, before any view work, and it runs even when baseView is null.
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (callback != null) {
                    callback.onError();
                }
                // IllegalStateException is not printed; every other error's stack trace is
                // printed.
                if (!(throwable instanceof IllegalStateException)) {
                    throwable.printStackTrace();
                }
                if (baseView != null) {
                    baseView.closeLoading();
                    // The throwable's own message is preferred. A null or empty message falls back
                    // to the load_error_msg string resource.
                    if (!TextUtils.isEmpty(throwable.getMessage())) {
                        baseView.showToast(throwable.getMessage());
                    } else {
                        baseView.showToast(R.string.load_error_msg);
                    }
                    // The event is built from the throwable and the errorBus value, and it is
                    // posted only when baseView is non-null.
                    if (errorBus != null) {
                        RxBus.getDefault().post(new NetworkErrorEvent(throwable, errorBus));
                    }
                }
            }
        };
    }

    public interface ErrorCallback {
        void onError();
    }
}
