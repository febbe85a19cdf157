/*
 * Gives Observables for two GET requests: the exam-record list for an exam code, parsed into
 * ExamRecord, and the raw text returned by the address passed to startExam. Both are tagged with
 * the model, so BaseModel.onDestroy cancels them.
 */
package com.telnevan.exam_gk.model;

import com.telnevan.exam_gk.bean.ExamRecord;
import com.telnevan.gaojijiao.okhttp.JsonConvert;
import com.telnevan.gaojijiao.utils.Urls;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx.RxAdapter;

import rx.Observable;

/**
 * Model的职责是管理数据也可以说是业务的处理，
 * 它要做的就是业务逻辑相关的，
 * 与Presenter的交互是双向的。
 * 就是接受Presenter的请求并返回数据给Presenter处理。
 * 在Model中不能直接和View进行交互。
 * <p>
 * Model里面定义数据来源的方法
 */

public class ExamRecordListModel extends BaseModel {
    /**
     * 获取考试列表
     */
    public Observable<ExamRecord> loadRecordList(String examCode) {
        // The tag lets onDestroy cancel the request.
        GetRequest request = OkGo.get(Urls.getBaseUrlPath(Urls.URL_FIND_EXAM_RECORD)).params("code", examCode).tag(this);
        // The address comes from Urls.getBaseUrlPath, and the exam code is sent as the "code"
        // query parameter.
        return request.getCall(new JsonConvert<ExamRecord>() {
        }, RxAdapter.create());
    }

    /**
     * 获取 试卷文件地址
     */
    public Observable<String> startExam(String stu_study) {
        // Uses the given address exactly as passed, with no base path added.
        GetRequest request = OkGo.get(stu_study).tag(this);
        // StringConvert emits the raw body without any JSON parsing.
        return request.getCall(new StringConvert() {
        }, RxAdapter.create());
    }


}
