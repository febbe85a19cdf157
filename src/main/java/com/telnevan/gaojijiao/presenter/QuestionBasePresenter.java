/*
 * Connects a QuestionContract.View to a CommonQuestionModel. The constructor registers this
 * presenter with the view, and start loads the question whose id the view supplies. Each action
 * passes a listener to the model; success becomes a view call and failure a toast. Only the load
 * success path checks the destroyed flag.
 */
package com.telnevan.gaojijiao.presenter;

import com.telnevan.R;
import com.telnevan.gaojijiao.base.BaseBean;
import com.telnevan.gaojijiao.bean.qa.CommonQuestion;
import com.telnevan.gaojijiao.contract.QuestionContract;
import com.telnevan.gaojijiao.listener.LoadObjectListener;
import com.telnevan.gaojijiao.model.CommonQuestionModel;

import java.io.File;

import okhttp3.Response;

/**
 * What every question screen does: load the question, delete it, download an attachment.
 */
public abstract class QuestionBasePresenter implements QuestionContract.Presenter {

    protected CommonQuestionModel mModel;
    private QuestionContract.View mView;
    /** Set once the screen is gone: a question that arrives later has no view to fill. */
    private boolean mDestroyed;

    public QuestionBasePresenter(QuestionContract.View view) {
        mModel = new CommonQuestionModel();
        mView = view;
        // The view gets this presenter while the constructor is still running, so any subclass
        // fields are not yet set when setPresenter runs.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        initQuestion();
    }

    @Override
    public void initQuestion() {
        mModel.loadQuestionData(mView.getQuestionId(), new LoadObjectListener<CommonQuestion>() {
            @Override
            public void onSuccess(CommonQuestion commonQuestion, Object... objects) {
                if (!mDestroyed) mView.initView(commonQuestion);
            }

            @Override
            public void onFail(Response response, Object... objects) {
                mView.showToast(R.string.load_error_msg);
            }
        });
    }

    @Override
    public void deleteQuestion(String questionId, String roomId, boolean isAdmin) {
        mModel.deleteQuestion(questionId, roomId, isAdmin, new LoadObjectListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean, Object... objects) {
                mView.deleteQuestionResult();
            }

            @Override
            public void onFail(Response response, Object... objects) {
                mView.showToast(R.string.load_error_msg);
            }
        });
    }

    @Override
    public void onDownLoadFile(String url, String savePath) {
        mModel.onDownLoadFile(url, savePath, new LoadObjectListener<File>() {
            @Override
            public void onSuccess(File file, Object... objects) {
                mView.showToast("下载成功 " + file.getPath());
            }

            @Override
            public void onFail(Response response, Object... objects) {
                // objects[0] is the first extra value the model supplies on failure; with none,
                // only the prefix is shown.
                mView.showToast("下载失败 " + (objects.length > 0 ? objects[0] : ""));
            }
        });
    }

    @Override
    public void onDestroy() {
        mDestroyed = true;
        // The flag is set before the model is told to stop, so a question that arrives during this
        // call is dropped.
        mModel.onDestroy();
    }
}
