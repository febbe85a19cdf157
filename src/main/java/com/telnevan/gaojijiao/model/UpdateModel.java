/*
 * Fetches the app update descriptor with a GET and hands the parsed APPUpdateBean to the listener.
 */
package com.telnevan.gaojijiao.model;

import android.support.annotation.Nullable;

import com.telnevan.gaojijiao.base.BaseModel;
import com.telnevan.gaojijiao.bean.APPUpdateBean;
import com.telnevan.gaojijiao.listener.LoadObjectListener;
import com.telnevan.gaojijiao.okhttp.JsonCallback;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

public class UpdateModel extends BaseModel {

    public void checkUpdate(final LoadObjectListener listener) {
        // This request is not tagged, so a cancel by this model's tag leaves it running.
        OkGo.get("https://updates.campus.example/zikaoks/android/zkks.json")
                .execute(new JsonCallback<APPUpdateBean>() {
                    @Override
                    public void onSuccess(APPUpdateBean appUpdateBean, Call call, Response response) {
                        // The status code is not checked: any non-null bean counts as success,
                        // while a null bean or a transport error calls onFail with a response that
                        // may be null.
                        if (appUpdateBean != null) {
                            listener.onSuccess(appUpdateBean);
                        } else {
                            listener.onFail(response);
                        }
                    }

                    @Override
                    public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(call, response, e);
                        listener.onFail(response);
                    }
                });
    }

}
