/*
 * Provides the two question calls that need only a question id: fetching one question's data and
 * deleting a question, both by GET. Each tags its request with this model and reports to a
 * LoadObjectListener, and QuestionAnswerModel extends it with the POST-based calls.
 */
package com.telnevan.gaojijiao.model;

import android.support.annotation.NonNull;

import com.telnevan.gaojijiao.base.BaseBean;
import com.telnevan.gaojijiao.base.BaseModel;
import com.telnevan.gaojijiao.bean.qa.CommonQuestion;
import com.telnevan.gaojijiao.listener.LoadObjectListener;
import com.telnevan.gaojijiao.okhttp.JsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import okhttp3.Call;
import okhttp3.Response;

public class QuestionModel extends BaseModel {

    /**加载问题数据*/
    public void loadQuestionData(@NonNull String questionId,
                                 final LoadObjectListener<CommonQuestion> listener) {
        // The question id is embedded as a path segment.
        String url = "https://qa.campus.example/qa/home/room/question/" + questionId + "/json";
        GetRequest quest = OkGo.get(url);
        quest.tag(this);
        quest.execute(new JsonCallback<CommonQuestion>() {

            @Override
            public void onSuccess(CommonQuestion commonQuestion, okhttp3.Call call, Response response) {
                // A non-200 status fails before the bean's success flag is read.
                if (response.code() != 200) {
                    listener.onFail(response);
                    return;
                }
                if (commonQuestion.success) {
                    listener.onSuccess(commonQuestion);
                } else {
                    listener.onFail(response);
                }
            }
        });
    }


    /**
     * 删除一个问题
     *
     * @param questionId 问题id;
     */
    public void deleteQuestion(@NonNull String questionId, String roomId,
                               boolean isAdmin, final LoadObjectListener<BaseBean>
                                       loadObjectListener) {
        // Every parameter goes in the URL: _keywords is sent empty, _which is fixed to latest, and
        // isAdmin is written as true or false by string concatenation.
        String requestUrl = "https://qa.campus.example/qa/home/room/questions/del/" + questionId + "?_roomId=" + roomId
                + "&_isManager=" + isAdmin + "&_keywords=&_which=latest";
        GetRequest quest = OkGo.get(requestUrl);
        quest.tag(this);
        quest.execute(new JsonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean, Call call, Response response) {
                // Unlike loadQuestionData, the HTTP status is not checked; success depends only on
                // a non-null bean with success set.
                if (baseBean == null || !baseBean.success) {
                    loadObjectListener.onFail(response);
                } else {
                    loadObjectListener.onSuccess(baseBean);
                }
            }
        });
    }
}
