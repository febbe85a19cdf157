/*
 * Logs a user in through the Observable that LoginModel returns. On success it stores the name,
 * password and returned token in shared preferences, then tells the view. Loading shows at
 * subscription time and results arrive on the Android main thread. The subscription is kept in a
 * CompositeSubscription, which onDestroy unsubscribes and clears after releasing the model.
 */
package com.telnevan.gaojijiao.presenter;

import android.text.TextUtils;

import com.telnevan.gaojijiao.bean.LoginInfo;
import com.telnevan.gaojijiao.contract.LoginContract;
import com.telnevan.gaojijiao.model.LoginModel;
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class LoginPresenter implements LoginContract.Presenter {

    private LoginContract.View mView;
    private LoginModel mModel;
    private CompositeSubscription mCompositeSubscription;

    public LoginPresenter(LoginContract.View viewListener) {
        mModel = new LoginModel();
        mView = viewListener;
        mView.setPresenter(this);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        mModel.onDestroy();

        // The null check covers a repeated onDestroy, since the field is cleared after the first
        // one.
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }


    @Override
    public void onLogin(final String name, final String password) {

        Observable<LoginInfo> call = mModel.onLogin(name, password);
        // doOnSubscribe shows the loading indicator at subscription time, before the model's work
        // is delivered.
        Subscription subscription = call.doOnSubscribe(() -> mView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginInfo -> {
                    mView.closeLoading();
                    // 登陆成功后，保存用户账号密码
                    GaoJiJaoSharedPreferences.saveValue("user_name", name);
                    GaoJiJaoSharedPreferences.saveValue("pass_word", password);
                    // 登陆成功，保存用户token
                    GaoJiJaoSharedPreferences.saveValue("token", loginInfo.token);
                    mView.loginOK();
                }, throwable -> {
                    // An IllegalStateException still gets loading closed and a toast below; only
                    // its stack trace is not printed.
                    if (!(throwable instanceof IllegalStateException)) {
                        throwable.printStackTrace();
                    }
                    mView.closeLoading();
                    // The throwable's message is shown when it has text, and otherwise a fixed
                    // login failure message is used.
                    if (!TextUtils.isEmpty(throwable.getMessage())) {
                        mView.showToast(throwable.getMessage());
                    } else {
                        mView.showToast("登录失败,请检查");
                    }
                });
        // Keeping the subscription lets onDestroy cancel a login still in flight, so its callbacks
        // stop reaching the view.
        mCompositeSubscription.add(subscription);
    }


}
