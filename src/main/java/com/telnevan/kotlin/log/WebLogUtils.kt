/*
 * Sends app events to the log server as form POSTs through OkGo, using one lazily created shared
 * instance. Both methods post the same six fields (user name from shared preferences, app name,
 * version, device info, event and a local timestamp) to the same log URL and parse the reply with
 * one shared type. Callers get nothing back; replies are not used and synchronous errors are only
 * printed.
 */
package com.telnevan.kotlin.log

import com.alibaba.fastjson.TypeReference
import com.telnevan.gaojijiao.base.BaseApplication
import com.telnevan.gaojijiao.base.BaseResponse
import com.telnevan.gaojijiao.okhttp.JsonCallback
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences
import com.telnevan.gaojijiao.utils.PhoneInfo
import com.telnevan.gaojijiao.utils.Urls
import com.lzy.okgo.OkGo
import okhttp3.Call
import okhttp3.Response
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.LazyThreadSafetyMode

class WebLogUtils {
    companion object {
        /**
         * The default JVM getter name getInstance() would clash with the getInstance() function
         * below, so it is renamed to instance(). The SYNCHRONIZED lazy builds a single object on
         * first access, even under concurrent calls.
         */
        @get:JvmName("instance")
        val instance: WebLogUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            WebLogUtils()
        }
        fun getInstance() = instance

    }


    /**
     * Anonymous subclass so that fastjson's TypeReference keeps the generic argument
     * BaseResponse<String> at runtime; both callbacks reuse it to parse the reply.
     */
    val type = object: TypeReference<BaseResponse<String>>() {

    }

    /*上传app行为*/
    fun uploadAction(event: String){
        // The catch only sees exceptions thrown while building and submitting the request, such as
        // from the PhoneInfo or preference lookups; a failed response goes to the callback's
        // onError instead.
        try {
            OkGo.post(Urls.getBaseUrlPathLog(Urls.URL_UPLOAD_LOG))
                    .params("userName", GaoJiJaoSharedPreferences.getValue("user_name"))
                    .params("appName", PhoneInfo.getAppName(BaseApplication.getInstance().applicationContext))
                    .params("appVersion", PhoneInfo.getVerName(BaseApplication.getInstance().applicationContext))
                    .params("deviceInfo", PhoneInfo.getDeviceInfo(BaseApplication.getInstance().applicationContext))
                    .params("event", event)
                    .params("eventTime", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()))
                    .execute(object : JsonCallback<BaseResponse<String>>(type) {
                        // The parsed reply is ignored, so the upload is fire-and-forget for the
                        // caller.
                        override fun onSuccess(t: BaseResponse<String>?, call: Call?, response: Response?) {

                        }

                        override fun onError(call: Call?, response: Response?, e: Exception?) {

                        }
                    })
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /*使用虚拟机上传app行为*/

    fun uploadSuspectedEmulator(action: String,reason:String){
        try {
            // Same endpoint as uploadAction, but event is a fixed label, and action and reason are
            // appended to deviceInfo.
            OkGo.post(Urls.getBaseUrlPathLog(Urls.URL_UPLOAD_LOG))
                    .params("userName", GaoJiJaoSharedPreferences.getValue("user_name"))
                    .params("appName", PhoneInfo.getAppName(BaseApplication.getInstance().applicationContext))
                    .params("appVersion", PhoneInfo.getVerName(BaseApplication.getInstance().applicationContext))
                    .params("deviceInfo", "${PhoneInfo.getDeviceInfo(BaseApplication.getInstance().applicationContext)} 操作：$action 原因：$reason")
                    .params("event", "疑似使用虚拟机")
                    .params("eventTime", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()))
                    .execute(object : JsonCallback<BaseResponse<String>>(type) {
                        override fun onSuccess(t: BaseResponse<String>?, call: Call?, response: Response?) {

                        }

                        override fun onError(call: Call?, response: Response?, e: Exception?) {

                        }
                    })
        }catch (e:Exception){
            e.printStackTrace()
        }
    }


}
