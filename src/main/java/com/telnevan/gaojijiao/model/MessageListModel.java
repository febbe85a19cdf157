/*
 * Serves paged message lists, marks messages as read and counts messages, each returned as an
 * RxJava Observable built by OkGo and JsonConvert. refreshData and loadMore share the page counter
 * and the majorID given to the constructor; the other methods take their arguments directly.
 */
package com.telnevan.gaojijiao.model;

import com.telnevan.gaojijiao.base.BaseModel;
import com.telnevan.gaojijiao.base.BaseResponse;
import com.telnevan.gaojijiao.bean.MessageBean;
import com.telnevan.gaojijiao.bean.MessageNumBean;
import com.telnevan.gaojijiao.okhttp.JsonConvert;
import com.telnevan.gaojijiao.utils.Urls;
import com.lzy.okgo.OkGo;
import com.lzy.okrx.RxAdapter;

import java.util.List;

import rx.Observable;

public class MessageListModel extends BaseModel{

    /**
     * Stays null when the no-argument constructor is used, and that null is then passed as the
     * majorID parameter.
     */
    private String majorID;
    public static final String TAG = "MessageListModel";

    /**
     * 1-based index sent as pageindex.
     */
    protected int page = 1;

    /**
     * Public and read at each call, so a change takes effect on the next refresh or load.
     */
    public int pageCount = 15;

    public MessageListModel() {
    }

    public MessageListModel(String majorID) {
        this.majorID = majorID;
    }

    public Observable<List<MessageBean>> refreshData() {
        this.page = 1;
        return onLoadMessageData(this.page, this.pageCount, this.majorID);
    }

    public Observable<List<MessageBean>> loadMore() {
        // Incremented before the request, so the first loadMore after refreshData asks for page 2.
        this.page++;
        return onLoadMessageData(this.page, this.pageCount, this.majorID);

    }

    /**
     * Takes explicit values so any page can be fetched without changing the stored counter.
     */
    public Observable<List<MessageBean>> onLoadMessageData(int page, int pageCount, String majorID) {
        return OkGo.get(Urls.getBaseUrlPath(Urls.URL_MESSAGE_LIST))//
                .params("pageindex", page)//
                .params("pagesize", pageCount)//
                .params("majorID", majorID)//
                .getCall(new JsonConvert<BaseResponse<List<MessageBean>>>() {
                }, RxAdapter.create());
    }

    public Observable<BaseResponse> setMessageRead(String majorID, String messageDetailID) {
        return OkGo.get(Urls.getBaseUrlPath(Urls.URL_SET_MESSAGE_READ))//
                .params("majorID", majorID)//
                .params("messageDetailID", messageDetailID)//
                .getCall(new JsonConvert<BaseResponse>() {
                }, RxAdapter.create());
    }

    public Observable<MessageNumBean> getMessageNum(String majorID) {
        return OkGo.get(Urls.getBaseUrlPath(Urls.URL_GET_MESSAGE_NUM))//
                .params("majorID", majorID)//
                .getCall(new JsonConvert<BaseResponse<MessageNumBean>>() {
                }, RxAdapter.create());
    }

}
