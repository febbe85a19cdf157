/*
 * Sends OkGo GET requests for the replies under one answer: counting them, loading the first and
 * following pages, deleting an answer or a reply, and marking an answer as good. Each request is
 * tagged with this model instance, and its callback maps the server result onto one
 * LoadDataListener or LoadObjectListener call. pageReply is shared between loadReply, which resets
 * it to 1, and loadReplyMore, which advances it. The counter is not keyed by answer id, so paging
 * for a new answer should start with loadReply.
 */
package com.telnevan.gaojijiao.model;

import com.alibaba.fastjson.JSON;
import com.telnevan.gaojijiao.base.BaseBean;
import com.telnevan.gaojijiao.base.BaseModel;
import com.telnevan.gaojijiao.bean.qa.Reply;
import com.telnevan.gaojijiao.listener.LoadDataListener;
import com.telnevan.gaojijiao.listener.LoadObjectListener;
import com.telnevan.gaojijiao.okhttp.JsonCallback;
import com.telnevan.gaojijiao.okhttp.JsonMapCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AnswerDetailsModel extends BaseModel {
    
    
    /**
     * Reply page last requested: loadReply sets it to 1, and loadReplyMore raises it before each
     * request and lowers it again when that request fails.
     */
    private int pageReply = 1;
    /**
     * Page size sent as pageCount by both reply list requests.
     */
    private int pageCount = 100;


    /**
     * 刷新回复数目
     *
     * @param answerId
     * @param loadObjectListener
     */
    public void refreshReplyCount(String answerId, final LoadObjectListener<String> loadObjectListener) {

        GetRequest quest = OkGo.get("https://qa.example/qa/home/room/question/answer/replys/count?_parentId=" + answerId);
        // Tagging groups this request with the model's other requests, so OkGo can cancel them
        // together by tag.
        quest.tag(this);
        quest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                // A null body string is reported as a failure with the raw response.
                if(s==null){
                    loadObjectListener.onFail(response);
                }else {
                    // fastjson parses the body into a map, and success is compared through
                    // toString, so a boolean true or the string "true" both match; for example
                    // {"success":true,"count":3} gives onSuccess("3").
                    Map<String, Object> map = (Map<String, Object>) JSON.parse(s);
                    if (map.get("success").toString().equals("true")) {
                        loadObjectListener.onSuccess(map.get("count").toString());
                    } else {
                        loadObjectListener.onFail(response);
                    }
                }
            }
    
        });

    }

    /**
     * 请求初始化数据
     *
     * @param answerId
     * @param loadDataListener
     */
    public void loadReply(String answerId, final LoadDataListener<Reply> loadDataListener) {

        // Resetting before the URL is built makes this request always ask for page 1, whatever
        // loadReplyMore left behind.
        pageReply = 1;
        GetRequest quest = OkGo.get("https://qa.example/qa/home/room/question/answer/replys/list/" + pageReply + "?pageCount=" + pageCount + "&_parentId=" + answerId);
        quest.tag(this);
        quest.execute(new JsonMapCallback<Reply>(Reply.class) {
            @Override
            public void onSuccess(List<Reply> list, Call call, Response response) {
                if(list==null){
                    loadDataListener.onFail(response);
                }else {
                    // An empty page is reported as end of data through onLoadAll rather than as an
                    // empty onSuccess list.
                    if (list.size() == 0) {
                        loadDataListener.onLoadAll();
                    } else {
                        loadDataListener.onSuccess(list);
                    }
                }
            }
    
        });

    }

    /**
     * 加载数据更多
     *
     * @param answerId
     * @param loadDataListener
     */
    public void loadReplyMore(String answerId, final LoadDataListener<Reply> loadDataListener) {

        // Pre-increment: the page advances before the URL is built; a failed request steps it back.
        GetRequest quest = OkGo.get("https://qa.example/qa/home/room/question/answer/replys/list/" + ++pageReply + "?pageCount=" + pageCount + "&_parentId=" + answerId);
        quest.tag(this);
        quest.execute(new JsonMapCallback<Reply>(Reply.class) {
            @Override
            public void onSuccess(List<Reply> list, Call call, Response response) {
                if(list==null){
                    // Undoes the pre-increment: with pageReply at 2, page 3 is requested, and a
                    // null list puts the counter back to 2, so the next call asks for page 3
                    // again.
                    pageReply--;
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
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Network and conversion errors undo the advance too, after the base callback's
                // own error handling has run.
                pageReply--;
            }
        });
    }

    /**
     * 删除回答
     *
     * @param answerId
     * @param questionId
     * @param loadObjectListener
     */
    public void deleteAnswer(String answerId, String questionId, final LoadObjectListener<BaseBean> loadObjectListener) {

        GetRequest quest = OkGo.get("https://qa.example/qa/home/room/question/answer/del/" + answerId + "?__ajax=true&_questionId=" + questionId);
        quest.tag(this);
        quest.execute(new JsonCallback<BaseBean>(Reply.class) {
            @Override
            public void onSuccess(BaseBean baseBean, Call call, Response response) {
                // Success needs both a non-null bean and its success flag; anything else goes to
                // onFail with the response.
                if (baseBean != null && baseBean.success) {
                    loadObjectListener.onSuccess(baseBean);
                } else {
                    loadObjectListener.onFail(response);
                }
            }
    
        });
    }

    /**
     * 设置为好评
     *
     * @param answerId
     * @param loadObjectListener
     */
    public void setToGoodAnswer(String answerId, final LoadObjectListener<String> loadObjectListener) {

        GetRequest quest = OkGo.get("https://qa.example/qa/home/room/question/answer/update2good/" + answerId);
        quest.tag(this);
        quest.execute(new JsonCallback<BaseBean>(Reply.class) {
            @Override
            public void onSuccess(BaseBean baseBean, Call call, Response response) {
                if (baseBean != null && baseBean.success) {
                    // No value is passed on success, so the listener only learns that the update
                    // went through.
                    loadObjectListener.onSuccess(null);
                } else {
                    loadObjectListener.onFail(response);
                }
            }
    
        });
    }

    /**
     * 删除回复
     *
     * @param id
     * @param loadObjectListener
     */
    public void onDeleteReply(String id, final LoadObjectListener<String> loadObjectListener) {

        GetRequest quest = OkGo.get("https://qa.example/qa/home/room/question/answer/replys/del/" + id);
        quest.tag(this);
        quest.execute(new JsonCallback<BaseBean>(Reply.class) {
            @Override
            public void onSuccess(BaseBean baseBean, Call call, Response response) {
                if (baseBean != null && baseBean.success) {
                    loadObjectListener.onSuccess(null);
                } else {
                    loadObjectListener.onFail(response);
                }
            }
    
        });
    }
}
