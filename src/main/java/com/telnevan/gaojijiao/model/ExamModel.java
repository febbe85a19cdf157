/*
 * Runs an exam session over OkGo: starting an exam, loading its paper, submitting and finishing
 * it, downloading files and fetching raw text, each reporting through a LoadObjectListener.
 * loadNewExamPaper is gated by canStartExam, so a second start call made while one is pending does
 * nothing. Each path that ends that request sets the flag back to true. loadExamPaper stores the
 * caller's scope in basePath, and finishExam later builds both of its URLs from that value.
 * finishExam chains two calls: a POST submit, then a GET for the finish result that runs only if
 * the submit succeeded.
 */
package com.telnevan.gaojijiao.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.telnevan.R;
import com.telnevan.gaojijiao.base.BaseApplication;
import com.telnevan.gaojijiao.base.BaseBean;
import com.telnevan.gaojijiao.base.BaseModel;
import com.telnevan.gaojijiao.bean.exam.ExamRequestInfo;
import com.telnevan.gaojijiao.bean.exam.ExamResultDetail;
import com.telnevan.gaojijiao.bean.exam.FinishExamBean;
import com.telnevan.gaojijiao.bean.exam.WebViewJsObject;
import com.telnevan.gaojijiao.listener.LoadObjectListener;
import com.telnevan.gaojijiao.okhttp.JsonCallback;
import com.telnevan.gaojijiao.utils.FileUtils;
import com.telnevan.gaojijiao.utils.SDCardUtils;
import com.telnevan.gaojijiao.utils.Urls;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class ExamModel extends BaseModel {
    /**
     * Cleared when a start request goes out and set again on each completion path, so only one
     * start request runs at a time per model.
     */
    private boolean canStartExam = true;//锁是否开启考卷结束
    public void loadNewExamPaper(final int examId, @NonNull final String examName, @NonNull final LoadObjectListener listener) {
        // When the flag is false, the call returns without touching the listener.
        if(canStartExam){//如果为true可进行考卷操作
            canStartExam = false;
            Logger.e("开始考试!=================");
            String path = SDCardUtils.SDPath(BaseApplication.getInstance().getApplicationContext());
            // With no storage path no request is sent and the listener gets a failure.
            if(path != null) {
                // Any copy of the paper stylesheet stored under the storage path is deleted before
                // the start request is sent.
                File localFile = new File(path + "/statics/styles/green/mobile/paper/paper_cellphone.css");
                if(localFile.exists()) {
                    localFile.delete();
                }
                final String strUrl = "https://school.example/exam-admin/home/my/exam/start/json/" + examId;
                GetRequest quest = OkGo.get(strUrl);
                quest.tag(this);
                quest.execute(new JsonCallback<ExamRequestInfo>(ExamRequestInfo.class) {
                    @Override
                    public void onSuccess(ExamRequestInfo examRequestInfo, Call call, Response response) {
                        // Any status other than 200 is a failure. The flag is reset here too
                        // because this branch returns before the reset below.
                        if (response.code() != 200 ) {
                            canStartExam = true;
                            listener.onFail(response, examRequestInfo.message);
                            return;
                        }

                        if (examRequestInfo.success) {
                            // The server reply does not carry the caller's examName, so it is
                            // copied on before the result is delivered.
                            examRequestInfo.examName = examName;
                            listener.onSuccess(examRequestInfo);
                        } else {
                            listener.onFail(response, examRequestInfo.message);
                        }
                        // Reached after both the success and the success-false branches, so the
                        // next start is allowed either way.
                        canStartExam = true;
                    }

                    @Override
                    public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                        canStartExam = true;
                        // On a transport error, the listener gets a fresh ExamRequestInfo that
                        // carries the examId and examName instead of a message.
                        ExamRequestInfo requestInfo = new ExamRequestInfo(); // 服务端错误时返回含有考试名称
                        requestInfo.examName = examName;
                        requestInfo.examId = examId;
                        listener.onFail(response, requestInfo);
                    }
                });
            } else {
                canStartExam = true;
                // The failure carries no response because no request was sent.
                listener.onFail(null);
            }
        }
    }

    public void downloadVideo(@NonNull String url, @NonNull final String filePath, final LoadObjectListener<String> listener) {
        GetRequest quest = OkGo.get(url);
        quest.tag(this);

        String temp_name = FileUtils.getFilename(filePath);
        // dir is filePath with its last getFilename(filePath).length() characters removed; if
        // getFilename gives "v.mp4" for "/sd/a/v.mp4", then dir is "/sd/a/".
        String dir = filePath.substring(0, filePath.length() - temp_name.length());

        quest.execute(new FileCallback(dir, temp_name) {
            @Override
            public void onSuccess(File file, Call call, Response response) {
                // The listener may be null here. On success it receives the requested filePath,
                // not the path of the returned File.
                if (listener != null) {
                    if (file == null)
                        listener.onFail(response);
                    else
                        listener.onSuccess(filePath);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

                if (listener != null) {
                    listener.onFail(response);
                }
            }
        });
    }

    public void downloadAttachFile(@NonNull String url, @NonNull final String path, final @NonNull LoadObjectListener<String> loadObjectListener) {
        GetRequest quest = OkGo.get(url);
        quest.tag(this);

        String temp_name = FileUtils.getFilename(path);
        // The directory and file name are split the same way as in downloadVideo.
        String dir = path.substring(0, path.length() - temp_name.length());

        quest.execute(new FileCallback(dir, temp_name) {
            @Override
            public void onSuccess(File file, Call call, Response response) {
                // Unlike downloadVideo, this method also requires status 200 before it reports
                // success.
                if (response.code() != 200 || file == null) {
                    loadObjectListener.onFail(response);
                    return;
                }

                loadObjectListener.onSuccess(path);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                loadObjectListener.onFail(response);
            }
        });
    }

    public void loadExamPaper(@NonNull String examUrl, final String scope, final Integer type, final ExamResultDetail userAnswer, final @NonNull LoadObjectListener listener) {

        GetRequest quest = OkGo.get(examUrl);
        Logger.e("读取考卷内容============================");

        quest.tag(this);
        quest.execute(new JsonCallback<WebViewJsObject>() {

            @Override
            public void onSuccess(WebViewJsObject jsObject, Call call, Response response) {
                try {
                    if (jsObject.success) {
                        // The server gives limitTime in minutes and the countdown needs
                        // milliseconds, so 90 becomes 5,400,000.
                        jsObject.getUserExam().limitTime *= 60000;// 考试倒计时改为毫秒

                        // A non-null scope replaces basePath, and finishExam later prefixes its
                        // submit and finish URLs with it.
                        if (scope != null)
                            jsObject.basePath = scope;

                        if (type != null)
                            jsObject.type = type;

                        // userAnswer is passed through unchanged.
                        listener.onSuccess(jsObject, userAnswer);
                    } else {
                        // success false is reported with the exam_load_fail_tip string resource
                        // id.
                        listener.onFail(response, R.string.exam_load_fail_tip);
                    }
                } catch (Exception e) {
                    // Any exception thrown while adapting the object is reported with the
                    // request_data_from_svr_fail resource instead of reaching the caller.
                    e.printStackTrace();
                    listener.onFail(response, R.string.request_data_from_svr_fail);
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                listener.onFail(response);
            }
        });

    }

    public void finishExam(final @NonNull WebViewJsObject jsObject, final boolean force, final @NonNull LoadObjectListener<FinishExamBean> loadObjectListener) {
        // The submit URL is basePath, then URL_EXAM_SUBMIT, then userExamId, so loadExamPaper's
        // scope decides the host.
        String url = jsObject.basePath + Urls.URL_EXAM_SUBMIT + jsObject.getUserExam().userExamId;
        PostRequest post = OkGo.post(url);
        post.tag(this);

        // The score parameter is sent only when totalScore is set; it is converted with string
        // concatenation.
        if (jsObject.totalScore != null)
            post.params("score", jsObject.totalScore + "");

        post.execute(new JsonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean, Call call, Response response) {
                if (bean == null || !bean.success) {
                    // true marks only a rejected submit; every other failure in this method passes
                    // false.
                    loadObjectListener.onFail(response, true);
                    return;
                }

                String url = jsObject.basePath + Urls.URL_EXAM_FINISHED + jsObject.getUserExam().userExamId;
                // This chained GET is not tagged, so cancelling by this model's tag does not reach
                // it.
                OkGo.get(url).execute(new JsonCallback<FinishExamBean>() {
                    @Override
                    public void onSuccess(FinishExamBean finishExamBean, Call call, Response response) {
                        if (finishExamBean == null || !finishExamBean.success) {
                            loadObjectListener.onFail(response, false);
                            return;
                        }

                        loadObjectListener.onSuccess(finishExamBean);
                    }

                    @Override
                    public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                        loadObjectListener.onFail(response, false);
                    }
                });
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                loadObjectListener.onFail(response, false);
            }
        });
    }

    public void loadData4String(@NonNull String url, final @NonNull LoadObjectListener<String> loadObjectListener) {
        GetRequest quest = OkGo.get(url);
        quest.tag(this);
        quest.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(String txt, Call call, Response response) {
                // A status other than 200 or a null body counts as a failure, even if parsing
                // succeeded.
                if (response.code() != 200 || txt == null) {
                    loadObjectListener.onFail(response);
                    return;
                }

                loadObjectListener.onSuccess(txt);
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                loadObjectListener.onFail(response);
            }
        });
    }
}
