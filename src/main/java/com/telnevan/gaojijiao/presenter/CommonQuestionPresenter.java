/*
 * Loads the answers and the add-question list for one question and passes them to the view. The
 * work is delegated to mModel, inherited from QuestionBasePresenter, and keyed by the view's
 * getQuestionId. Each method passes a LoadDataListener whose three callbacks route success,
 * failure, or no-more-data to matching view methods. The init methods load the first page and
 * treat onLoadAll as an empty state. The loadMore methods append pages and treat onLoadAll as the
 * end of the list. Every failure shows the same load-error toast.
 */
package com.telnevan.gaojijiao.presenter;

import com.telnevan.R;
import com.telnevan.gaojijiao.bean.qa.Answer;
import com.telnevan.gaojijiao.bean.qa.Question;
import com.telnevan.gaojijiao.contract.QuestionContract;
import com.telnevan.gaojijiao.listener.LoadDataListener;

import java.util.List;

import okhttp3.Response;

/**
 * description：常见问题presenter
 */

public class CommonQuestionPresenter extends QuestionBasePresenter implements QuestionContract.CommonPresenter {

    /**
     * Kept as CommonView so that the answer and add-question callbacks can be called on it.
     */
    private QuestionContract.CommonView mCommonView;

    public CommonQuestionPresenter(QuestionContract.CommonView commonView) {
        // The base class receives the view first; setPresenter then registers this subclass
        // instance.
        super(commonView);
        this.mCommonView = commonView;
        mCommonView.setPresenter(this);

    }


    @Override
    public void initAnswer() {
        // The question id is read from the view at call time, so each call uses whatever id the
        // view returns then.
        mModel.initAnswer(mCommonView.getQuestionId(), new LoadDataListener<Answer>() {
            @Override
            public void onSuccess(List<Answer> answers) {
                mCommonView.initAnswerResult(answers);
            }

            @Override
            public void onFail(Response response) {
                mCommonView.showToast(R.string.load_error_msg);
            }

            @Override
            public void onLoadAll() {
                // During the first load, onLoadAll means there are no answers at all, so the view
                // shows its empty state rather than an end-of-list marker.
                mCommonView.onLoadAnswerEmpty();

            }
        });


    }

    @Override
    public void initAddQuestion() {
        mModel.initAddQuestion(mCommonView.getQuestionId(), new LoadDataListener<Question>() {
            @Override
            public void onSuccess(List<Question> questions) {
                mCommonView.initAddQuestion(questions);
            }

            @Override
            public void onFail(Response response) {
                // A failure only shows a toast and sends no data to the view.
                mCommonView.showToast(R.string.load_error_msg);
            }

            @Override
            public void onLoadAll() {
                mCommonView.onLoadAddQuestionEmpty();

            }
        });
    }


    @Override
    public void loadAnswerMore() {
        // Paging state is kept in the model; this method passes the id and appends the next page
        // the model returns.
        mModel.loadAnswerMore(mCommonView.getQuestionId(), new LoadDataListener<Answer>() {
            @Override
            public void onSuccess(List<Answer> answers) {
                mCommonView.addAnswerData(answers);
            }

            @Override
            public void onFail(Response response) {
                mCommonView.showToast(R.string.load_error_msg);
            }

            @Override
            public void onLoadAll() {
                // Here onLoadAll marks the end of an answer list that already has items, not an
                // empty one.
                mCommonView.onLoadAnswerAll();
            }
        });
    }

    @Override
    public void loadAddQuestionMore() {
        mModel.loadAddQuestionMore(mCommonView.getQuestionId(), new LoadDataListener<Question>() {
            @Override
            public void onSuccess(List<Question> question) {
                mCommonView.addAddQuestionData(question);
            }

            @Override
            public void onFail(Response response) {
                mCommonView.showToast(R.string.load_error_msg);
            }

            @Override
            public void onLoadAll() {
                // This marks that every add-question page has been loaded.
                mCommonView.onLoadAddQuestionAll();
            }
        });
    }
}
