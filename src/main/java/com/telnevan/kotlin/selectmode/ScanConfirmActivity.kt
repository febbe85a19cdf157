/*
 * Confirms a scanned QR code. It saves the code's token, account and school URL, starts an MQTT
 * service and loads user info from the school URL. Connection state, MQTT errors and view-model
 * messages reach the screen through LiveDataBus observers that onCreate registers first. Each
 * onResume shows a loading dialog until a connected state arrives, and requests the state again
 * after five seconds if none has. Confirming sends "enter_monitor" to the exam machine's client id
 * and moves on to SideVideoActivity with the same bean.
 */
package com.telnevan.kotlin.selectmode

import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.Button
import android.widget.TextView
import cn.com.belterio.hnzikao.kotlin.base.BaseViewModelActivity
import cn.com.belterio.hnzikao.kotlin.home.viewModel.UserInfoViewModel
import com.aliyun.apsaravideo.sophon.mqtt.ConnectState
import com.aliyun.apsaravideo.sophon.mqtt.LiveDataBus
import com.aliyun.apsaravideo.sophon.mqtt.MqttMessageBean
import com.aliyun.apsaravideo.sophon.mqtt.MqttUtils
import com.aliyun.apsaravideo.sophon.mqtt.SendMessage
import com.telnevan.BR
import com.telnevan.R
import com.telnevan.databinding.FragmentInfoBinding
import com.telnevan.exam_gk.other.EduSharedPreferences
import com.telnevan.gaojijiao.activity.ScannerActivity
import com.telnevan.gaojijiao.base.BaseApplication
import com.telnevan.gaojijiao.utils.DialogUtils
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences
import com.telnevan.gaojijiao.utils.PhoneInfo
import com.telnevan.gaojijiao.utils.ToastUtils
import com.telnevan.kotlin.log.WebLogUtils
import com.telnevan.kotlin.rtc.SideVideoActivity
import com.telnevan.kotlin.selectmode.bean.QRCodeBean
import com.umeng.analytics.MobclickAgent

class ScanConfirmActivity : BaseViewModelActivity<FragmentInfoBinding, UserInfoViewModel>() {


    /**
     * Only the KEY_CONNECT_STATE observer sets this. onResume and postMqtt read it to skip the
     * loading dialog and the delayed state request once a connected state has been seen.
     */
    var mqttConnect = false
    // 设置界面的视图的id
    override fun initContentView(): Int {
        return R.layout.activity_scan_confirm
    }

    // 刷新界面的变量id
    override fun initVariableId(): Int {
        return BR.userViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initObserver()
        setTitleAndBackspace("信息确认", R.mipmap.ic_arrow_back_white_24dp) {
            // The title-bar back button posts "888" on KEY_STOP_SERVICE before finishing. The
            // system back key and the failed-connection path do the same.
            LiveDataBus.get().with("KEY_STOP_SERVICE").value = "888"
            finish()
        }
        // Without a "data" extra the error layout is shown and MQTT never starts. onResume and
        // postMqtt check the same extra, so they skip the dialog and the polling too.
        if (intent.getSerializableExtra("data") == null) {
            confirmError()
        } else {
            val qRCodeBean = intent.getSerializableExtra("data") as QRCodeBean
            GaoJiJaoSharedPreferences.saveValue("token", qRCodeBean.token)
            BaseApplication.getInstance().schoolInfo = null
            EduSharedPreferences.saveValue("user_name", qRCodeBean.account)
            EduSharedPreferences.saveValue(
                "KEY_SCHOOL_URL", qRCodeBean.schoolUrl
            )
            openMqttService()
            // A null schoolUrl skips the info request, but confirmOk still shows the success
            // layout.
            qRCodeBean.schoolUrl?.let { viewModel.getInfo(it) }
            confirmOk(qRCodeBean)
        }
    }

    override fun onResume() {
        super.onResume()
        // The loading dialog is only closed by the connect-state observer, 400 ms after a state
        // arrives, so it is not shown again once connected.
        if (intent.getSerializableExtra("data") != null && !mqttConnect) {
            DialogUtils.showLoadingDialog(this)
        }

        postMqtt()
    }

    override fun onBackPressedSupport() {
        LiveDataBus.get().with("KEY_STOP_SERVICE").value = "888"
        super.onBackPressedSupport()
    }


