/*
 * Reads the scanned QRCodeBean, fetches the channel config from that school's server, then join
 * creates the RTC engine, previews the camera and joins. After a successful join, the snapshot
 * runnable requests a camera frame. Each frame that arrives is compressed, Base64-encoded and
 * uploaded, and next schedules the following snapshot after either upload outcome. end handles
 * failures and the confirmed back press. onDestroy repeats the engine teardown for exits that skip
 * end.
 */
package com.telnevan.kotlin.rtc

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import cn.com.belterio.hnzikao.kotlin.base.BaseKotlinActivity
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference
import com.aliyun.apsaravideo.sophon.mqtt.LiveDataBus
import com.ding.rtc.DingRtcEngine
import com.ding.rtc.DingRtcEngineEventListener
import com.lzy.okgo.OkGo
import com.rey.material.app.Dialog
import com.telnevan.R
import com.telnevan.gaojijiao.base.BaseResponse
import com.telnevan.gaojijiao.okhttp.JsonCallback
import com.telnevan.gaojijiao.utils.DialogUtils
import com.telnevan.gaojijiao.utils.Urls
import com.telnevan.kotlin.face.FaceComparedCallBack
import com.telnevan.kotlin.face.FaceUtils
import com.telnevan.kotlin.selectmode.bean.QRCodeBean
import okhttp3.Call
import okhttp3.Response
import java.io.ByteArrayOutputStream

/**
 * Side monitoring on the monitor phone: joins the exam's RTC channel (from getChannelInfo on the scanned school) with
 * the camera and uploads a side photo at once and then every sideRecordInterval seconds (at most snapshotTimes
 * photos when that is set). Leaving or a failure ends it: the MQTT service stops and the reason goes to
 * ScanCodeInfoActivity on "SIDE_VIDEO_MESSAGE".
 */
class SideVideoActivity : BaseKotlinActivity() {

