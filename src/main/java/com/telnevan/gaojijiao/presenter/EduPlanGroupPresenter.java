/*
 * Loads the teaching-plan groups of one class into a list. The constructor registers this
 * presenter with the view and creates the model and a subscription set. initRecycleView must run
 * first, because onLoadData clears the adapter it creates. Results are handled on the main thread:
 * they fill the adapter and are handed to the view as well. Errors close loading and post a
 * NetworkErrorEvent on the RxBus. onDestroy cancels outstanding loads and drops the adapter.
 */
package com.telnevan.gaojijiao.presenter;

import android.support.v7.widget.LinearLayoutManager;

import com.telnevan.gaojijiao.adapter.EduPlanGroupAdapter;
import com.telnevan.gaojijiao.contract.EduPlanGroupContract;
import com.telnevan.gaojijiao.event.NetworkErrorEvent;
import com.telnevan.gaojijiao.model.EduPlanGroupModel;
import com.telnevan.gaojijiao.utils.RxBus;
import com.telnevan.gaojijiao.view.LoadMoreRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 教学计划各科组
 */
public class EduPlanGroupPresenter implements EduPlanGroupContract.Presenter {
    private EduPlanGroupModel mModel;
    private EduPlanGroupContract.View mView;
    private EduPlanGroupAdapter mEduPlanGroupAdapter;

    /**
     * Collects load subscriptions so they can be cancelled together. It is null after onDestroy.
     */
    private CompositeSubscription mCompositeSubscription;

    public EduPlanGroupPresenter(EduPlanGroupContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mModel = new EduPlanGroupModel();
        mCompositeSubscription = new CompositeSubscription();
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
        if (mEduPlanGroupAdapter != null) {
            mEduPlanGroupAdapter = null;
        }
    }

    @Override
    public void initRecycleView(LoadMoreRecyclerView recyclerView) {
        mEduPlanGroupAdapter = new EduPlanGroupAdapter(recyclerView.getContext());
        // Only the position is passed to the view, so the view has to resolve the item itself.
        mEduPlanGroupAdapter.setOnItemClickListener(((position, view, holder) -> mView.onItemClick(position)));
        recyclerView.setAdapter(mEduPlanGroupAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    @Override
    public void onLoadData(int classId) {
        // Emptying the adapter before the request means a null result ends in onLoadEmpty.
        mEduPlanGroupAdapter.clear();

        // Results and errors are delivered on the main thread so the adapter and view can be
        // updated directly.
        Subscription subscription = mModel.onLoadEduPlanData(classId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eduPlanGroups -> {
                    if (eduPlanGroups != null) {
                        // 设置教学计划各科组列表内容
                        mEduPlanGroupAdapter.setData(eduPlanGroups);
                        // Besides filling the adapter, the whole list goes to the view through
                        // resultOnLoadData.
                        mView.resultOnLoadData(eduPlanGroups);
                    } else if (mEduPlanGroupAdapter == null || mEduPlanGroupAdapter.getDatas() == null || mEduPlanGroupAdapter.getDatas().isEmpty()) {
                        mView.onLoadEmpty();
                    }
                }, throwable -> {
                    // IllegalStateException is the one error type not printed; loading is still
                    // closed and the event posted.
                    if (!(throwable instanceof IllegalStateException))
                        throwable.printStackTrace();
                    // 数据加载异常处理
                    mView.closeLoading();
                    RxBus.getDefault().post(new NetworkErrorEvent(throwable, "EduPlanGroupFragment"));
                });

        // Registered so that onDestroy can cancel it.
        mCompositeSubscription.add(subscription);

    }
}
