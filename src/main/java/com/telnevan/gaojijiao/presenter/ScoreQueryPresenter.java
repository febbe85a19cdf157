/*
 * Owns the score-query list. It builds an adapter on the view's recycler view, then fills it from
 * TermQueryModel for a chosen range and semester. initRecycleView has to run before onLoadData,
 * because loading calls clear and setData on mScoreQueryAdapter directly. Tapping an item sends
 * that row's data back to the view. Each load is an Observable observed on the main thread and
 * kept in a CompositeSubscription, which onDestroy unsubscribes before dropping the adapter.
 */
package com.telnevan.gaojijiao.presenter;

import android.support.v7.widget.LinearLayoutManager;

import com.telnevan.gaojijiao.adapter.ScoreQueryAdapter;
import com.telnevan.gaojijiao.contract.TermQueryBaseContract;
import com.telnevan.gaojijiao.event.NetworkErrorEvent;
import com.telnevan.gaojijiao.model.TermQueryModel;
import com.telnevan.gaojijiao.utils.RxBus;
import com.telnevan.gaojijiao.view.LoadMoreRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class ScoreQueryPresenter implements TermQueryBaseContract.Presenter {


    private TermQueryBaseContract.View mView;
    private TermQueryModel mModel;
    private CompositeSubscription mCompositeSubscription;
    private ScoreQueryAdapter mScoreQueryAdapter;


    public ScoreQueryPresenter(TermQueryBaseContract.View scoreQueryView) {
        mView = scoreQueryView;
        mView.setPresenter(this);
        mModel = new TermQueryModel();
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
        if (mScoreQueryAdapter != null) {
            mScoreQueryAdapter = null;
        }
    }

    @Override
    public void initRecycleView(LoadMoreRecyclerView recyclerView) {
        mScoreQueryAdapter = new ScoreQueryAdapter(recyclerView.getContext());
        // The click listener looks up the row by position at tap time, so after a reload it
        // reports the adapter's current data.
        mScoreQueryAdapter.setOnItemClickListener((position, holder, mHolder) -> {
            mView.onItemClick(mScoreQueryAdapter.getItemData(position));
        });
        recyclerView.setAdapter(mScoreQueryAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    @Override
    public void onLoadData(int rangeId, int semesterId) {

        // The adapter is emptied before the request is made, so the old scores are gone even if
        // the load then fails.
        mScoreQueryAdapter.clear();

        Subscription subscription = mModel.onLoadScoreQueryData(rangeId, semesterId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // A non-null list, even an empty one, replaces the data and shows the content
                    // view, and only a null list can lead to the empty state.
                    if (list != null) {
                        mScoreQueryAdapter.setData(list);
                        mView.showContentView();
                    } else {
                        //没有数据，显示空数据
                        if (mScoreQueryAdapter == null || mScoreQueryAdapter.getDatas() == null || mScoreQueryAdapter.getDatas().isEmpty()) {
                            // The empty view appears only when the adapter holds no data, which
                            // after the clear above is the case unless data was set in between.
                            mView.onLoadEmpty();
                        }
                    }
                }, throwable -> {

                    if (!(throwable instanceof IllegalStateException)) {
                        throwable.printStackTrace();
                    }

                    mView.closeLoading();
                    // The error is also posted on RxBus as a NetworkErrorEvent tagged with the
                    // string ScoreQueryFragment, so subscribers on the bus can react to it.
                    RxBus.getDefault().post(new NetworkErrorEvent(throwable, "ScoreQueryFragment"));

                });

        mCompositeSubscription.add(subscription);
    }


}
