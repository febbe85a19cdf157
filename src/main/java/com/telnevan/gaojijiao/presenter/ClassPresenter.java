/*
 * Drives the class list screen. It subscribes to RxJava Observables from ClassModel and
 * MessageListModel, moves results onto the Android main thread and passes them to the view. Every
 * subscription goes into one CompositeSubscription so onDestroy can cancel them all, after which
 * mView is null; the data, message and score callbacks check mView first for that reason. Errors
 * from the class/semester and class data loads are posted on RxBus as a NetworkErrorEvent tagged
 * "ClassListFragment", while score refresh errors become a toast.
 */
package com.telnevan.gaojijiao.presenter;

import com.telnevan.gaojijiao.bean.ClassData;
import com.telnevan.gaojijiao.contract.ClassCourseContract;
import com.telnevan.gaojijiao.event.NetworkErrorEvent;
import com.telnevan.gaojijiao.model.ClassModel;
import com.telnevan.gaojijiao.model.MessageListModel;
import com.telnevan.gaojijiao.utils.RxBus;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class ClassPresenter implements ClassCourseContract.Presenter {
    private ClassModel mModel;
    private ClassCourseContract.View mView;
    private CompositeSubscription mCompositeSubscription;

    public ClassPresenter(ClassCourseContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mModel = new ClassModel();
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void start() {
    }

    @Override
    public void onDestroy() {
        mModel.onDestroy();
        // The composite is unsubscribed and dropped only if still active; mView is cleared either
        // way, so later callbacks that check it do nothing.
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
        mView = null;
    }

    @Override
    public void onLoadClassAndSemester() {
        Subscription subClassAndSemester = mModel.getClassSemester()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(classAndSemester -> {
                    if (classAndSemester != null) {
                        mView.resultLoadClassAndSemester(classAndSemester);
                    }
                }, throwable -> {
                    // IllegalStateExceptions skip the stack trace; every error still closes
                    // loading and posts the event.
                    if (!(throwable instanceof IllegalStateException)) {
                        throwable.printStackTrace();
                    }
                    mView.closeLoading();
                    RxBus.getDefault().post(new NetworkErrorEvent(throwable, "ClassListFragment"));
                });
        mCompositeSubscription.add(subClassAndSemester);
    }

    @Override
    public void onLoadData(String classId, String semesterId) {
        Observable<List<ClassData>> call = mModel.getClassData(classId, semesterId);
        Subscription subscription = call
                .doOnSubscribe(() -> {
                    mView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((List<ClassData> classDatas) -> {
                    if (mView != null) {
                        mView.closeLoading();
                        // A null or empty list counts as empty and shows the empty state instead
                        // of data.
                        if (classDatas != null && !classDatas.isEmpty()) {
                            mView.resultLoadData(classDatas);
                        } else {
                            mView.onLoadEmpty();
                        }
                    }
                }, throwable -> {
                    if (!(throwable instanceof IllegalStateException)) {
                        throwable.printStackTrace();
                    }
                    if (mView != null) {
                        // This error path does not close loading itself; it only posts the event.
                        RxBus.getDefault().post(new NetworkErrorEvent(throwable, "ClassListFragment"));
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onLoadMessage(String clid) {
        // A new MessageListModel is made per call and not kept, so onDestroy never calls its
        // onDestroy; only its subscription is tracked.
        MessageListModel mMessageModel = new MessageListModel();
        Subscription subscription = mMessageModel.getMessageNum(clid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageNum -> {
                    if (mView != null && messageNum != null) {
                        // Only the WDCount field of the result reaches the view.
                        mView.showMessageNum(messageNum.WDCount);
                    }
                }, throwable -> {
                    if (mView != null && !(throwable instanceof IllegalStateException)) {
                        throwable.printStackTrace();
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onRefreshScore(String tcid, String classId, int position) {
        // Loading is shown right away, before subscribing, unlike onLoadData, where it waits for
        // the subscription to start.
        mView.showLoading();
        Subscription subscription = mModel.onRefreshScore(tcid, classId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(courseScore -> {
                    if (mView != null) {
                        mView.closeLoading();
                        mView.updateRefreshItemScoreState();
                        // position tells the view which list item receives the new totalScore; no
                        // score object (-1) changes no item.
                        mView.refreshScore(courseScore == null ? -1 : courseScore.totalScore, position);
                    }
                }, throwable -> {
                    if (mView != null) {
                        if (!(throwable instanceof IllegalStateException)) {
                            throwable.printStackTrace();
                        }
                        // Both paths call updateRefreshItemScoreState and closeLoading; failure
                        // also toasts the throwable's message, which may be null.
                        mView.updateRefreshItemScoreState();
                        mView.closeLoading();
                        mView.showToast(throwable.getMessage());
                    }
                });
        mCompositeSubscription.add(subscription);
    }


}
