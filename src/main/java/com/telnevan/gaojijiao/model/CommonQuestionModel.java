/*
 * Extends QuestionModel with requests for one question's answers, its appended questions, vote
 * submission and voter lists. Two page counters, pageAnswer and pageAddQuestion, are reset to 1 by
 * initAnswer and initAddQuestion and advanced by the matching loadMore methods, so each init call
 * should come before its loadMore calls. Results go to LoadDataListener or LoadObjectListener.
 * Transport errors also post a NetworkErrorEvent on the RxBus default instance, tagged with the
 * string "CommonQuestionFragment" or "VoteQuestionFragment".
 */
package com.telnevan.gaojijiao.model;

import android.support.annotation.Nullable;

import com.telnevan.gaojijiao.base.BaseBean;
import com.telnevan.gaojijiao.bean.qa.Answer;
import com.telnevan.gaojijiao.bean.qa.Question;
import com.telnevan.gaojijiao.bean.qa.QuestionList;
import com.telnevan.gaojijiao.bean.qa.VoteUserInfo;
import com.telnevan.gaojijiao.event.NetworkErrorEvent;
import com.telnevan.gaojijiao.listener.LoadDataListener;
import com.telnevan.gaojijiao.listener.LoadObjectListener;
import com.telnevan.gaojijiao.okhttp.JsonCallback;
import com.telnevan.gaojijiao.okhttp.JsonMapCallback;
import com.telnevan.gaojijiao.utils.RxBus;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CommonQuestionModel extends QuestionModel {
    
    /**
     * Page of the answer list last requested; it is lowered again when a loadAnswerMore request
     * fails.
     */
    private int pageAnswer = 1;
    /**
     * Page of the appended-question list last requested.
     */
    private int pageAddQuestion = 1;
    /**
     * Page size shared by the answer and appended-question requests.
     */
    private int pageCount = 50;

    /**
     * 初始化答案的数据
     * @param questionId
     * @param loadDataListener
     */
    public void initAnswer(String questionId, final LoadDataListener<Answer> loadDataListener){
        // Reset so the first request for a question always asks for page 1.
        pageAnswer = 1;
        GetRequest quest = OkGo.get("https://qa.example/qa/home/room/question/answer/list/" + pageAnswer + "?pageCount=" + pageCount + "&_questionId=" + questionId);
        quest.tag(this);
        quest.execute(new JsonMapCallback<Answer>(Answer.class) {
            @Override
            public void onSuccess(List<Answer> answerLists, Call call, Response response) {
                if(answerLists==null){
                    loadDataListener.onFail(response);
                }else {
                    // Null means failure, an empty list means there are no answers to show
                    // (onLoadAll), and anything else is delivered as the page.
                    if (answerLists.size() == 0) {
                        loadDataListener.onLoadAll();
                    } else {
                        loadDataListener.onSuccess(answerLists);
                    }
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                // After the base handling runs, the exception, which may be null, is posted as a
                // NetworkErrorEvent so bus subscribers can react to the lost connection.
                RxBus.getDefault().post(new NetworkErrorEvent(e,"CommonQuestionFragment"));
            }
        });
    }

    /**
     * 加载答案更多的
     * @param questionId
     * @param loadDataListener
     */
    public void loadAnswerMore(String questionId, final LoadDataListener<Answer> loadDataListener){
        // Pre-increment: a failed request steps the page back, so the next call asks for it again.
        GetRequest quest = OkGo.get("https://qa.example/qa/home/room/question/answer/list/" + ++pageAnswer + "?pageCount=" + pageCount + "&_questionId=" + questionId);
        quest.tag(this);
        quest.execute(new JsonMapCallback<Answer>(Answer.class) {
            @Override
            public void onSuccess(List<Answer> list, Call call, Response response) {
                if(list==null){
                    // Undoes the pre-increment: with pageAnswer at 1, page 2 is requested, and a
                    // null list puts the counter back to 1, so the next call asks for page 2
                    // again.
                    pageAnswer--;
                    loadDataListener.onFail(response);
                }else {
                    if (list.size() == 0) {
                        loadDataListener.onLoadAll();
                    } else {
                        loadDataListener.onSuccess(list);
                    }
                }
            }
            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                // The transport error path undoes the advance too, so both failure paths leave the
                // counter on the last page loaded.
                pageAnswer--;
                RxBus.getDefault().post(new NetworkErrorEvent(e,"CommonQuestionFragment"));
            }
        });
    }

    /**
     * 请求追问的信息数据
     *
     * @param questionId
     * @param loadDataListener
     */
    public void initAddQuestion(String questionId, final LoadDataListener<Question> loadDataListener) {

        pageAddQuestion = 1;
        // The question id is a path segment and the page number follows it; the reply is a
        // QuestionList wrapper, not a bare list.
        GetRequest quest = OkGo.get("https://qa.example/qa/home/room/question/" + questionId + "/appendquestions/list/" + pageAddQuestion + "?pageCount=" + pageCount);
        quest.tag(this);
        quest.execute(new JsonCallback<QuestionList>() {
            @Override
            public void onSuccess(QuestionList questionList, Call call, Response response) {
                // Three outcomes: a non-200 status goes to onFail; a 200 reply with success set
                // and non-null appendQuestions goes to onLoadAll if the list is empty and to
                // onSuccess otherwise; any other 200 reply goes to onFail.
                if(response.code()==200) {
                    if (questionList.success && questionList.appendQuestions != null) {

                        if (questionList.appendQuestions.size() == 0) {
                            loadDataListener.onLoadAll();
                        } else {
                            loadDataListener.onSuccess(questionList.appendQuestions);
                        }
                    } else {
                        loadDataListener.onFail(response);
                    }
                }else {
                    loadDataListener.onFail(response);
                }
            }
            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                RxBus.getDefault().post(new NetworkErrorEvent(e,"CommonQuestionFragment"));
            }
        });
    }

    /**
     * 加载追问的更多的
     * @param questionId
     * @param loadDataListener
     */
    public void loadAddQuestionMore(String questionId, final LoadDataListener<Question> loadDataListener) {

        // Advances pageAddQuestion before the URL is built; the callback sorts the reply with the
        // same three outcomes as initAddQuestion.
        GetRequest quest = OkGo.get("https://qa.example/qa/home/room/question/" + questionId + "/appendquestions/list/" + ++pageAddQuestion + "?pageCount=" + pageCount);
        quest.tag(this);
        quest.execute(new JsonCallback<QuestionList>() {
            @Override
            public void onSuccess(QuestionList questionList, Call call, Response response) {
                if(response.code()==200){
                    if (questionList.success && questionList.appendQuestions != null) {
                        if (questionList.appendQuestions.size() == 0) {
                            loadDataListener.onLoadAll();
                        } else {
                            loadDataListener.onSuccess(questionList.appendQuestions);
                        }
                    } else {
                        loadDataListener.onFail(response);
                    }
                }else {
                    loadDataListener.onFail(response);
                }
            }
            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                RxBus.getDefault().post(new NetworkErrorEvent(e,"CommonQuestionFragment"));
            }
        });
    }

    /**
     * 提交投票
     * @param questionId
     * @param choices
     * @param loadObjectListener
     */
    public void submitVote(String questionId,String choices, final LoadObjectListener<BaseBean> loadObjectListener){

        // POST with the choices string sent unchanged as the form field _choices.
        PostRequest post = OkGo.post("https://qa.example/qa//home/room/question/answer/vote/"+questionId);
        post.tag(this);
        post.params("_choices",choices);
        post.execute(new JsonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean, Call call, Response response) {
                // A non-200 status goes to the one-argument onFail; a 200 reply whose success flag
                // is false goes to the two-argument onFail with the server's message; otherwise
                // the bean is passed to onSuccess.
                if(response.code()!=200){
                    loadObjectListener.onFail(response);
                }else {
                    if(!baseBean.success){
                        loadObjectListener.onFail(response,baseBean.message);
                    }else {
                        loadObjectListener.onSuccess(baseBean);
                    }
                }
            }
            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                RxBus.getDefault().post(new NetworkErrorEvent(e,"VoteQuestionFragment"));
            }
        });
    }

    /**
     * 请求投票者数据
     * @param label
     * @param questionId
     * @param questionChoiceId
     * @param loadObjectListener
     */
    public void loadVoterData(final String label,String questionId, String questionChoiceId, final LoadObjectListener<VoteUserInfo> loadObjectListener){

        // offset 0 and count 1000000 ask for the voters of one choice in a single request, with no
        // paging.
        GetRequest quest = OkGo.get("https://qa.example/qa/home/room/question/choice/users/" + questionId + "/" + questionChoiceId + "/json?offset=0&count=1000000");
        quest.tag(this);
        quest.execute(new JsonCallback<VoteUserInfo>() {
            @Override
            public void onSuccess(VoteUserInfo voteUserInfo, Call call, Response response) {
                if(response.code()!=200){
                    loadObjectListener.onFail(response);
                }else {
                    if (voteUserInfo.success) {
                        // The caller's label is copied onto the result before delivery, so the
                        // listener receives it together with the voter data.
                        voteUserInfo.label = label;
                        loadObjectListener.onSuccess(voteUserInfo);
                    }else {
                        loadObjectListener.onFail(response,voteUserInfo.message);
                    }
                }
            }
            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                RxBus.getDefault().post(new NetworkErrorEvent(e,"VoteQuestionFragment"));
            }
        });
    }

}
