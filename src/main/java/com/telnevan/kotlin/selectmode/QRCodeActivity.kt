/*
 * Shows a QR code that a second phone scans to become this exam's monitor, and closes with
 * RESULT_OK once that phone reports in. onCreate wires the MQTT message and connection-state
 * observers through LiveDataBus, asks for the connection state and starts the MQTT service. When a
 * connected state arrives, getCodeString fetches the code and showCode draws it, and tapping the
 * layout fetches it again. The monitorClose extra makes the screen modal: no back arrow, and back
 * presses are ignored.
 */
package com.telnevan.kotlin.selectmode

import android.app.Activity
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.aliyun.apsaravideo.sophon.mqtt.ConnectState
import com.aliyun.apsaravideo.sophon.mqtt.LiveDataBus
import com.aliyun.apsaravideo.sophon.mqtt.MqttMessageBean
import com.aliyun.apsaravideo.sophon.mqtt.MqttUtils
import com.telnevan.R
import com.telnevan.exam_gk.other.EduSharedPreferences
import com.telnevan.gaojijiao.base.BaseActivity
import com.telnevan.gaojijiao.listener.OnBackListener
import com.telnevan.gaojijiao.utils.ACache
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences
import com.telnevan.gaojijiao.utils.ToastUtils
import com.telnevan.gaojijiao.utils.Urls
import com.telnevan.kotlin.log.WebLogUtils
import com.lzy.okgo.OkGo
import com.lzy.okrx.RxAdapter

