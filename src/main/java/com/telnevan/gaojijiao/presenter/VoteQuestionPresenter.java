/*
 * Sends a vote choice, or a request for a choice's voter list, for the view's current question
 * through the inherited mModel, then reports the result back to the view. Votes show a loading
 * indicator that is closed on both success and failure; voter loads show none.
 */
package com.telnevan.gaojijiao.presenter;

import com.telnevan.R;
import com.telnevan.gaojijiao.base.BaseBean;
import com.telnevan.gaojijiao.bean.qa.VoteUserInfo;
import com.telnevan.gaojijiao.contract.QuestionContract;
import com.telnevan.gaojijiao.listener.LoadObjectListener;

import okhttp3.Response;

public class VoteQuestionPresenter extends QuestionBasePresenter implements QuestionContract.VotePresenter {

    private QuestionContract.VoteView mView;

    public VoteQuestionPresenter(QuestionContract.VoteView view) {
        super(view);
        this.mView = view;
        // Registers itself with the view during construction, so the view can call back into this
        // presenter straight away.
        mView.setPresenter(this);
    }

    @Override
    public void submitVote(String choice) {
        mView.showLoading();
        // The question id is read from the view at call time rather than stored here.
        mModel.submitVote(mView.getQuestionId(), choice, new LoadObjectListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean vote, Object... args) {
                //提交成功
                mView.submitVoteResult();
                mView.closeLoading();
            }

            @Override
            public void onFail(Response response, Object... args) {
                mView.showToast(R.string.no_submit_success);
                // After the generic failure toast, the first extra argument, if any, is shown as a
                // second toast.
                if (args.length > 0) {
                    mView.showToast(args[0] + "");
                }
                mView.closeLoading();
            }
        });
    }

    @Override
    public void loadVoterData(String label, String questionChoiceId) {
        mModel.loadVoterData(label, mView.getQuestionId(), questionChoiceId, new LoadObjectListener<VoteUserInfo>() {
            @Override
            public void onSuccess(VoteUserInfo vote, Object... args) {
                mView.loadVoterDataResult(vote);
            }

            @Override
            public void onFail(Response response, Object... args) {
                // Failures here use the same generic message as a failed vote, followed by the
                // optional detail from args.
                mView.showToast(R.string.no_submit_success);
                if (args.length > 0) {
                    mView.showToast(args[0] + "");
                }
            }
        });
    }
}
