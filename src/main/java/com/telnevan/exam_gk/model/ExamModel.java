/*
 * Wraps the OkGo HTTP calls for the exam flow: starting an exam, loading the paper, downloading
 * media and attachments, fetching raw strings, submitting, and reading results. Almost every
 * request is tagged with this model so that BaseModel.onDestroy can cancel it. Results go to a
 * LoadObjectListener, except loadResult, which returns an Observable. Submitting takes two
 * requests in order: a POST that submits the paper, then a GET that fetches the finish summary.
 * loadNewExamPaper is guarded by a flag, so only one start request is in flight at a time.
 */
package com.telnevan.exam_gk.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.telnevan.R;
import com.telnevan.exam_gk.bean.ExamPaper;
import com.telnevan.exam_gk.bean.ExamResult;
import com.telnevan.gaojijiao.base.BaseBean;
import com.telnevan.gaojijiao.bean.exam.ExamRequestInfo;
import com.telnevan.gaojijiao.bean.exam.ExamResultDetail;
import com.telnevan.gaojijiao.bean.exam.FinishExamBean;
import com.telnevan.gaojijiao.listener.LoadObjectListener;
import com.telnevan.gaojijiao.okhttp.JsonCallback;
import com.telnevan.gaojijiao.okhttp.JsonConvert;
import com.telnevan.gaojijiao.utils.FileUtils;
import com.telnevan.gaojijiao.utils.Urls;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;
import com.orhanobut.logger.Logger;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import rx.Observable;

public class ExamModel extends BaseModel {
    /**
     * Cleared while a start request is pending and set again in both callbacks.
     */
    private boolean canStartExam = true;


    public void loadNewExamPaper(final String examUrl, @NonNull final String examName, @NonNull final LoadObjectListener listener) {
        // A call made while another is still pending returns at once, and its listener is never
        // invoked.
        if (!canStartExam) return;
        canStartExam = false;
        Logger.e("开始考试!=================");
        GetRequest quest = OkGo.get(examUrl);
        quest.tag(this);
        quest.execute(new JsonCallback<ExamRequestInfo>(ExamRequestInfo.class) {
            @Override
            public void onSuccess(ExamRequestInfo examRequestInfo, Call call, Response response) {
                // A non-200 reply that still parsed is reported with the server's errMsg.
                if (response.code() != 200) {
                    listener.onFail(response, examRequestInfo.errMsg);
                } else {
                    if (examRequestInfo.success) {
                        // Copies the caller's exam name into the result handed to the listener.
                        examRequestInfo.examName = examName;
                        listener.onSuccess(examRequestInfo);
                    } else {
                        listener.onFail(response, examRequestInfo.errMsg);
                    }
                }
                // Reset only after the listener has run.
                canStartExam = true;
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                canStartExam = true;
                // The failure payload is a fresh object that carries only examName, so the
                // listener can tell which exam failed.
                ExamRequestInfo examRequestInfo = new ExamRequestInfo();
                examRequestInfo.examName = examName;
                listener.onFail(response, examRequestInfo);
            }
        });
    }

