/*
 * Fetches one course's score breakdown with a GET request that carries four query parameters. The
 * response body is parsed by Gson into CourseInfoDetail, and the result is handed back as an
 * RxJava Observable.
 */
package com.telnevan.kotlin.study.model

import com.telnevan.gaojijiao.utils.Urls
import com.telnevan.kotlin.study.bean.CourseInfoDetail
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.Converter
import com.lzy.okrx.RxAdapter
import okhttp3.Response
import rx.Observable

class StudyModel {
    /**
     * Each argument is sent unchanged as a query parameter under the same name.
     */
    fun courseInfoDetail(id:String,ename:String,
                         courseSource:String,ProceduralTypeID:String):Observable<CourseInfoDetail>{
        return OkGo.get(Urls.getBaseUrlPath(Urls.URL_COURSE_INFO_DETAIL))
                .params("id",id)
                .params("ename",ename)
                .params("courseSource",courseSource)
                .params("ProceduralTypeID",ProceduralTypeID)
                .getCall(object : Converter<CourseInfoDetail> {
                    // parses the JSON response body into the bean
                    override fun convertSuccess(response: Response): CourseInfoDetail {
                        // The body is read once as a string. A null body fails at the !! before
                        // any parsing, and malformed JSON makes Gson throw.
                        return Gson().fromJson(response.body()!!.string(), CourseInfoDetail::class.java)
                    }
                }, RxAdapter.create<CourseInfoDetail>()
                )
    }
}
