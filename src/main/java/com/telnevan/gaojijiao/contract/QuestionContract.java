/*
 * A shared presenter and view load a question, delete it and download its file. The common branch
 * adds paged answers and follow-ups, each with first load, more, all-loaded and empty callbacks.
 * The vote branch adds casting a vote and listing one option's voters.
 */
package com.telnevan.gaojijiao.contract;

import com.telnevan.gaojijiao.base.BasePresenter;
import com.telnevan.gaojijiao.base.BaseView;
import com.telnevan.gaojijiao.bean.qa.Answer;
import com.telnevan.gaojijiao.bean.qa.CommonQuestion;
import com.telnevan.gaojijiao.bean.qa.Question;
import com.telnevan.gaojijiao.bean.qa.VoteUserInfo;

import java.util.List;

/**
 * Viewing one question: the common one (answers and follow-ups) or a vote.
 */
public class QuestionContract {

    public interface Presenter extends BasePresenter {
        void initQuestion();

        void deleteQuestion(String questionId, String roomId, boolean isAdmin);

        void onDownLoadFile(String url, String savePath);
    }

    public interface CommonPresenter extends Presenter {
        void initAnswer();

        void initAddQuestion();

        /**
         * Answers and follow-ups page separately, each with its own load-more call.
         */
        void loadAnswerMore();

        void loadAddQuestionMore();
    }

    public interface VotePresenter extends Presenter {
        void submitVote(String choice);

        /**
         * Asks for the voters of one option, identified by its id, with label as the option's
         * text.
         */
        void loadVoterData(String label, String questionChoiceId);
    }

    /**
     * setPresenter takes the base Presenter, so a view that needs CommonPresenter or VotePresenter
     * methods must cast it.
     */
    public interface View extends BaseView<Presenter> {
        void showToast(Object msg);

        void showLoading();

        void closeLoading();

        String getQuestionId();

        void initView(CommonQuestion commonQuestion);

        void deleteQuestionResult();
    }

    public interface CommonView extends View {
        void initAnswerResult(List<Answer> answerList);

        void initAddQuestion(List<Question> questions);

        void addAnswerData(List<Answer> answerList);

        void addAddQuestionData(List<Question> questions);

        /**
         * Each list has its own end and empty signals, so one can finish while the other still
         * pages.
         */
        void onLoadAnswerAll();

        void onLoadAddQuestionAll();

        void onLoadAnswerEmpty();

        void onLoadAddQuestionEmpty();
    }

    public interface VoteView extends View {
        void submitVoteResult();

        void loadVoterDataResult(VoteUserInfo voteUserInfo);
    }
}