import org.json.JSONException
import org.json.JSONObject

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class QRCodeActivity : BaseActivity() {

    /**
     * When true, no loading dialog opens at start and leaving does not post KEY_STOP_SERVICE.
     */
    var isExam: Boolean = false
    var userExamName: String? = ""
    /**
     * When true, both the system back and the title back listener do nothing.
     */
    var monitorClose: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen awake so the code stays visible while the other phone scans it.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_qrcode)


        userExamName = intent.getStringExtra("data")
        isExam = intent.getBooleanExtra("isExam", false)
        monitorClose = intent.getBooleanExtra("monitorClose", false)
        if (monitorClose) {
            setTitleNoBackspace("监控二维码")
            val info = findViewById<TextView>(R.id.tv_qrcode_info)
            info.text = Html.fromHtml("监控已中断，无法继续考试！请重新扫码连接监控，连接成功后二维码自动关闭可继续考试。<br/>（点击空白处可刷新二维码）")
        } else {
            setTitleAndBackspace("监控二维码")
            val info = findViewById<TextView>(R.id.tv_qrcode_info)
            info.text = Html.fromHtml("请用第二台手机打开APP选择<font color='#FF0000'>监控模式</font><br/>点击扫一扫;如扫描成功后无响应或二维码未加载出来，请返回后重新进入<br/>（点击空白处可刷新二维码）")
        }
        // The observers are registered before the state request and service start below.
        initMessage()
        initObserver()
        if (!isExam) {
            // Stays open until the first connection-state event, which dismisses it whether or not
            // the state is connected.
            showLoadingDialog()
        }
        checkMqttService()
        openMqttService()
        // Title-bar back follows the same rules as onBackPressedSupport.
        setBackListener(object : OnBackListener {
            override fun onBackListener() {
                if (!monitorClose) {
                    if (!isExam) {
                        LiveDataBus.get().with("KEY_STOP_SERVICE").value = "888"
                    }
                    finish()
                }


            }
        })
        // Tapping anywhere on the layout fetches a new code.
        findViewById<ConstraintLayout>(R.id.layout).setOnClickListener(View.OnClickListener { getCodeString() })
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back from another activity marks the result as 1. A later setResult, such as RESULT_OK
        // on a successful scan, overrides it.
        setResult(1)
    }


    override fun onBackPressedSupport() {
        // With monitorClose set, the back press is consumed and the screen stays.
        if (!monitorClose) {
            if (!isExam) {
                LiveDataBus.get().with("KEY_STOP_SERVICE").value = "888"
            }

            super.onBackPressedSupport()
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        WebLogUtils.getInstance().uploadAction("关闭二维码")


    }

    fun checkMqttService() {
        // Posts a request on KEY_GET_CONNECT_STATE; initObserver listens on KEY_CONNECT_STATE for
        // state events.
        LiveDataBus.get().with("KEY_GET_CONNECT_STATE").value = "22"
    }

    fun openMqttService() {
        // The client name is the stored user name plus "_1", e.g. a user "stu01" becomes
        // "stu01_1".
        MqttUtils.startMqttSevice(this, EduSharedPreferences.getValue("user_name") + "_1")

    }

    private fun initObserver() {
        LiveDataBus.get().with("KEY_CONNECT_STATE", ConnectState::class.java)
                .observe(this, Observer<ConnectState> { connectState ->
                    disMissLoadingDialog()
                    // A null or disconnected state only closes the dialog and leaves the current
                    // image unchanged.
                    if (connectState != null && connectState.isConnect) {
                        getCodeString()
                    }

                })
    }

    /**
     * 获取登录二维码
     */
    fun getCodeString() {
        // Both the success and error callbacks dismiss this dialog.
        showLoadingDialog()
        WebLogUtils.getInstance().uploadAction("调用二维码接口")

        // The exam code, snapshot count and token all come from shared preferences.
        val call = OkGo.get(Urls.getBaseUrlPath(Urls.URL_GET_SIGN_QR))
                .params("userExamId", EduSharedPreferences.getValue("KEY_EXAM_CODE"))
                .params("snapshotTimes", EduSharedPreferences.getValueInt("KEY_SNAPSHOT_TIMES"))
                .params("token", GaoJiJaoSharedPreferences.getValue("token"))
                .getCall(QRCodeStringConvert(), RxAdapter.create<String>())

        // The callbacks run on the main thread because they update views and show toasts.
        call.observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<String> { response ->
                    disMissLoadingDialog()
                    try {
                        // The body is read as an object with success, data and message; data holds
                        // a JSON string containing qrcode.
                        val jsonObject = JSONObject(response)
                        if (response == null) {
                            ToastUtils.showToast("返回数据为空")
                            WebLogUtils.getInstance().uploadAction("生成二维码接口报错：返回空")
                        } else if (jsonObject.getBoolean("success")) {
                            // data is a string, so it is parsed again to reach qrcode.
                            val qrData = JSONObject(jsonObject.getString("data"))
                            showCode(qrData.getString("qrcode"))
                        } else {
                            var message = "获取二维码接口返回错误信息为空"
                            // getString throws JSONException when message is absent, which ends in
                            // the parse-error toast.
                            if (!TextUtils.isEmpty(jsonObject.getString("message"))) {
                                message = jsonObject.getString("message")
                            }
                            ToastUtils.showToast(message)
                            WebLogUtils.getInstance().uploadAction("生成二维码接口报错：" + message)
                        }
                    } catch (e: JSONException) {
                        // Missing keys and malformed JSON both land here, and unlike the other
                        // errors this one is not uploaded to WebLogUtils.
                        ToastUtils.showToast("返回数据解析错误")
                    }

                }, Action1<Throwable> { throwable ->
                    disMissLoadingDialog()
                    ToastUtils.showToast(throwable.message)
                    WebLogUtils.getInstance().uploadAction("生成二维码接口报错：" + throwable.message)
                })
    }


    /**
     * 展示二维码
     */
    fun showCode(qrString: String) {
        WebLogUtils.getInstance().uploadAction("展示二维码")
        // qrcode carries the image as base64, which is decoded into the bitmap shown.
        val bitmap = ACache.base64ToBitmap(qrString)
        val imageview = findViewById<ImageView>(R.id.iv_code)
        imageview.setImageBitmap(bitmap)

    }


    fun initMessage() {
        val bean = LiveDataBus.get().with("KEY_RECEIVE_MESSAGE", MqttMessageBean::class.java)
        bean.observe(this, Observer { mqttMessageBean ->
            if ("enter_monitor" == mqttMessageBean?.type) {
                ToastUtils.showToast("已开启监控")
                WebLogUtils.getInstance().uploadAction("收到监控机扫描成功的消息")
                // RESULT_OK tells the caller the monitor phone has connected.
                setResult(Activity.RESULT_OK)
                // Finishing right after setResult returns RESULT_OK to the caller.
                finish()
            }
        })
    }
}
