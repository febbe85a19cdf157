/*
 * One presenter serves several writing screens: it searches questions by keyword, uploads
 * attachments for a question or an answer, and submits questions, answers, replies and
 * recommendations. Views report the room and question they belong to, and two view subtypes add a
 * question list result or one question's detail.
 */
package com.telnevan.gaojijiao.contract;

import com.telnevan.gaojijiao.base.BasePresenter;
import com.telnevan.gaojijiao.base.BaseView;
import com.telnevan.gaojijiao.bean.qa.Accessory;
import com.telnevan.gaojijiao.bean.qa.CommonQuestion;
import com.telnevan.gaojijiao.bean.qa.Question;

import java.util.ArrayList;
import java.util.List;

/**
 * Writing in a Q&A room: asking, following up, answering, replying, recommending.
 */
public class QuestionAnswerContract {

    public interface Presenter extends BasePresenter {
        void onLoadQuestionsList(String keyword);

        /**
         * An upload's result reaches the view through uploadingSuccess as an Accessory.
         */
        void uploadingQuestionAccessory(String filePath);

        void uploadingAnswerAccessory(String filePath);

        void submitQuestion(String url, String title, String content, String file);

        void onLoadQuestionData(String questionId);

        void submitAnswer(String questionId, String text, String file, ArrayList<String> tempFileNameList);

        /**
         * The replied-to account is given by both id and alias; Reply keeps only the alias.
         */
        void onReply(String answerId, String replyAccountId, String replyAccountAlias, String text);

        void onChoiceness(String text, String questionId);
    }

    public interface View extends BaseView<Presenter> {
        String getRoomId();

        String getQuestionId();

        void showLoading();

        void closeLoading();

        void showToast(Object msg);

        void uploadingSuccess(Accessory accessory);

        /**
         * Takes no data, so the view must already know what it sent.
         */
        void submitQuestionResult();
    }

    /**
     * A view that also takes a list of questions.
     */
    public interface CommonQuestionView extends View {
        void onLoadQuestionsDataResult(List<Question> list);
    }

    /**
     * A view that also takes the detail of one question.
     */
    public interface SuperadditionQuestionView extends View {
        void onLoadQuestionDataResult(CommonQuestion commonQuestion);
    }
}
