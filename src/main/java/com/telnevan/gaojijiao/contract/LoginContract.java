/*
 * Pairs a login presenter, which takes a username and password, with a view. The view shows
 * loading and toasts and is told loginOK, or loginError with the LoginInfo.
 */
package com.telnevan.gaojijiao.contract;

import com.telnevan.gaojijiao.base.BasePresenter;
import com.telnevan.gaojijiao.base.BaseView;
import com.telnevan.gaojijiao.bean.LoginInfo;

public class LoginContract {
    public interface Presenter extends BasePresenter {
        void onLogin(String username, String password);
    }

    public interface View extends BaseView<Presenter> {

        void loginOK();

        void loginError(LoginInfo login);

        void showLoading();
        void closeLoading();

        void showToast(Object msg);
    }
}