    fun postMqtt() {
        // Each onResume schedules its own check 5000 ms later. Resuming the screen several times
        // therefore queues several checks.
        Handler().postDelayed({
            if (intent.getSerializableExtra("data") != null) {
                if (!mqttConnect) {
                    checkMqttService()
                }
            }
        }, 5000)
    }

    fun checkMqttService() {
        LiveDataBus.get().with("KEY_GET_CONNECT_STATE").value = "22"
    }


    private fun initObserver() {
        LiveDataBus.get().with("KEY_CONNECT_STATE", ConnectState::class.java)
            .observe(this, Observer { connectState ->
                if (connectState != null) {
                    // Worked example: a state with isConnect false closes the dialog after 400 ms,
                    // shows the rescan toast, posts the stop-service value and finishes the
                    // screen.
                    if (connectState.isConnect) {
                        mqttConnect = true
                        Handler().postDelayed({
                            DialogUtils.disMissLoadingDialog()
                        }, 400)

                    } else {
                        mqttConnect = false
                        Handler().postDelayed({
                            DialogUtils.disMissLoadingDialog()
                            ToastUtils.showToast("扫码失败，请重新扫码")
                            LiveDataBus.get().with("KEY_STOP_SERVICE").value = "888"
                            finish()
                        }, 400)
                    }
                }
            })

        // Two observers listen on the same error channel. This one records an analytics event with
        // the error text, the stored user name and the device info. The next one uploads the text
        // to the web log.
        LiveDataBus.get().with("KEY_MQTT_ERRO").observe(this, Observer { s ->
            val map = hashMapOf<String, String>()
            map["message"] = s.toString()
            map["user"] = EduSharedPreferences.getValue("user_name")
            map["phone"] = PhoneInfo.getDeviceInfo(BaseApplication.getInstance().applicationContext)
            MobclickAgent.onEvent(this, "mqtt_error", map)
        })
        LiveDataBus.get().with("KEY_MQTT_ERRO").observe(this, Observer { s ->
            WebLogUtils.getInstance().uploadAction(s.toString())

        })

        // Any value from the view model's message switches the screen to the error layout,
        // whatever it contains.
        viewModel.message.observe(this, Observer {
            confirmError()
        })

    }

    fun confirmOk(qRCodeBean: QRCodeBean) {
        findViewById<ConstraintLayout>(R.id.layout_ok).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.layout_error).visibility = View.GONE
        findViewById<TextView>(R.id.tv4).text = qRCodeBean.school
        findViewById<TextView>(R.id.tv5).text = qRCodeBean.examName
        findViewById<Button>(R.id.button).text = "确定"
        // The click sends the enter-monitor message first. It then opens SideVideoActivity with
        // the same bean and finishes, so Back does not come back here.
        findViewById<Button>(R.id.button).setOnClickListener {
            WebLogUtils.getInstance().uploadAction("扫描成功点击了确定按钮")
            sendMessage()
            val intent = Intent(this, SideVideoActivity::class.java)
            intent.putExtra("data", qRCodeBean)
            startActivity(intent)
            finish()
        }
    }

    fun confirmError() {
        findViewById<ConstraintLayout>(R.id.layout_ok).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.layout_error).visibility = View.VISIBLE
        findViewById<Button>(R.id.button).text = "重试"
        // Retry reopens the scanner and closes this screen.
        findViewById<Button>(R.id.button).setOnClickListener {
            startActivity(Intent(this, ScannerActivity::class.java))
            finish()
        }
    }
    // 以 用户名_2 作为客户端 id 启动 mqtt 服务
    fun openMqttService() {
        // The id is read back from preferences, so this has to run after onCreate saves user_name.
        MqttUtils.startMqttSevice(
            this,
            EduSharedPreferences.getValue("user_name") + "_2"
        )

    }

    fun sendMessage() {
        val message = SendMessage()
        // The target id ends in _1, while this device's service id ends in _2. For example,
        // account "a" starts its service as "a_2" and addresses the message to "a_1".
        message.clientID = EduSharedPreferences.getValue("user_name") + "_1"
        val mess = MqttMessageBean()
        mess.type = "enter_monitor"
        message.message = mess
        LiveDataBus.get().with("KEY_SEND_MESSAGE").value = message
        WebLogUtils.getInstance().uploadAction("发送消息给考试机扫描成功")
    }

}
