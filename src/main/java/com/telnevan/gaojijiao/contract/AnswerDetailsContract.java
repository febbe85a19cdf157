/*
 * Defines the presenter and view pair for an answer details screen. The presenter marks the answer
 * as best, deletes it, downloads a file and loads replies, refreshes the reply count or deletes a
 * reply. The view shows toasts and loading state and supplies the answer id. It also receives
 * reply lists through initReplyResult and addReplyData, plus the reply count and a deletion
 * result. onLoadReplyAll and onLoadReplyEmpty tell the view that all replies are loaded or that
 * there are none.
 */
package com.telnevan.gaojijiao.contract;

import com.telnevan.gaojijiao.base.BasePresenter;
import com.telnevan.gaojijiao.base.BaseView;
import com.telnevan.gaojijiao.bean.qa.Reply;

import java.util.List;

public class AnswerDetailsContract {

    public interface Presenter extends BasePresenter {

        void setToGoodAnswer(); //设精华

        void deleteAnswer(String questionId);

        void onDownLoadFile(String url, String filePath);

        void initReply();

        void loadReplyMore();

        void refreshReplyCount();

        void onDeleteReply(String replyId);
    }

    public interface View extends BaseView<Presenter> {
        void showToast(Object toastMsg);

        /**
         * setToGoodAnswer takes no id argument; the answer id is available here on the view.
         */
        String getAnswerId();

        void showLoading();

        void closeLoading();

        void initReply();

        void initReplyResult(List<Reply> replies);

        void addReplyData(List<Reply> replies);

        void deleteAnswerResult();

        void refreshReplyCountResult(String count);

        void onLoadReplyAll();//已经加载全部回复

        void onLoadReplyEmpty();//没有回复
    }
}
