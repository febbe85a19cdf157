/*
 * Sends the question-and-answer room's network calls through OkGo: listing a room's questions by
 * keyword, uploading attachments for questions and answers, submitting questions, answers and
 * replies, and posting content for an answer. Each method builds a POST, tags it with this model
 * and reports the result to the caller's listener. A result counts as success only when the bean's
 * success flag is set, and most methods also require HTTP 200. An upload returns an Accessory
 * whose fileName comes from the local path, and that name can later be passed to submitQuestion or
 * submitAnswer. In most methods a transport error goes out on the RxBus as a NetworkErrorEvent
 * instead of reaching the listener.
 */
package com.telnevan.gaojijiao.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.telnevan.gaojijiao.base.BaseBean;
import com.telnevan.gaojijiao.bean.qa.Accessory;
import com.telnevan.gaojijiao.bean.qa.QuestionList;
import com.telnevan.gaojijiao.event.NetworkErrorEvent;
import com.telnevan.gaojijiao.listener.LoadDataListener;
import com.telnevan.gaojijiao.listener.LoadObjectListener;
import com.telnevan.gaojijiao.okhttp.JsonCallback;
import com.telnevan.gaojijiao.utils.FileUtils;
import com.telnevan.gaojijiao.utils.RxBus;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Response;

/**
 * Extends QuestionModel, so callers also get loadQuestionData and deleteQuestion on the same
 * object and under the same request tag.
 */
public class QuestionAnswerModel extends QuestionModel {

    /**
     * 加载问题列表
     */
    public void onLoadQuestionsList(String keyword, @NonNull String roomId, final LoadDataListener listener) {
        String url = "https://qa.campus.example/qa/home/room/question/new/sames/json";
        // Room id and keyword travel as form fields in the POST body, not in the URL.
        PostRequest post = OkGo.post(url)
                .params("_roomId", roomId)
                .params("_keyword", keyword);
        // Tagging with this model lets all requests it starts be cancelled together through OkGo's
        // cancel-by-tag.
        post.tag(this);
        post.execute(new JsonCallback<QuestionList>() {

            @Override
            public void onSuccess(QuestionList questionList, okhttp3.Call call, Response response) {
                // A non-200 status fails before the parsed body is looked at.
                if (response.code() != 200) {
                    listener.onFail(response);
                    return;
                }
                // An empty or missing question list is reported through onFail, not as an empty
                // success, so onFail also covers "no results".
                if (questionList != null && questionList.success && questionList.questions
                        != null && !questionList.questions.isEmpty()) {
                    listener.onSuccess(questionList.questions);
                } else {
                    listener.onFail(response);
                }
            }

            @Override
            public void onError(okhttp3.Call call, @Nullable Response response, @Nullable Exception e) {
                // In this method a transport error does reach the listener, with a response that
                // may be null.
                super.onError(call, response, e);
                listener.onFail(response);
            }
        });
    }

    public void uploadingQuestionAccessory(final String filePath, @NonNull String roomId, final LoadObjectListener<Accessory> listener) {
        // The room id goes in the query string, while the file itself is sent as the "file" part.
        final String url = "https://qa.campus.example/qa/home/room/question/new/upload/file/form?_roomId=" + roomId;
        PostRequest post = OkGo.post(url);
        post.tag(this);
        // Passing a File rather than a string makes OkGo send the body as multipart.
        post.params("file", new File(filePath));
        post.execute(new JsonCallback<Accessory>() {
            @Override
            public void onSuccess(Accessory accessory, okhttp3.Call call, Response response) {
                if (response.code() == 200 && accessory != null && accessory.success) {
                    // The server's reply is given a name derived from the local path through
                    // FileUtils, which the caller can later hand to submitQuestion as fileName.
                    accessory.fileName = FileUtils.getFilename(filePath);
                    listener.onSuccess(accessory);
                } else {
                    listener.onFail(response);
                }
            }

            @Override
            public void onError(okhttp3.Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                // A transport failure is posted as a NetworkErrorEvent carrying the fragment name,
                // and the listener gets no callback on this path.
                RxBus.getDefault().post(new NetworkErrorEvent(e, "AddQuestionFragment"));
            }
        });
    }


