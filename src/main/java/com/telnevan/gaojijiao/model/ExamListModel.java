/*
 * Fetches paged exam module lists for a module code, checks an exam's result record and calls an
 * authorization URL, all as OkGo GET requests that report back through a LoadObjectListener.
 * refreshData and loadMore share the page counter: the first resets it to 1 and the second
 * pre-increments it, and both build the list URL and pass it to getExamModules. A missing or
 * unsuccessful body is reported to ErrorModel before the listener is told. When the list request
 * fails in transport, the listener is not called; a NetworkErrorEvent is posted on RxBus instead.
 */
package com.telnevan.gaojijiao.model;

import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.telnevan.gaojijiao.base.BaseBean;
import com.telnevan.gaojijiao.base.BaseModel;
import com.telnevan.gaojijiao.bean.exam.ExamModule;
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

public class ExamListModel extends BaseModel {
    /**
     * 1-based page index sent as the page query value and shared by refreshData and loadMore.
     */
    private int page = 1;
    /**
     * Fixed page size sent as pageCount on every list request.
     */
    private int pageCount = 5;

    public void refreshData(String code, final LoadObjectListener listener) {
        // Resetting here means the next loadMore asks for page 2.
        this.page = 1;
        String api_format = "https://school.example/exam-admin/home/module/exams/mobile/code/%code";
        // String.replace swaps the literal %code with no URL encoding, so code "A1" gives
        // .../code/A1?page=1&pageCount=5.
        String url = api_format.replace("%code", code);
        url += "?page=" + this.page + "&pageCount=" + this.pageCount;
        this.getExamModules(url, listener);
    }

    public void loadMore(String code, final LoadObjectListener listener) {
        String api_format = "https://school.example/exam-admin/home/module/exams/mobile/code/%code";
        String url = api_format.replace("%code", code);
        // The pre-increment happens before the request is sent: after refreshData (page 1), the
        // first loadMore sends page=2 and leaves the field at 2 whether or not the request
        // succeeds.
        url += "?page=" + ++this.page + "&pageCount=" + this.pageCount;
        this.getExamModules(url, listener);
    }

    protected void getExamModules(String url, final LoadObjectListener listener) {
        GetRequest quest = OkGo.get(url);
        // Tagging with this model lets OkGo cancel all of this model's requests by tag.
        quest.tag(this);
        quest.execute(new JsonCallback<ExamModule>() {
            @Override
            public void onSuccess(ExamModule exam, Call call, Response response) {
                // A body that is null or has success false counts as a failure, even when the HTTP
                // call itself worked.
                if (exam == null || !exam.success)  {
                    ErrorModel error_model = new ErrorModel();
                    error_model.sendError(response, JSON.toJSONString(exam));

                    Logger.i("HTTP响应失败！");
                    // When a body exists, the server's message goes to the listener; otherwise
                    // only the response is passed.
                    if (exam != null)
                        listener.onFail(response, exam.message);
                    else
                        listener.onFail(response);
                    return;
                }
                listener.onSuccess(exam);
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                //保存响应失败信息
                try {
                    // The try block guards against a null response or a failing body read; any
                    // exception is only printed, so the event below is still posted.
                    ErrorModel error_model = new ErrorModel();
                    error_model.sendError(response, response.body().string() + "\n" + e.getMessage());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // This path notifies only RxBus, with "ExamListFragment" as the origin; the
                // listener receives no callback.
                RxBus.getDefault().post(new NetworkErrorEvent(e, "ExamListFragment"));
            }
        });
    }


    /**
     * Looks up the result view for examId; on success the listener gets null because only the
     * success flag is checked.
     */
    public void onOpenExamRecord(int examId, final LoadObjectListener loadObjectListener) {
        String url = "https://school.example/exam-admin/home/my/exam/view/result/json/" + examId;

        GetRequest quest = OkGo.get(url);

        quest.tag(this);
        quest.execute(new JsonCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onSuccess(BaseBean bean, Call call, Response response) {
                if (bean == null || !bean.success) {
                    ErrorModel error_model = new ErrorModel();
                    error_model.sendError(response, JSON.toJSONString(bean));

                    // A rejected or empty body is reported with the fixed value -1.
                    loadObjectListener.onFail(response, -1);
                    return;
                }

                loadObjectListener.onSuccess(null);
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);

                //保存响应失败信息
                try {
                    ErrorModel error_model = new ErrorModel();
                    error_model.sendError(response, response.body().string() + "\n" + e.getMessage());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Unlike getExamModules, this error path also calls the listener directly after
                // reporting to ErrorModel.
                loadObjectListener.onFail(response);
            }
        });
    }

    public void accredit(String accreditUrl, final LoadObjectListener<String> listener) {
        // "&ct=client" is appended as is, so accreditUrl must already contain a query string; for
        // example "x?a=1" becomes "x?a=1&ct=client".
        GetRequest quest = OkGo.get(accreditUrl + "&ct=client");
        quest.tag(this);
        quest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The raw response text is passed through without any parsing or success check.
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
