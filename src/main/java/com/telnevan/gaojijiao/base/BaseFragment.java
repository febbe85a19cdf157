/*
 * Base fragment that turns network error events from the RxBus into UI feedback and passes
 * loading-dialog calls to its host activity. A subclass calls setRxSubscription with its event
 * type and an optional status layout; a matching NetworkErrorEvent then shows that layout's error
 * state or a toast, and the subscription is dropped in onDestroyView.
 */
package com.telnevan.gaojijiao.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import com.telnevan.R;
import com.telnevan.gaojijiao.event.NetworkErrorEvent;
import com.telnevan.gaojijiao.utils.RxBus;
import com.telnevan.gaojijiao.utils.ToastUtils;
import com.telnevan.gaojijiao.view.MultiStatusLayout;
import com.orhanobut.logger.Logger;

import me.yokeyword.fragmentation.SupportFragment;

import rx.Subscription;

public class BaseFragment extends SupportFragment {

    protected Subscription rxSubscription;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    /**
     * @param eventType : 标识这个id设定的请求是否请求成功，改变UI
     * @param multi_status_layout : 多布局
     */
    public void setRxSubscription(String eventType, MultiStatusLayout multi_status_layout) {
        // Every NetworkErrorEvent closes the loading dialog, even one for another event type; the
        // try/catch keeps an exception in the handler from escaping the subscriber.
        rxSubscription = RxBus.getDefault().toObservable(NetworkErrorEvent.class).subscribe(event -> {
                try {

                    if(event.eventType.equals(eventType)) {
                        networkError(event, multi_status_layout);
                    }

                    //结束弹框
                    closeLoading();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unsubscribing together with the view stops events from reaching a status layout that
        // belonged to the destroyed view.
        if (rxSubscription != null && !rxSubscription.isUnsubscribed()) {
            rxSubscription.unsubscribe();
            rxSubscription = null;
        }

        closeLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void networkError(NetworkErrorEvent event, MultiStatusLayout multi_status_layout) {
        if (multi_status_layout != null) {
            multi_status_layout.showError();
        } else {
            showToast(R.string.load_error_msg);
        }
        // Logged at warn level, which the application's Logger setup with LogLevel.NONE does not
        // print.
        Logger.w("" + event.throwable.getMessage());
    }

    /**
     * @param msg 字符串资源 id 或任意内容
     */
    public void showToast(Object msg) {
        // An Integer is treated as a string resource id; anything else is shown through string
        // concatenation, so null appears as the text null.
        if (msg instanceof Integer) {
            ToastUtils.showToast((Integer)msg);
        } else {
            ToastUtils.showToast(msg + "");
        }
    }

    public void showLoading() {
        // Does nothing while detached; otherwise the host must be a BaseActivity, or the cast
        // throws.
        if (getActivity() != null) {
            ((BaseActivity)getActivity()).showLoadingDialog();
        }
    }

    public void closeLoading() {
        if (getActivity() != null) {
            ((BaseActivity)getActivity()).disMissLoadingDialog();
        }
    }

    protected void initToolbarMenu(Toolbar toolbar) {
    }
}