    /**
     * 提交问题
     */
    public void submitQuestion(String url, String title, String content, String fileName, final LoadObjectListener<BaseBean> loadObjectListener) {
        // The endpoint comes from the caller; title is always sent.
        PostRequest post = OkGo.post(url)
                .params("title", title);
        post.tag(this);
        // A null content is left out of the body rather than sent as an empty field.
        if (content != null) {
            post.params("content", content);
        }
        // Without a file name the body carries the title (and the content when given). With one,
        // the name is added below as a plain string field, not as a file upload.
        if (TextUtils.isEmpty(fileName)) {
            post.execute(new JsonCallback<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean, okhttp3.Call call, Response response) {
                    if (response.code() != 200) {
                        loadObjectListener.onFail(response);
                        return;
                    }
                    // When success is false, baseBean.message carries the server's reason to the
                    // listener.
                    if (baseBean.success) {
                        loadObjectListener.onSuccess(baseBean);
                    } else {
                        loadObjectListener.onFail(response, baseBean.message);
                    }
                }

                @Override
                public void onError(okhttp3.Call call, @Nullable Response response, @Nullable
                        Exception e) {
                    super.onError(call, response, e);
                    RxBus.getDefault().post(new NetworkErrorEvent(e, "AddQuestionFragment"));
                }
            });
        } else {
            post.params("file", fileName);
            // This callback matches the one in the other branch line for line, so any change to
            // result handling has to be made in both.
            post.execute(new JsonCallback<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean, okhttp3.Call call, Response response) {
                    if (response.code() != 200) {
                        loadObjectListener.onFail(response);
                        return;
                    }
                    if (baseBean.success) {
                        loadObjectListener.onSuccess(baseBean);
                    } else {
                        loadObjectListener.onFail(response, baseBean.message);
                    }
                }

                @Override
                public void onError(okhttp3.Call call, @Nullable Response response, @Nullable
                        Exception e) {
                    super.onError(call, response, e);
                    RxBus.getDefault().post(new NetworkErrorEvent(e, "AddQuestionFragment"));
                }
            });
        }
    }

    public void onReply(@NonNull String questionId, String replyId, String
            replyName, String content, final LoadObjectListener<BaseBean> listener) {
        // The question id is sent under the key replyId, while the replyId argument is sent as
        // replyAccountId.
        PostRequest post = OkGo.post("https://qa.campus.example/qa/home/room/question/answer/replys/save")
                .params("content", content)
                .params("replyId", questionId);
        post.tag(this);
        // Both target-account fields are optional and are omitted when null.
        if (replyId != null) {
            post.params("replyAccountId", replyId);
        }
        if (replyName != null) {
            post.params("replyAccountAlias", replyName);
        }
        post.execute(new JsonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean, okhttp3.Call call, Response response) {
                if (response.code() != 200) {
                    listener.onFail(response);
                    return;
                }
                // A null bean counts as failure, and no server message is passed on.
                if (baseBean != null && baseBean.success) {
                    listener.onSuccess(baseBean);
                } else {
                    listener.onFail(response);
                }
            }

            @Override
            public void onError(okhttp3.Call call, @Nullable Response response, @Nullable
                    Exception e) {
                super.onError(call, response, e);
                RxBus.getDefault().post(new NetworkErrorEvent(e, "AddQuestionFragment"));
            }
        });
    }


    public void uploadingAnswerAccessory(final String path,
                                         @NonNull String questionId,
                                         final LoadObjectListener<Accessory> listener) {
        // Same flow as uploadingQuestionAccessory, but keyed by question id in the query string.
        String url = "https://qa.campus.example/qa/home/room/question/answer/upload/attachFileList/form?_questionId="
                + questionId;
        PostRequest post = OkGo.post(url);
        post.params("file", new File(path));
        post.tag(this);
        post.execute(new JsonCallback<Accessory>() {
            @Override
            public void onSuccess(Accessory accessory, okhttp3.Call call, Response response) {
                if (response.code() == 200 && accessory != null && accessory.success) {
                    // The local file name is stamped on the result, so the caller can pass it to
                    // submitAnswer as fileName.
                    accessory.fileName = FileUtils.getFilename(path);
                    listener.onSuccess(accessory);
                } else {
                    listener.onFail(response);
                }
            }

            @Override
            public void onError(okhttp3.Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                RxBus.getDefault().post(new NetworkErrorEvent(e, "AddQuestionFragment"));
            }
        });

    }


    public void submitAnswer(@NonNull String questionId, String content, String fileName,
                             ArrayList<String> tempFileNameList,
                             final LoadObjectListener<BaseBean> loadObjectListener) {
        // Question id goes in the query string; content goes as a form field.
        String url = "https://qa.campus.example/qa/home/room/question/answer/save?_questionId=" + questionId;
        PostRequest post = OkGo.post(url)
                .params("content", content);
        // Only one attachment form is sent: a non-null fileName becomes stuFile, and the list is
        // used only when fileName is null.
        if (fileName != null) {
            post.params("stuFile", fileName);
        } else if (tempFileNameList != null) {
            // addUrlParams puts the list into the URL as a repeated key, so ["a", "b"] becomes
            // attachFileList=a&attachFileList=b.
            post.addUrlParams("attachFileList", tempFileNameList);
        }
        post.tag(this);
        post.execute(new JsonCallback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean baseBean, okhttp3.Call call, Response response) {
                if (response.code() != 200) {
                    // Unlike the other methods, a non-200 status still passes baseBean.message
                    // along, so the bean is read on this path too.
                    loadObjectListener.onFail(response, baseBean.message);
                    return;
                }
                if (baseBean.success) {
                    loadObjectListener.onSuccess(baseBean);
                } else {
                    loadObjectListener.onFail(response, baseBean.message);
                }
            }

            @Override
            public void onError(okhttp3.Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                RxBus.getDefault().post(new NetworkErrorEvent(e, "AddQuestionFragment"));
            }
        });
    }

    public void onChoiceness(@NonNull String answerId, String content, final LoadObjectListener<BaseBean> listener) {
        // The answer id is a path segment and content is a form field.
        String url = "https://qa.campus.example/qa/home/room/question/updateclassic/" + answerId;
        PostRequest post = OkGo.post(url)
                .params("content", content);
        post.tag(this);
        // Only onSuccess is overridden, so a transport error is handled by JsonCallback's own
        // onError and neither the listener nor the RxBus is told from here.
        post.execute(new JsonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean, okhttp3.Call call, Response response) {
                if (response.code() != 200) {
                    listener.onFail(response);
                    return;
                }
                if (baseBean != null && baseBean.success) {
                    listener.onSuccess(baseBean);
                } else {
                    listener.onFail(response);
                }
            }
        });
    }


}
