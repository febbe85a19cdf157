/*
 * Builds an Observable for a GET of a class's teaching plan. It sends classId as clid and parses
 * the body into a BaseResponse that wraps a list of EduPlanData.
 */
package com.telnevan.gaojijiao.model;

import com.telnevan.gaojijiao.base.BaseModel;
import com.telnevan.gaojijiao.base.BaseResponse;
import com.telnevan.gaojijiao.bean.studies.EduPlanData;
import com.telnevan.gaojijiao.okhttp.JsonConvert;
import com.telnevan.gaojijiao.utils.Urls;
import com.lzy.okgo.OkGo;
import com.lzy.okrx.RxAdapter;

import java.util.List;

import rx.Observable;

/**
 * 教学计划 of a class, grouped by course type.
 */
public class EduPlanGroupModel extends BaseModel {

    /**
     * /cnApp/planTeachPlan.aspx with clid
     */
    public Observable<List<EduPlanData>> onLoadEduPlanData(int classId) {
        // The empty braces create an anonymous subclass, which keeps
        // BaseResponse<List<EduPlanData>> in its generic superclass at runtime.
        return OkGo.get(Urls.getBaseUrlPath(Urls.URL_EDU_PLAN))
                .params("clid", String.valueOf(classId))
                .getCall(new JsonConvert<BaseResponse<List<EduPlanData>>>() {
                }, RxAdapter.<List<EduPlanData>>create());
    }
}
