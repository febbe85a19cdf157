/*
 * Two GET requests of the same shape, each to its own endpoint. Each sends the class id as clid
 * and the term as term, parses the body into a BaseResponse that wraps a list, and returns it as
 * an Observable through RxAdapter.
 */
package com.telnevan.gaojijiao.model;

import com.telnevan.gaojijiao.base.BaseModel;
import com.telnevan.gaojijiao.base.BaseResponse;
import com.telnevan.gaojijiao.bean.studies.ClassScheduleData;
import com.telnevan.gaojijiao.bean.studies.ScoreQueryData;
import com.telnevan.gaojijiao.okhttp.JsonConvert;
import com.telnevan.gaojijiao.utils.Urls;
import com.lzy.okgo.OkGo;
import com.lzy.okrx.RxAdapter;

import java.util.List;

import rx.Observable;

/**
 * Per-term lists of a class: the class schedule and the scores, sent as clid and term.
 */
public class TermQueryModel extends BaseModel {

    /**
     * 课表 /cnApp/teacherArr.aspx
     */
    public Observable<List<ClassScheduleData>> onLoadClassScheduleData(int classId, int term) {
        // The ints are sent as text, so classId 12 and term 2 go out as clid=12 and term=2.
        return OkGo.get(Urls.getBaseUrlPath(Urls.URL_CLASS_SCHEDULE))
                .params("clid", String.valueOf(classId))
                .params("term", String.valueOf(term))
                .getCall(new JsonConvert<BaseResponse<List<ClassScheduleData>>>() {
                }, RxAdapter.<List<ClassScheduleData>>create());
    }

    /**
     * 成绩查询 /cnApp/scoreQuery.aspx
     */
    public Observable<List<ScoreQueryData>> onLoadScoreQueryData(int classId, int semesterId) {
        // semesterId is sent under the same name, term, that the schedule request uses.
        return OkGo.get(Urls.getBaseUrlPath(Urls.URL_SCORE_QUERY))
                .params("clid", String.valueOf(classId))
                .params("term", String.valueOf(semesterId))
                .getCall(new JsonConvert<BaseResponse<List<ScoreQueryData>>>() {
                }, RxAdapter.<List<ScoreQueryData>>create());
    }
}
