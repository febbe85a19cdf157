/*
 * Builds the login POST as an RxJava Observable: the user name, the password and the school's
 * cname and ename from the application's SchoolInfo are sent as form parameters. The reply is
 * converted to BaseResponse<LoginInfo>.
 */
package com.telnevan.gaojijiao.model;

import com.telnevan.gaojijiao.base.BaseApplication;
import com.telnevan.gaojijiao.base.BaseModel;
import com.telnevan.gaojijiao.base.BaseResponse;
import com.telnevan.gaojijiao.bean.LoginInfo;
import com.telnevan.gaojijiao.dao.SchoolInfo;
import com.telnevan.gaojijiao.okhttp.JsonConvert;
import com.telnevan.gaojijiao.utils.Urls;
import com.lzy.okgo.OkGo;
import com.lzy.okrx.RxAdapter;

import rx.Observable;

public class LoginModel extends BaseModel {


    public Observable<LoginInfo> onLogin(final String name, final String password) {
        SchoolInfo mSchoolInfo = BaseApplication.getInstance().getSchoolInfo();
        // With no SchoolInfo, cname and ename are sent as empty strings, so login can still be
        // requested.
        return OkGo.post(Urls.getBaseUrlPathNoToken(Urls.URL_LOGIN))//
                .params("username", name)//
                .params("Password", password)//
                .params("cname", mSchoolInfo == null ? "" : mSchoolInfo.getCname())//
                .params("ename", mSchoolInfo == null ? "" : mSchoolInfo.getEname())//
                .getCall(new JsonConvert<BaseResponse<LoginInfo>>() {
                }, RxAdapter.create());
    }

}
