/*
 * Loads the exam record list for an exam code through an RxJava Observable from
 * ExamRecordListModel and shows it in ExamRecordContract.View. The subscription is held by
 * BasePresenterHelp, so onDestroy cancels it along with the model's own teardown.
 */
package com.telnevan.exam_gk.presenter;

import com.telnevan.exam_gk.bean.ExamRecord;
import com.telnevan.exam_gk.contract.ExamRecordContract;
import com.telnevan.exam_gk.model.ExamRecordListModel;
import com.telnevan.gaojijiao.utils.NetUtils;
import com.telnevan.gaojijiao.utils.ToastUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class ExamRecordListPresenter extends BasePresenterHelp implements  ExamRecordContract.Presenter{
    @Override
    public void start() {

    }

    private ExamRecordContract.View mView;
    private ExamRecordListModel mModel;

    public ExamRecordListPresenter(ExamRecordContract.View view) {
        super();
        this.mView = view;
        this.mView.setPresenter(this);
        mModel = new ExamRecordListModel();
    }

    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        // The model is torn down before the inherited composite unsubscribes any pending request.
        super.onDestroy();
    }

    @Override
    public void loadRecordList(String examCode) {
        // When offline, a toast is shown and the method returns before any loading indicator
        // appears.
        if (!NetUtils.isConnected()) {
            ToastUtils.showToast("网络连接失败，请连接网络");
            return;
        }
        Observable<ExamRecord> call = mModel.loadRecordList(examCode);
        // doOnSubscribe runs when subscribe is called, so the indicator shows as the request
        // starts.
        Subscription subscription = call.doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showLoading();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ExamRecord>() {
            @Override
            public void call(ExamRecord examRecord) {
                mView.closeLoading();
                if (examRecord.success) {
                    // A successful response with null or no data goes to onLoadEmpty instead of
                    // initView. An unsuccessful one shows the server's message.
                    if (examRecord.data == null || examRecord.data.isEmpty()) {
                        mView.onLoadEmpty();
                        return;
                    }
                    mView.initView(examRecord);
                } else {
                    ToastUtils.showToast(examRecord.message);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (!(throwable instanceof IllegalStateException)) {
                    throwable.printStackTrace();
                }
                // Errors only close the indicator; no message reaches the user.
                mView.closeLoading();
            }
        });
        addCompositeSubscription(subscription);
    }
}
