/*
 * Loads one class's timetable for one term and shows it in a list. The constructor registers this
 * presenter with the view and creates the model and a subscription set. initRecycleView must run
 * before onLoadData, because onLoadData clears the adapter that initRecycleView builds. Results
 * arrive on the main thread, fill the adapter and show the content. Errors close loading and post
 * a NetworkErrorEvent on the RxBus. onDestroy cancels pending loads and drops the adapter.
 */
package com.telnevan.gaojijiao.presenter;

import android.support.v7.widget.LinearLayoutManager;

import com.telnevan.gaojijiao.adapter.ClassScheduleAdapter;
import com.telnevan.gaojijiao.contract.TermQueryBaseContract;
import com.telnevan.gaojijiao.event.NetworkErrorEvent;
import com.telnevan.gaojijiao.model.TermQueryModel;
import com.telnevan.gaojijiao.utils.RxBus;
import com.telnevan.gaojijiao.view.LoadMoreRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 课表的课程列表Presenter
 */
public class ClassSchedulePresenter implements TermQueryBaseContract.Presenter {
    private TermQueryModel mModel;
    private TermQueryBaseContract.View mView;
    private ClassScheduleAdapter mClassScheduleAdapter;

    /**
     * Holds every load subscription so that onDestroy can cancel them together. onDestroy sets it
     * to null, so loads can only be started before onDestroy.
     */
    private CompositeSubscription mCompositeSubscription;

    public ClassSchedulePresenter(TermQueryBaseContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mModel = new TermQueryModel();
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Because of the null check, a second onDestroy call does nothing.
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
        if (mClassScheduleAdapter != null) {
            mClassScheduleAdapter = null;
        }
    }

    @Override
    public void initRecycleView(LoadMoreRecyclerView recyclerView) {
        mClassScheduleAdapter = new ClassScheduleAdapter(recyclerView.getContext());
        // The item is looked up by position when the click happens, so the view receives whatever
        // data the adapter holds at that moment.
        mClassScheduleAdapter.setOnItemClickListener(((position, view, holder) -> mView.onItemClick(mClassScheduleAdapter.getItemData(position))));
        recyclerView.setAdapter(mClassScheduleAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    @Override
    public void onLoadData(int classId, int term) {
        // Clearing first means a null result finds an empty adapter and so leads to onLoadEmpty.
        mClassScheduleAdapter.clear();

        // observeOn moves both the result and the error callbacks to the main thread, where the
        // adapter and the view are touched.
        Subscription subscription = mModel.onLoadClassScheduleData(classId, term)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(classSchedules -> {
                    // A null result counts as empty only when the adapter has no items, and the
                    // clear at the start of the load usually guarantees that.
                    if (classSchedules != null) {
                        // 设置课表内容
                        mClassScheduleAdapter.setData(classSchedules);
                        mView.showContentView();
                    } else if (mClassScheduleAdapter == null || mClassScheduleAdapter.getDatas() == null || mClassScheduleAdapter.getDatas().isEmpty()) {
                        mView.onLoadEmpty();
                    }
                }, throwable -> {
                    // An IllegalStateException is not printed, but every error still closes
                    // loading and posts the event.
                    if (!(throwable instanceof IllegalStateException))
                        throwable.printStackTrace();
                    // 数据加载异常处理
                    mView.closeLoading();
                    // The tag string travels with the throwable to whoever subscribes to
                    // NetworkErrorEvent.
                    RxBus.getDefault().post(new NetworkErrorEvent(throwable, "ClassScheduleFragment"));
                });

        mCompositeSubscription.add(subscription);
    }
}
