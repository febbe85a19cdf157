package com.telnevan.gaojijiao.base;

/**
 * View side of every contract; the presenter hands itself over in its constructor.
 */
public interface BaseView<P> {

    void setPresenter(P presenter);
}
