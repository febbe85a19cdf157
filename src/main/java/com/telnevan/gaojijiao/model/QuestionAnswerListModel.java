package com.telnevan.gaojijiao.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.telnevan.gaojijiao.base.BaseModel;
import com.telnevan.gaojijiao.bean.qa.QAModule;
import com.telnevan.gaojijiao.event.NetworkErrorEvent;
import com.telnevan.gaojijiao.listener.LoadObjectListener;
import com.telnevan.gaojijiao.okhttp.JsonCallback;
import com.telnevan.gaojijiao.utils.RxBus;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;

import okhttp3.Call;
import okhttp3.Response;

public class QuestionAnswerListModel extends BaseModel {
    private int page = 1;
    private int pageCount = 10;

    /**
     * Mirrors the exam list paging with page size 10; the counter is shared with loadMore.
     */
    public void refreshData(@NonNull String roomCode, final LoadObjectListener listener) {
        this.page = 1;
        // Placeholders are replaced in order: %code first, then %d, then %p. A roomCode that
        // contains %d or %p is also rewritten by the later replaces. Room "R7" on page 1 gives
        // ...code/R7?page=1&pageCount=10.
        String api_format = "https://school.example/qa/home/room/mobile/questions/code/%code?page=%d&pageCount=%p";
        String url = api_format.replace("%code", roomCode);
        url = url.replace("%d", "" + this.page);
        url = url.replace("%p", "" + this.pageCount);
        this.getQuestionAnswerModules(url, listener);
    }

    public void loadMore(@NonNull String roomCode, final LoadObjectListener listener) {
        String api_format = "https://school.example/qa/home/room/mobile/questions/code/%code?page=%d&pageCount=%p";
        String url = api_format.replace("%code", roomCode);
        // The pre-increment moves the counter before the request, so the first loadMore after
        // refreshData sends page=2.
        url = url.replace("%d", "" + ++this.page);
        url = url.replace("%p", "" + this.pageCount);
        this.getQuestionAnswerModules(url, listener);
    }

    protected void getQuestionAnswerModules(String url, final LoadObjectListener listener) {
        GetRequest quest = OkGo.get(url);
        quest.tag(this);
        quest.execute(new JsonCallback<QAModule>() {
            @Override
            public void onSuccess(QAModule qaData, Call call, Response response) {
                // A null or unsuccessful body fails without any ErrorModel report, unlike the exam
                // list.
                if (qaData == null || !qaData.success) {
                    Logger.i("HTTP响应失败！");
                    if (qaData != null)
                        listener.onFail(response, qaData.message);
                    else
                        listener.onFail(response);
                    return;
                }
                listener.onSuccess(qaData);
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                // Transport errors go only to RxBus, with "QuestionAnswerListFragment" as the
                // origin; the listener is not called.
                RxBus.getDefault().post(new NetworkErrorEvent(e, "QuestionAnswerListFragment"));
            }
        });
    }

    public void accredit(String accreditUrl, final LoadObjectListener<String> listener) {
        // "&ct=client" is appended as is, so accreditUrl must already contain a "?" query.
        GetRequest quest = OkGo.get(accreditUrl + "&ct=client");

        quest.tag(this);
        quest.execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The raw body text is delivered without any success check.
                listener.onSuccess(s);
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);

                listener.onFail(response);
            }
        });
    }
}
