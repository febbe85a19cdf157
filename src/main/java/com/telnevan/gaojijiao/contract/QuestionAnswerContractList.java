/*
 * The presenter refreshes or pages a room's questions. The view gets the first page through
 * initView and later pages through addData, signals the end with onLoadAll, and supplies the room
 * code and access URL.
 */
package com.telnevan.gaojijiao.contract;

import com.telnevan.gaojijiao.base.BasePresenter;
import com.telnevan.gaojijiao.base.BaseView;
import com.telnevan.gaojijiao.bean.qa.QAModule;

/**
 * The question list of a Q&A room.
 */
public class QuestionAnswerContractList {

    public interface Presenter extends BasePresenter {
        void refreshData();

        void onLoadMore();
    }

    public interface View extends BaseView<Presenter> {
        void initView(QAModule qaModule);

        void addData(QAModule data);

        void onLoadAll();

        /**
         * Read from the view rather than passed to the presenter.
         */
        String getRoomCode();

        String getAccreditUrl();

        void showLoading();

        void closeLoading();

        void showToast(Object msg);
    }
}
