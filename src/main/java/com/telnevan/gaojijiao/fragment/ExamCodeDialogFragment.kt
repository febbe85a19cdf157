/*
 * Shows a centred, cancellable dialog with a code field. Pressing OK trims the input and, if it is
 * not empty, sends a GET request with the stored token, the school ename, ID and the code. The
 * reply is parsed with Gson and handled on the main thread. On success it calls callBack and
 * dismisses the dialog. A rejected code shows the server's message, and a null reply or an error
 * shows a toast. Set ID and callBack before the button is pressed, because verifyCode reads them
 * when it sends the request.
 */
package com.telnevan.gaojijiao.fragment

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import com.telnevan.R
import com.telnevan.gaojijiao.base.BaseApplication
import com.telnevan.gaojijiao.bean.ExamCodeBean
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences
import com.telnevan.gaojijiao.utils.ToastUtils
import com.telnevan.gaojijiao.utils.Urls
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.Converter
import com.lzy.okrx.RxAdapter

import okhttp3.Response
import rx.android.schedulers.AndroidSchedulers

/**
 * Asks for an exam's verification code and calls back once the server accepts it.
 */
class ExamCodeDialogFragment :DialogFragment(){
    /**
     * This is sent as the ID parameter and is an empty string if never set.
     */
    var ID: String =""
    /**
     * If this is null, a successful check only dismisses the dialog.
     */
    var callBack: ExamCodeCallBack? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_exam_code,null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
        // The button lookup in initView uses the fragment's view, so it runs only after
        // onCreateView has returned one.
        initView()
    }

    fun initView() {
        view!!.findViewById<Button>(R.id.button_ok).setOnClickListener { v -> verifyCode() }
    }

    override fun onStart() {
        super.onStart()
        val dw = dialog!!.window
        dw!!.setBackgroundDrawableResource(R.color.transparent)
        // If there is no activity, window manager or display, dm keeps zero sizes, so the width
        // and height below work out to 0.
        val dm = DisplayMetrics()
        val activity = activity
        if (null != activity) {
            val windowManager = activity.windowManager
            if (null != windowManager) {
                val defaultDisplay = windowManager.defaultDisplay
                defaultDisplay?.getMetrics(dm)
            }
        }
        val params = dw.attributes

        params.gravity = Gravity.CENTER
        // For example, on a 1080x1920 screen the width is 1080*3.7/5 = 799.2, which becomes 799
        // px, and the height is 1920*2/5 = 768 px.
        params.width = (dm.widthPixels * 3.7 / 5).toInt()
        params.height = dm.heightPixels * 2 / 5
        dw.attributes = params
    }
    interface ExamCodeCallBack {
        fun success()

    }

    //验证验证码是否正确
    fun verifyCode() {
        // Trimming means input made only of spaces counts as empty.
        val code =view!!.findViewById<EditText>(R.id.edit_code).text.toString().trim()

        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("请输入验证码！")

        } else {


            OkGo.get(Urls.getBaseUrlPathNoAll(Urls.URL_EXAM_CODE))
                    .params("token", GaoJiJaoSharedPreferences.getValue("token"))
                    .params("ename",BaseApplication.getInstance().schoolInfo.ename)
                    .params("ID",ID)
                    .params("VerificateCode", code)
                    .getCall(object : Converter<ExamCodeBean> {
                        // 将响应内容解析为 ExamCodeBean
                        override fun convertSuccess(response: Response): ExamCodeBean? {
                            // If the body is null, Gson gets a null string and returns null, which
                            // leads to the "服务器错误" branch.
                            return Gson().fromJson(response.body()?.string(), ExamCodeBean::class.java)
                        }
                    }, RxAdapter.create<ExamCodeBean>())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { bean ->
                                if (bean != null) {
                                    // Only a true IsSuccess closes the dialog; otherwise it stays
                                    // open for another try.
                                    if (bean.IsSuccess) {
                                        if (callBack!=null){
                                            callBack!!.success()
                                        }
                                        dismiss()
                                    } else {
                                        ToastUtils.showToast(bean.VerificateStr)
                                    }
                                } else {
                                    ToastUtils.showToast("服务器错误")
                                }
                            }) { throwable -> ToastUtils.showToast(throwable.message) }
        }
    }
}
