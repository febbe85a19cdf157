/*
 * Drives one answer's detail screen. Each action reads the answer id from the view, calls
 * AnswerDetailsModel with a listener, and sends the outcome back to the view as data, a toast or a
 * loading-state change. start requests the reply count and then the first page of replies;
 * loadReplyMore adds later pages. The presenter keeps no state beyond the model and view, and
 * onDestroy only forwards to the model.
 */
package com.telnevan.gaojijiao.presenter;

import com.telnevan.R;
import com.telnevan.gaojijiao.base.BaseBean;
import com.telnevan.gaojijiao.bean.qa.Reply;
import com.telnevan.gaojijiao.contract.AnswerDetailsContract;
import com.telnevan.gaojijiao.listener.LoadDataListener;
import com.telnevan.gaojijiao.listener.LoadObjectListener;
import com.telnevan.gaojijiao.model.AnswerDetailsModel;

import java.io.File;
import java.util.List;

import okhttp3.Response;

public class AnswerDetailsPresenter implements AnswerDetailsContract.Presenter {

    private AnswerDetailsModel mModel;
    private AnswerDetailsContract.View mView;

    public AnswerDetailsPresenter(AnswerDetailsContract.View view) {
        mModel = new AnswerDetailsModel();
        mView = view;
        // The view receives this presenter in the constructor, so it can call back as soon as the
        // presenter exists.
        mView.setPresenter(this);

    }

    @Override
    public void start() {
        refreshReplyCount();
        initReply();
    }

    @Override
    public void onDestroy() {
        mModel.onDestroy();
    }

    @Override
    public void onDownLoadFile(String url, String filePath) {
        mModel.onDownLoadFile(url, filePath, new LoadObjectListener<File>() {
            @Override
            public void onSuccess(File result, Object... objects) {
                mView.showToast("下载成功");
            }

            @Override
            public void onFail(Response response, Object... objects) {
                // The model may pass a failure reason as the first extra argument; without one the
                // toast shows the bare failure text.
                if (objects.length > 0) {
                    mView.showToast("下载失败 " + objects[0]);
                } else {
                    mView.showToast("下载失败 ");
                }
            }
        });
    }

    @Override
    public void initReply() {
        // showLoading is matched by closeLoading on success and on failure; the onLoadAll path
        // does not call closeLoading here.
        mView.showLoading();
        mModel.loadReply(mView.getAnswerId(), new LoadDataListener<Reply>() {
            @Override
            public void onSuccess(List<Reply> result) {
                mView.initReplyResult(result);
                mView.closeLoading();
            }

            @Override
            public void onFail(Response response) {
                mView.showToast(R.string.load_error_msg);
                mView.closeLoading();
            }

            @Override
            public void onLoadAll() {
                mView.onLoadReplyEmpty();
            }
        });
    }

    @Override
    public void loadReplyMore() {
        mView.showLoading();
        mModel.loadReplyMore(mView.getAnswerId(), new LoadDataListener<Reply>() {
            @Override
            public void onSuccess(List<Reply> result) {
                // Later pages go to addReplyData rather than initReplyResult.
                mView.addReplyData(result);
                mView.closeLoading();
            }

            @Override
            public void onFail(Response response) {
                mView.showToast(R.string.load_error_msg);
                mView.closeLoading();
            }

            @Override
            public void onLoadAll() {
                mView.onLoadReplyAll();
            }
        });
    }

    @Override
    public void deleteAnswer(String questionId) {
        // Deletion sends both the answer id and the given question id; success only notifies the
        // view, with no toast.
        mModel.deleteAnswer(mView.getAnswerId(), questionId, new LoadObjectListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result, Object... objects) {
                mView.deleteAnswerResult();
            }

            @Override
            public void onFail(Response response, Object... objects) {
                mView.showToast(R.string.load_error_msg);
            }
        });
    }

    @Override
    public void refreshReplyCount() {
        mModel.refreshReplyCount(mView.getAnswerId(), new LoadObjectListener<String>() {
            @Override
            public void onSuccess(String result, Object... objects) {
                // The count arrives as a String and is passed to the view unchanged.
                mView.refreshReplyCountResult(result);
            }

            @Override
            public void onFail(Response response, Object... objects) {
                mView.showToast(R.string.load_error_msg);
            }
        });
    }

    @Override
    public void setToGoodAnswer() {
        // Uses the current answer id; success shows the recommend toast and does not reload
        // anything.
        mModel.setToGoodAnswer(mView.getAnswerId(), new LoadObjectListener<String>() {
            @Override
            public void onSuccess(String result, Object... objects) {
                mView.showToast(R.string.recommend_success);
            }

            @Override
            public void onFail(Response response, Object... objects) {
                mView.showToast(R.string.load_error_msg);
            }
        });
    }

    @Override
    public void onDeleteReply(String reply_id) {
        mModel.onDeleteReply(reply_id, new LoadObjectListener<String>() {
            @Override
            public void onSuccess(String result, Object... objects) {
                mView.showToast(R.string.submit_success);
                // A successful delete shows the submit-success toast, then calls the view's
                // initReply rather than this presenter's.
                mView.initReply();
            }

            @Override
            public void onFail(Response response, Object... objects) {
                mView.showToast(R.string.load_error_msg);
            }
        });
    }
}
