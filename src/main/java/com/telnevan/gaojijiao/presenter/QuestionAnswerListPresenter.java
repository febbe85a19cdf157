/*
 * Loads question-and-answer module data for a room in a fixed order. start first calls the model's
 * accredit with a URL taken from the view, and only a successful accredit triggers the first
 * refresh. Refresh replaces the view's content with a QAModule for the view's room code. Load-more
 * appends further QAModule pages until one arrives with no questions. onDestroy releases the
 * model.
 */
package com.telnevan.gaojijiao.presenter;

import com.telnevan.gaojijiao.bean.qa.QAModule;
import com.telnevan.gaojijiao.contract.QuestionAnswerContractList;
import com.telnevan.gaojijiao.listener.LoadObjectListener;
import com.telnevan.gaojijiao.model.QuestionAnswerListModel;

import okhttp3.Response;

public class QuestionAnswerListPresenter implements QuestionAnswerContractList.Presenter {

    private QuestionAnswerContractList.View mView;
    private QuestionAnswerListModel mModel;

    public QuestionAnswerListPresenter(QuestionAnswerContractList.View view) {
        mModel = new QuestionAnswerListModel();
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        accredit();
    }

    private void accredit() {
        // If accredit fails, start never reaches refreshData, and only a fixed toast is shown.
        mModel.accredit(mView.getAccreditUrl(), new LoadObjectListener<String>() {
            @Override
            public void onSuccess(String s, Object... ext) {
                refreshData();
            }

            @Override
            public void onFail(Response response, Object... ext) {
                mView.showToast("模块数据加载失败");
            }
        });
    }

    @Override
    public void refreshData() {
        mView.showLoading();

        mModel.refreshData(mView.getRoomCode(), new LoadObjectListener<QAModule>() {
            @Override
            public void onSuccess(QAModule qaModule, Object... ext) {

                mView.initView(qaModule);
                mView.closeLoading();
            }

            @Override
            public void onFail(Response response, Object... ext) {
                mView.closeLoading();

                // The toast uses ext[0] only when ext is non-null, non-empty and its first entry
                // is non-null, and otherwise shows a fixed message.
                if (ext != null && ext.length > 0 && ext[0] != null) {
                    mView.showToast(ext[0].toString());
                } else {
                    mView.showToast("模块数据加载失败");
                }
            }
        });


    }

    @Override
    public void onLoadMore() {

        mModel.loadMore(mView.getRoomCode(), new LoadObjectListener<QAModule>() {
            @Override
            public void onSuccess(QAModule qaModule, Object... ext) {
                // A page whose questions list is null or empty ends paging through onLoadAll
                // instead of being appended.
                if (qaModule.questions != null && !qaModule.questions.isEmpty()) {
                    mView.addData(qaModule);
                } else {
                    mView.onLoadAll();
                }
                mView.closeLoading();
            }

            @Override
            public void onFail(Response response, Object... ext) {
                mView.closeLoading();
            }
        });

    }

    @Override
    public void onDestroy() {
        mModel.onDestroy();
    }
}
