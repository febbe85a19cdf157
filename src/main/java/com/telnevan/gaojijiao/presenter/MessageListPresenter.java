/*
 * Loads a class's messages page by page through MessageListModel and drives a refreshable,
 * load-more list view. It also controls a menu for marking messages read. Each request is an
 * Observable observed on the Android main thread, and its subscription goes into one
 * CompositeSubscription that onDestroy unsubscribes and clears. Refresh replaces the list and
 * marks the end of the data when a page comes back short, while load-more appends until an empty
 * page arrives. Marking all as read triggers a refresh, and the unread count decides whether the
 * read menu shows.
 */
package com.telnevan.gaojijiao.presenter;

import com.telnevan.gaojijiao.contract.MessageListContract;
import com.telnevan.gaojijiao.model.MessageListModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class MessageListPresenter implements MessageListContract.Presenter {

    private MessageListContract.View mView;
    private MessageListModel mModel;


    private CompositeSubscription mCompositeSubscription;

    /**
     * The class id is fixed per presenter by giving it to the model, so the paging calls below
     * take no id.
     */
    public MessageListPresenter(MessageListContract.View view, String classId) {
        mView = view;
        mView.setPresenter(this);
        mModel = new MessageListModel(classId);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onRefreshData() {

        // The page size used below is read from the model's pageCount.
        Subscription subscription = mModel.refreshData().observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {

            if (list != null && list.size() > 0) {
                mView.init(list);
                // A non-empty page smaller than pageCount means there are no more pages. For
                // example, with a pageCount of 10, a refresh returning 7 items fills the list and
                // also marks it fully loaded, while 10 items leaves load-more open.
                if (list.size() > 0 && list.size() < mModel.pageCount) {
                    mView.onLoadAll();
                }
            } else {
                // A null or empty first page is treated as having nothing more to load.
                mView.onLoadAll();
            }

            mView.closeLoading();
        }, throwable -> {

            if (!(throwable instanceof IllegalStateException)) {
                throwable.printStackTrace();
            }

            mView.closeLoading();
            // Unlike load-more errors, refresh errors also mark the list as fully loaded.
            mView.onLoadAll();
        });

        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onLoadMore() {
        Subscription subscription = mModel.loadMore().observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            if (list != null && list.size() != 0) {
                mView.addData(list);
            } else {
                mView.onLoadAll();
            }
            mView.closeLoading();
        }, throwable -> {

            if (!(throwable instanceof IllegalStateException)) {
                throwable.printStackTrace();
            }

            mView.closeLoading();
        });

        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onSetAllRead(String clid) {
        Subscription subscription = mModel.setMessageRead(clid, "").observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            // Success refreshes the list and hides the read menu. A failed result with a bean
            // shows that bean's message, and a null bean does nothing.
            if (bean != null && bean.success) {
                onRefreshData();
                mView.hiddenReadMenu();
            } else if (bean != null) {
                mView.showToast(bean.message);
            }
        }, throwable -> {
            if (!(throwable instanceof IllegalStateException)) {
                throwable.printStackTrace();
            }

            mView.closeLoading();
        });

        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onLoadMessage(String clid) {
        // The count comes from a separate MessageListModel built with no class id rather than from
        // mModel, and the clid argument selects the class.
        Subscription subscription = new MessageListModel().getMessageNum(clid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageNum -> {
                    if (messageNum != null) {

                        // A WDCount above zero shows the read menu and zero or less hides it,
                        // while a null result leaves the menu unchanged.
                        if (messageNum.WDCount > 0) {
                            mView.showReadMenu();
                        } else {
                            mView.hiddenReadMenu();
                        }
                    }
                }, throwable -> {
                    if (!(throwable instanceof IllegalStateException)) {
                        throwable.printStackTrace();
                    }
                });

        mCompositeSubscription.add(subscription);
    }


    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }


}
