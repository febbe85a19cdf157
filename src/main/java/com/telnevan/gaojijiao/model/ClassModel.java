/*
 * Builds OkGo GET requests for class data: scores of a class in one semester, the list of classes
 * and semesters, and a refresh of one course score. Each is returned as an RxJava Observable
 * through RxAdapter. JsonConvert parses the reply as a BaseResponse wrapper, and the Observable's
 * element type is the payload inside it. The empty anonymous JsonConvert subclasses keep the full
 * generic type readable at runtime through reflection.
 */
package com.telnevan.gaojijiao.model;

import com.telnevan.gaojijiao.base.BaseModel;
import com.telnevan.gaojijiao.base.BaseResponse;
import com.telnevan.gaojijiao.bean.ClassAndSemester;
import com.telnevan.gaojijiao.bean.ClassData;
import com.telnevan.gaojijiao.bean.CourseScore;
import com.telnevan.gaojijiao.okhttp.JsonConvert;
import com.telnevan.gaojijiao.utils.Urls;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx.RxAdapter;

import java.util.List;

import rx.Observable;

public class ClassModel extends BaseModel {

    /**
     * 获取班级成绩
     *
     * @param classId
     * @param semesterId
     * @return
     */
    public Observable<List<ClassData>> getClassData(String classId, String semesterId) {
        // The current time in milliseconds is sent as systemTime, so the query string differs on
        // every call, even for the same class and term.
        GetRequest request = OkGo.get(Urls.getBaseUrlPath(Urls.URL_COURSE_LIST))
                .params("clid", classId)
                .params("term", semesterId)
                .params("systemTime",System.currentTimeMillis());
        return request
                .getCall(new JsonConvert<BaseResponse<List<ClassData>>>() {
                }, RxAdapter.<List<ClassData>>create());
    }

    /**
     * 获取班级和学期
     *
     * @return
     */
    public Observable<ClassAndSemester> getClassSemester() {
        GetRequest request = OkGo.get(Urls.getBaseUrlPath(Urls.URL_CLASS_SEMESTER));
        return request
                .getCall(new JsonConvert<BaseResponse<ClassAndSemester>>() {
                }, RxAdapter.<ClassAndSemester>create());
    }

    /**
     * 刷新单科分数 /cnApp/RefreshScore.aspx
     *
     * @param tcid
     * @param classId
     * @return
     */
    public Observable<CourseScore> onRefreshScore(String tcid, String classId) {

        // tcid is sent under its own name and the class id under clid, the same key that
        // getClassData uses.
        GetRequest request = OkGo.get(Urls.getBaseUrlPath(Urls.URL_REFRESH_COURSE_SCORE))
                .params("tcid", tcid)
                .params("clid", classId);
        return request.getCall(new JsonConvert<BaseResponse<CourseScore>>() {
        }, RxAdapter.<CourseScore>create());

    }
}