    /**
     * 下载视频文件
     *
     * @param url              视频地址
     * @param filePath         保存地址
     * @param listener         完成监听
     */
    public void downloadVideo(@NonNull String url, @NonNull String filePath, final LoadObjectListener<File> listener) {

        GetRequest quest = OkGo.get(url);
        quest.tag(this);
        String temp_name = FileUtils.getFilename(filePath);
        String dir = filePath.substring(0, filePath.length() - temp_name.length());
        quest.execute(new FileCallback(dir,temp_name) {

            @Override
            public void onSuccess(File file,Call call, Response response) {
                // The listener may be null, in which case a finished download is simply ignored.
                if (listener != null) {
                    if(file==null){
                        listener.onFail(response);
                    }else {
                        listener.onSuccess(file);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * 获取试卷
     * @param examUrl        试卷地址
     * @param type           考试类型
     * @param ua             考试结果
     * @param listener       完成监听
     */
    public void loadExamPaper(@NonNull final String examUrl, final Integer type, final ExamResultDetail ua, @NonNull final LoadObjectListener listener) {
        GetRequest quest = OkGo.get(examUrl);
        Logger.e("读取考卷内容============================");
        quest.tag(this);
        quest.execute(new JsonCallback<ExamPaper>() {
            @Override
            public void onSuccess(ExamPaper examPaper, Call call, Response response) {
                // Any exception, e.g. a missing userExam, is caught and reported as a server data
                // failure.
                try {
                    if (examPaper.success) {
                        // 分钟换算为毫秒
                        examPaper.userExam.limitTime = 60_000L * examPaper.userExam.limitTime;
                        // A null type keeps whatever type the server sent.
                        if (type != null) examPaper.type = type;
                        // The ua argument is passed back untouched beside the paper.
                        listener.onSuccess(examPaper, ua);
                    } else {
                        listener.onFail(response, R.string.exam_load_fail_tip);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onFail(response, R.string.request_data_from_svr_fail);
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                listener.onFail(response);
            }
        });
    }

    /**
     * 交卷
     * @param examPaper
     * @param force                  是否是强制交卷
     * @param loadObjectListener      操作监听
     */
    public void finishExam(@NonNull final ExamPaper examPaper, boolean force, @NonNull final LoadObjectListener<FinishExamBean> loadObjectListener) {
        // A force value of true switches to the coerce path, while the rest of the URL stays the
        // same.
        String url = Urls.URL_EXAM_SUBMIT;
        if (force) {
            url = Urls.URL_EXAM_SUBMIT_COERCE;
        }
        // The URL is built as context + path + userExamId.
        PostRequest post = OkGo.post(examPaper.context + url + examPaper.userExam.userExamId);
        post.tag(this);
        // The score is sent only when set, as text built by concatenation, so 87.5f becomes
        // "87.5".
        if (examPaper.totalScore != null) {
            post.params("score", "" + examPaper.totalScore);
        }
        //第一次交卷
        post.execute(new JsonCallback<BaseBean>() {
            @Override
            public void onSuccess(final BaseBean bean, Call call, Response response) {
                // Only after the submit succeeds is the finish summary requested.
                if (bean != null && bean.success) {
                    //二次请求
                    String url = examPaper.context + Urls.URL_EXAM_FINISHED + examPaper.userExam.userExamId;
                    // This GET carries no tag, so onDestroy does not cancel it.
                    OkGo.get(url).execute(new JsonCallback<FinishExamBean>() {
                        @Override
                        public void onSuccess(FinishExamBean finishExamBean, Call call, Response response) {
                            if (finishExamBean != null && finishExamBean.success) {
                                loadObjectListener.onSuccess(finishExamBean);
                            } else {
                                // The false flag separates this case from a submit the server
                                // rejected; the message is errMsg from the first response.
                                loadObjectListener.onFail(response, false, bean.errMsg);
                            }
                        }

                        @Override
                        public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                            super.onError(call, response, e);
                            loadObjectListener.onFail(response, false, e != null ? e.getMessage() : "");
                        }
                    });

                } else {
                    // The true flag marks that the submit itself was refused; bean may be null,
                    // which yields a null message.
                    loadObjectListener.onFail(response, true, bean != null ? bean.errMsg : null);
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                // A transport failure of the submit is flagged false, the same as a failure in the
                // second step.
                loadObjectListener.onFail(response, false, e != null ? e.getMessage() : "");
            }
        });
    }

    /**
     * 以字符串形式获取接口数据
     * @param url
     * @param loadObjectListener
     */
    public void loadData4String(@NonNull String url, @NonNull final LoadObjectListener<String> loadObjectListener) {
        // Returns the response body as a string instead of a parsed bean.
        GetRequest quest = OkGo.get(url);
        quest.tag(this);
        quest.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(String baseBean, Call call, Response response) {
                // A non-200 code or a null body both count as failure.
                if (response.code() != 200 || baseBean == null) {
                    loadObjectListener.onFail(response);
                } else {
                    loadObjectListener.onSuccess(baseBean);
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                loadObjectListener.onFail(response);
            }
        });
    }

    /**
     * 下载附件
     * @param url                 文件地址
     * @param savePath            保存路径
     * @param loadObjectListener   操作监听
     */
    public void downloadAttachFile(@NonNull String url, @NonNull String savePath, @NonNull final LoadObjectListener<File> loadObjectListener) {
        GetRequest quest = OkGo.get(url);
        quest.tag(this);
        String temp_name = FileUtils.getFilename(savePath);
        String dir = savePath.substring(0, savePath.length() - temp_name.length());
        quest.execute(new FileCallback(dir,temp_name) {

            @Override
            public void onSuccess(File file,Call call, Response response) {
                // Checks the HTTP code as well as the file, so a non-200 download is reported as a
                // failure even when a file was written.
                if (response.code() != 200 || file == null) {
                    loadObjectListener.onFail(response);
                } else {
                    loadObjectListener.onSuccess(file);
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                loadObjectListener.onFail(response);
            }
        });
    }

    /**
     * Emits the parsed ExamResult through an Observable; the tag lets onDestroy cancel it.
     */
    public Observable<ExamResult> loadResult(String viewPaperUrl) {
        GetRequest request = OkGo.get(viewPaperUrl).tag(this);
        return request.getCall(new JsonConvert<ExamResult>() {
        }, RxAdapter.create());
    }
}
