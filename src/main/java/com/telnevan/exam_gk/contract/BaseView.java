package com.telnevan.exam_gk.contract;

/**
 * View side of the exam contracts; the presenter hands itself over in its constructor.
 */
public interface BaseView<T> {

    void setPresenter(T presenter);

    void showLoading();

    void closeLoading();

    void showToast(String msg);

    /** A string resource id (Integer) or any text. */
    void showToast(Object msg);
}
