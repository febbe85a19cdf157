/*
 * The presenter refreshes or pages messages, marks all as read for a class id and fetches the
 * unread count. The view gets the first page through init and later pages through addData, and
 * shows or hides the mark-read menu.
 */
package com.telnevan.gaojijiao.contract;

import com.telnevan.gaojijiao.base.BasePresenter;
import com.telnevan.gaojijiao.base.BaseView;
import com.telnevan.gaojijiao.bean.MessageBean;

import java.util.List;

/**
 * Notification list: paged messages, the unread count and marking all as read.
 */
public class MessageListContract {

    public interface Presenter extends BasePresenter {
        void onRefreshData();

        void onLoadMore();

        /**
         * Takes the same clid as onLoadMessage.
         */
        void onSetAllRead(String clid);

        void onLoadMessage(String clid);
    }

    public interface View extends BaseView<Presenter> {
        void showLoading();

        void closeLoading();

        /**
         * No further page exists.
         */
        void onLoadAll();

        void addData(List<MessageBean> messageBeans);

        void init(List<MessageBean> messageBeans);

        /**
         * Paired with hiddenReadMenu.
         */
        void showReadMenu();

        void hiddenReadMenu();

        void showToast(Object msg);
    }
}
