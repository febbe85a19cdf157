package com.telnevan.gaojijiao.contract;

import com.telnevan.gaojijiao.base.BasePresenter;

/**
 * App update check.
 */
public class UpdateAppContract {

    public interface Presenter extends BasePresenter {
        /**
         * @param showUpToDate also tell the user when the app is already current
         */
        void start(boolean showUpToDate);
    }
}
