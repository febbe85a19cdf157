package com.telnevan.gaojijiao.base;

/**
 * Presenter side of every contract.
 */
public interface BasePresenter {

    void start();

    /**
     * Releases subscriptions and pending requests.
     */
    void onDestroy();
}
