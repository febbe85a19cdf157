/*
 * Requests a course's study detail from StudyModel, delivers it on the Android main thread into
 * the courseInfoDetail LiveData, and passes error messages to setMessage.
 */
package com.telnevan.kotlin.study.viewModel

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import cn.com.belterio.hnzikao.kotlin.base.BaseViewModel

import com.telnevan.kotlin.study.bean.CourseInfoDetail
import com.telnevan.kotlin.study.model.StudyModel

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class StudyViewModel(application: Application) : BaseViewModel(application) {

    private val model: StudyModel = StudyModel()
    val courseInfoDetail = MutableLiveData<CourseInfoDetail>()

    fun getStudyReport(
        id: String,
        ename: String,
        courseSource: String,
        ProceduralTypeID: String
    ) {
        compositeSubscription.add(
            model.courseInfoDetail(id,ename,courseSource,ProceduralTypeID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 {
                    // Null results are skipped, so observers keep the last published detail.
                    if (it != null) {
                        courseInfoDetail.value = it
                    }
                }, onError { message ->
                    setMessage(message)
                })
        )
    }

}