    private var qrCodeBean: QRCodeBean? = null
    private var engine: DingRtcEngine? = null
    private val handler = Handler()
    /**
     * Seconds between snapshots; replaced by the channel's sideRecordInterval only when that value
     * is positive.
     */
    private var interval = 60
    /**
     * Counts successful uploads only; failed snapshots and failed uploads do not count toward
     * snapshotTimes.
     */
    private var photos = 0
    /**
     * Only requests a frame; the bitmap arrives later in onSnapshotComplete. The safe call makes
     * it a no-op once end has nulled the engine.
     */
    private val snapshot = Runnable { engine?.snapshotVideo("", DingRtcEngine.DingRtcVideoTrack.DingRtcVideoTrackCamera) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen from turning off during a long monitoring session.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_side_video)
        setTitleAndBackspace("侧面监控", R.mipmap.ic_arrow_back_white_24dp) { onBackPressedSupport() }
        // The nullable cast lets a missing extra end the screen with a message instead of
        // crashing.
        val qr = intent.getSerializableExtra("data") as QRCodeBean?
        if (qr == null) {
            end("监控信息为空，请重新扫码")
            return
        }
        qrCodeBean = qr
        findViewById<TextView>(R.id.tv_exam).text = "${qr.school}  ${qr.examName}\n考生：${qr.account}"
        status("正在获取监控频道…")
        // The tokenised config path is appended to the school's own base URL from the code, and
        // the exam code is sent as examLogicId.
        OkGo.get(qr.schoolUrl + Urls.getUrlAddToken(Urls.URL_GET_CHANNEL_CONFIG))
                .params("examLogicId", qr.examCode)
                .execute(object : JsonCallback<BaseResponse<JSONObject>>(object : TypeReference<BaseResponse<JSONObject>>() {}) {
                    override fun onSuccess(t: BaseResponse<JSONObject>?, call: Call?, response: Response?) {
                        // A false success flag and missing data both end the screen; the server's
                        // message is used when present, otherwise the fallback text.
                        if (t?.success == true && t.data != null) join(qr, t.data) else end(t?.message ?: "获取监控频道失败")
                    }

                    override fun onError(call: Call?, response: Response?, e: Exception?) {
                        super.onError(call, response, e)
                        end("获取监控频道失败：" + e?.message)
                    }
                })
    }

    private fun join(qr: QRCodeBean, channel: JSONObject) {
        // The response can arrive after the user has left, so no engine is created for a finishing
        // activity.
        if (isFinishing) return
        // For example, 30 gives a snapshot every 30 s, while 0 or a missing key keeps the default
        // of 60.
        if (channel.getIntValue("sideRecordInterval") > 0) interval = channel.getIntValue("sideRecordInterval")
        val rtc = DingRtcEngine.create(this, "")
        engine = rtc
        rtc.setRtcEngineEventListener(object : DingRtcEngineEventListener() {
            override fun onJoinChannelResult(result: Int, channel: String?, userId: String?, elapsed: Int) {
                // Any non-zero result ends the screen; end returns Unit, so its result can be
                // returned here.
                if (result != 0) return end("加入监控频道失败（$result），请重新扫码")
                log("侧面监控已加入频道：$channel")
                status("监控中")
                // The first photo is taken at once; later ones are scheduled only by next after
                // each upload.
                handler.post(snapshot)
            }

            override fun onSnapshotComplete(userId: String?, track: DingRtcEngine.DingRtcVideoTrack?, bitmap: Bitmap?, success: Boolean) {
                // Only an upload result reaches next, so a failed snapshot shows its status
                // without scheduling another.
                if (success && bitmap != null) upload(qr, bitmap) else status("侧面照拍摄失败")
            }
        })
        val canvas = DingRtcEngine.DingRtcVideoCanvas()
        canvas.view = DingRtcEngine.createRenderSurfaceView(this)
        findViewById<FrameLayout>(R.id.layout_video).addView(canvas.view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // The surface is added to the layout before it is bound as the local camera view; preview
        // then starts before joining.
        rtc.setLocalViewConfig(canvas, DingRtcEngine.DingRtcVideoTrack.DingRtcVideoTrackCamera)
        rtc.startPreview()
        // The channel JSON is mapped by field name onto the engine's auth info, so its keys must
        // match that class. The account becomes this device's user id in the channel.
        rtc.joinChannel(channel.toJavaObject(DingRtcEngine.DingRtcAuthInfo::class.java), qr.account)
    }

    private fun upload(qr: QRCodeBean, bitmap: Bitmap) {
        val out = ByteArrayOutputStream()
        // JPEG at quality 80; NO_WRAP keeps the Base64 text on one line without newlines.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
        FaceUtils.uploadSideImg(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP), qr, object : FaceComparedCallBack {
            override fun success() {
                photos++
                status("监控中，已上传侧面照 $photos 张")
                next(qr)
            }

            override fun failed(message: String, code: String) {
                status("侧面照上传失败：$message")
                next(qr)
            }
        })
    }

    private fun next(qr: QRCodeBean) {
        // With snapshotTimes 3, the snapshot is rescheduled after uploads 1 and 2 but not after 3,
        // because 3 < 3 is false. A value of 0 or less means no limit.
        if (!isFinishing && (qr.snapshotTimes <= 0 || photos < qr.snapshotTimes)) handler.postDelayed(snapshot, interval * 1000L)
    }

    private fun status(text: String) {
        findViewById<TextView>(R.id.tv_status).text = text
    }

    private fun log(text: String) {
        LiveDataBus.get().with("KEY_LOG_ALI_RTC").value = text
    }

    /** Leaves the channel, stops the MQTT service and hands message (if any) to the monitor entry screen. */
    private fun end(message: String) {
        // finish() makes isFinishing true, so callbacks that fire after an earlier end do nothing.
        if (isFinishing) return
        log("侧面监控结束" + if (message.isEmpty()) "" else "：$message")
        // Drops pending snapshots before the engine is destroyed and nulled.
        handler.removeCallbacksAndMessages(null)
        engine?.leaveChannel()
        engine?.destroy()
        engine = null
        LiveDataBus.get().with("KEY_STOP_SERVICE").value = "888"
        // Posted even when empty, which is the case for the user's own confirmed exit.
        LiveDataBus.get().with("SIDE_VIDEO_MESSAGE").value = message
        finish()
    }

    override fun onBackPressedSupport() {
        DialogUtils.showDialog(this, "提示", "确定结束侧面监控吗？", "确定", "取消", object : DialogUtils.OnDialogListener2 {
            override fun onPositiveActionClicked(dialog: Dialog?) {
                dialog?.dismiss()
                end("")
            }

            override fun onNegativeActionClicked(dialog: Dialog?) {
                dialog?.dismiss()
            }
        })
    }

    /**
     * Covers exits that skip end, such as the system destroying the activity. After end the engine
     * is already null, so these calls do nothing.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        engine?.leaveChannel()
        engine?.destroy()
        super.onDestroy()
    }
}
