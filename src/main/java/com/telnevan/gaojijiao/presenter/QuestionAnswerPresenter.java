/*
 * Backs several question-and-answer screens that share one view contract: question search,
 * attachment uploads, question and answer submission, replies and a choiceness submit. Each call
 * forwards to QuestionAnswerModel with a listener that reports back to mView. Most calls show
 * loading first and close it on both success and failure. Results that only some screens use are
 * delivered after checking whether the view is a CommonQuestionView or a
 * SuperadditionQuestionView, and are skipped otherwise. onDestroy releases the model.
 */
package com.telnevan.gaojijiao.presenter;

import com.telnevan.R;
import com.telnevan.gaojijiao.base.BaseBean;
import com.telnevan.gaojijiao.bean.qa.Accessory;
import com.telnevan.gaojijiao.bean.qa.CommonQuestion;
import com.telnevan.gaojijiao.bean.qa.Question;
import com.telnevan.gaojijiao.contract.QuestionAnswerContract;
import com.telnevan.gaojijiao.listener.LoadDataListener;
import com.telnevan.gaojijiao.listener.LoadObjectListener;
import com.telnevan.gaojijiao.model.QuestionAnswerModel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class QuestionAnswerPresenter implements QuestionAnswerContract.Presenter {

    private QuestionAnswerContract.View mView;
    private QuestionAnswerModel mModel;

    public QuestionAnswerPresenter(QuestionAnswerContract.View viewListener) {
        mModel = new QuestionAnswerModel();
        mView = viewListener;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        mModel.onDestroy();

    }

    @Override
    public void onLoadQuestionsList(String keyword) {
        // The search uses the room id the view reports at call time and shows no loading
        // indicator. Results reach only views that implement CommonQuestionView.
        mModel.onLoadQuestionsList(keyword, mView.getRoomId(), new LoadDataListener<Question>() {
            @Override
            public void onSuccess(List<Question> beanList) {
                if (mView instanceof QuestionAnswerContract.CommonQuestionView) {
                    ((QuestionAnswerContract.CommonQuestionView) mView).onLoadQuestionsDataResult(beanList);
                }
            }

            @Override
            public void onFail(String message) {
                // The string failure defers to the listener interface's default onFail, while the
                // Response failure and onLoadAll do nothing.
                LoadDataListener.super.onFail(message);
            }

            @Override
            public void onLoadAll() {
            }

            @Override
            public void onFail(Response response) {

            }
        });
    }


    @Override
    public void uploadingQuestionAccessory(String filePath) {
        mView.showLoading();
        // Question attachments are uploaded against the view's current room id, while answer
        // attachments below use the view's question id instead.
        mModel.uploadingQuestionAccessory(filePath, mView.getRoomId(), new LoadObjectListener<Accessory>() {
            @Override
            public void onSuccess(Accessory accessory, Object... ext) {
                // On both upload paths uploadingSuccess runs before closeLoading, so the view
                // receives the Accessory while the indicator is still showing.
                mView.uploadingSuccess(accessory);
                mView.closeLoading();
            }

            @Override
            public void onFail(Response response, Object... ext) {
                mView.showToast("上传附件失败");
                mView.closeLoading();
            }
        });
    }

    @Override
    public void uploadingAnswerAccessory(String filePath) {
        mView.showLoading();
        mModel.uploadingAnswerAccessory(filePath, mView.getQuestionId(), new LoadObjectListener<Accessory>() {
            @Override
            public void onSuccess(Accessory accessory, Object... ext) {
                mView.uploadingSuccess(accessory);
                mView.closeLoading();
            }

            @Override
            public void onFail(Response response, Object... ext) {
                mView.showToast("上传附件失败");
                mView.closeLoading();
            }
        });
    }

    @Override
    public void submitQuestion(String url, String title, String content, String file) {
        mView.showLoading();
        // Questions, answers, replies and choiceness all run the same success steps: a success
        // toast, then submitQuestionResult, then closeLoading.
        mModel.submitQuestion(url, title, content, file, new LoadObjectListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean, Object... ext) {
                mView.showToast(R.string.submit_success);
                mView.submitQuestionResult();
                mView.closeLoading();
            }

            @Override
            public void onFail(Response response, Object... ext) {
                // The failure toast adds ext[0] after the fixed prefix when the model supplied
                // one, and shows only the prefix otherwise.
                mView.showToast("提交失败 " + (ext.length > 0 ? ext[0] : ""));
                mView.closeLoading();
            }
        });
    }

    @Override
    public void onLoadQuestionData(String questionId) {
        mView.showLoading();
        mModel.loadQuestionData(questionId, new LoadObjectListener<CommonQuestion>() {
            @Override
            public void onSuccess(CommonQuestion question, Object... ext) {

                // Only a SuperadditionQuestionView receives the loaded question, but loading is
                // closed for every view.
                if (mView instanceof QuestionAnswerContract.SuperadditionQuestionView) {
                    ((QuestionAnswerContract.SuperadditionQuestionView) mView).onLoadQuestionDataResult(question);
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
    public void submitAnswer(String questionId, String text, String file, ArrayList<String> tempFileNameList) {
        mView.showLoading();
        // tempFileNameList goes to the model together with the single file argument.
        mModel.submitAnswer(questionId, text, file, tempFileNameList, new LoadObjectListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean, Object... ext) {
                mView.showToast(R.string.submit_success);
                mView.submitQuestionResult();
                mView.closeLoading();
            }

            @Override
            public void onFail(Response response, Object... ext) {
                mView.showToast("提交失败 " + ext[0]);
                mView.closeLoading();
            }
        });

    }

    @Override
    public void onReply(String answerId, String replyAccountId, String replyAccountAlias, String text) {
        mView.showLoading();
        // The reply target is identified by both its account id and its alias, which are passed to
        // the model along with the answer id.
        mModel.onReply(answerId, replyAccountId, replyAccountAlias, text, new LoadObjectListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean, Object... ext) {
                mView.showToast(R.string.submit_success);
                mView.submitQuestionResult();
                mView.closeLoading();
            }

            @Override
            public void onFail(Response response, Object... ext) {
                mView.showToast("提交失败 ");
                mView.closeLoading();
            }
        });
    }

    @Override
    public void onChoiceness(String text, String questionId) {
        mView.showLoading();
        // The argument order changes here: this method takes text and then questionId, but the
        // model call takes questionId and then text.
        mModel.onChoiceness(questionId, text, new LoadObjectListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean, Object... ext) {
                mView.showToast(R.string.submit_success);
                mView.submitQuestionResult();
                mView.closeLoading();
            }

            @Override
            public void onFail(Response response, Object... ext) {
                mView.showToast("提交失败");
                mView.closeLoading();
            }
        });
    }
}
