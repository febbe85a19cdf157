/*
 * Issues the home screen's server requests through OkGo. Each request is paired with a JsonConvert
 * subclass that parses the reply into the type the returned Observable emits. getInfo() also
 * stores the user's majorID in GaoJiJaoSharedPreferences, which ChoiceClassModel later reads, so
 * it should run before cart or course-choice calls. The other calls share no state beyond the
 * stored token and exam code they read.
 */
package com.telnevan.kotlin.home.model

import com.aliyun.apsaravideo.sophon.mqtt.MqttConfig
import com.telnevan.exam_gk.other.EduSharedPreferences
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences
import com.telnevan.gaojijiao.utils.Urls
import com.lzy.okgo.OkGo
import com.lzy.okrx.RxAdapter
import rx.Observable

public class HomeModel {
    // 获取班级列表
    public fun getCourseList(): Observable<List<NewClass>> {
        // systemTime is the current epoch milliseconds, so every call sends a different query
        // value.
        return OkGo.get(Urls.getBaseUrlPath(Urls.URL_COURSE_LIST))
                .params("systemTime", System.currentTimeMillis())
                .getCall(CourseListConverter(), RxAdapter.create<List<NewClass>>())
    }

    // 获取考试配置
    public fun getExamList(): Observable<NewClass> {
        // examLogicId comes from the exam code previously saved in EduSharedPreferences.
        return OkGo.get(Urls.getBaseUrlPath(Urls.URL_EXAM_LIST))
                .params("examLogicId", EduSharedPreferences.getValue(EduSharedPreferences.KEY_EXAM_CODE))
                .params("remote", "2")
                .getCall(ExamListConverter(), RxAdapter.create<NewClass>())
    }

    // 获取用户信息
    public fun getInfo(): Observable<UserInfo> {
        // doOnNext writes majorID on every emitted UserInfo. A null majorID is stored as null
        // rather than skipped.
        return OkGo.get(Urls.getBaseUrlPath(Urls.URL_USER_INFO))
                .getCall(UserInfoConverter(), RxAdapter.create<UserInfo>())
                .doOnNext { GaoJiJaoSharedPreferences.saveValue("majorID", it?.majorID) }
    }

    // 获取用户信息
    public fun getInfo(serverUrl: String): Observable<UserInfo> {
        // Builds the URL from the caller's serverUrl plus the token-appended path instead of the
        // base path. Unlike getInfo(), it does not save majorID.
        return OkGo.get(serverUrl + Urls.getUrlAddToken(Urls.URL_USER_INFO))
                .getCall(ServerUserInfoConverter(), RxAdapter.create<UserInfo>())
    }

    public fun getMqttConfig(): Observable<MqttConfig> {
        return OkGo.get(Urls.getBaseUrlPath(Urls.URL_GET_MQTT_CONFIG))
                .getCall(MqttConfigConverter(), RxAdapter.create<MqttConfig>())
    }

    public fun uploadPhoto(base64: String): Observable<Int> {
        // Sends the image as a base64 form field in a POST, with the token read from preferences
        // at call time.
        return OkGo.post(Urls.getBaseUrlPath(Urls.URL_PHOTO_SAVE))
                .params("imgBase64", base64)
                .params("token", GaoJiJaoSharedPreferences.getValue("token"))
                .getCall(PhotoUploadConverter(), RxAdapter.create<Int>())
    }

}
