/*
 * Builds the login-screen network requests as lazy RxJava Observables through OkGo, so nothing is
 * sent until a caller subscribes. onLogin posts the credentials to the no-token login endpoint,
 * along with app name, version code and device info, and parses the reply into LoginInfo.
 * getMajors fetches a fixed JSON file and parses it with MajorListConvert.
 */
package com.telnevan.kotlin.login.model

import com.telnevan.gaojijiao.base.BaseApplication
import com.telnevan.gaojijiao.bean.LoginInfo
import com.telnevan.gaojijiao.dao.SchoolInfo
import com.telnevan.gaojijiao.okhttp.JsonConvert
import com.telnevan.gaojijiao.utils.PhoneInfo
import com.telnevan.gaojijiao.utils.Urls
import com.lzy.okgo.OkGo
import com.lzy.okrx.RxAdapter

import rx.Observable

class KotlinLoginModel {

    fun onLogin(name: String, password: String): Observable<LoginInfo> {
        return OkGo.post(Urls.getBaseUrlPathNoToken(Urls.URL_LOGIN))
                .params("userName", name)
                .params("pwd", password)
                .params("appName", PhoneInfo.getAppName(BaseApplication.getInstance().applicationContext))
                .params("appVersion", PhoneInfo.getVerCode(BaseApplication.getInstance().applicationContext))
                .params("deviceInfo", PhoneInfo.getDeviceInfo(BaseApplication.getInstance().applicationContext))
                .getCall(object : JsonConvert<LoginInfo>() {}, RxAdapter.create<LoginInfo>())
                // a refused login (success false) comes through as a LoginInfo too: its message is the error
                .doOnNext { if (!it.success) throw IllegalStateException(it.message) }
    }

    fun getMajors(): Observable<List<SchoolInfo>> {

        // The address is fixed here rather than built through Urls, so it takes no token or base
        // path.
        return OkGo.get("https://app.exam-portal.example/zikaoks/major.json")
                .getCall(MajorListConvert(), RxAdapter.create<List<SchoolInfo>>())
    }
}
