/*
 * Runs a liveness face check on the Baidu liveness screen, then uploads the best captured image
 * through FaceUtils.uploadImg and acts on the result. setView reads a FaceConfigBean, a failure
 * count and a first-failure time from the intent, fills the base class's view fields, and decides
 * whether back and skip are allowed. On success, FaceFragment.callback is told and the screen
 * closes. On failure, a dialog offers retry, which restarts this activity carrying the running
 * count and time, or skip when the config's limits allow it.
 */
package com.telnevan.kotlin.face

import android.os.Build
import android.os.Handler
import android.content.Intent
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.aliyun.apsaravideo.sophon.mqtt.LiveDataBus
import com.baidu.idl.face.platform.FaceStatusNewEnum
import com.baidu.idl.face.platform.model.ImageInfo
import com.baidu.idl.face.platform.ui.FaceLivenessActivity
import com.baidu.idl.face.platform.ui.widget.FaceDetectRoundView
import com.telnevan.R
import com.telnevan.gaojijiao.utils.DensityUtils
import com.telnevan.gaojijiao.utils.DialogUtils
import com.telnevan.gaojijiao.utils.ScreenUtils
import com.telnevan.gaojijiao.utils.StatusBarUtil
import com.telnevan.gaojijiao.utils.ToastUtils
import com.telnevan.kotlin.log.WebLogUtils
import com.rey.material.app.Dialog

import java.util.HashMap

class FaceComparedActivity : FaceLivenessActivity() {

    /**
     * Config read from the "data" extra; initView and onBackPressed dereference it with !!, so the
     * intent must carry it.
     */
    var faceConfigBean: FaceConfigBean? = null

    /**
     * Failure count carried across retries; it starts at 1 when the intent has no "failedNumber"
     * extra.
     */
    var failedNumber = 0
    /**
     * Time in milliseconds of the first comparison failure in this chain of retries; 0 means no
     * failure has been recorded yet.
     */
    var failedTime: Long = 0

    /**
     * The extras are read before initView because initView reads faceConfigBean and its flags.
     */
    override fun setView() {
        setContentView(R.layout.activity_face_new)
        faceConfigBean = intent.getSerializableExtra("data") as FaceConfigBean?
        failedNumber = intent.getIntExtra("failedNumber",1)
        failedTime = intent.getLongExtra("failedTime", 0)
        initView()
        WebLogUtils.instance.uploadAction("打开人脸识别")
    }

    fun initView() {
        // Status bar tint depends on SDK level: alpha 50 on M and later, 40 on Lollipop, no
        // translucency on KitKat, and nothing below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, resources.getColor(R.color.colorPrimary), 50);//颜色透明度
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.setColor(this, resources.getColor(R.color.colorPrimary), 40);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil.setColorNoTranslucent(this, resources.getColor(R.color.colorPrimary));
        }
        // Assigns the base class's view fields from this layout's own ids.
        mRootView = findViewById(R.id.root_layout)
        mFrameLayout = mRootView.findViewById<FrameLayout>(R.id.surface_layout)
        mRelativeAddImageView = mRootView.findViewById<RelativeLayout>(R.id.relative_add_image_view)
        mFaceDetectRoundView = mRootView.findViewById<FaceDetectRoundView>(R.id.face_round)
        mCloseView = mRootView.findViewById<ImageView>(R.id.close)
        mSoundView = mRootView.findViewById<ImageView>(R.id.sound)
        mTipsTopView = mRootView.findViewById<TextView>(R.id.top_tips)
        mSuccessView = mRootView.findViewById<ImageView>(R.id.success_image)
        mImageLayout = mRootView.findViewById<LinearLayout>(R.id.result_image_layout)

        changeDes()

        val tv = findViewById<TextView>(R.id.toolbar_title)
        tv.text = "人脸识别"

        // The back arrow appears only when faceCancelable is set; with domain "0", it also posts
        // "888" on the KEY_STOP_SERVICE LiveDataBus channel before closing.
        if (faceConfigBean!!.faceCancelable) {
            findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.mipmap.ic_arrow_back_white_24dp)
            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
                if(faceConfigBean !=null && "0" == faceConfigBean?.domain){
                    LiveDataBus.get().with("KEY_STOP_SERVICE").setValue("888")
                }
                finish()
            }
        }

        // When IsBreak is set, the jump button reports success to FaceFragment's callback without
        // any comparison; otherwise it is INVISIBLE and still takes its space.
        if (faceConfigBean?.IsBreak!!) {
            findViewById<Button>(R.id.btn_jump).visibility = View.VISIBLE
            findViewById<Button>(R.id.btn_jump).setOnClickListener {
                FaceFragment.callback?.success()
                finish()
            }
        } else {
            findViewById<Button>(R.id.btn_jump).visibility = View.INVISIBLE
        }


    }


    /**
     * Back does nothing when faceCancelable is false, because super.onBackPressed is only reached
     * inside the check.
     */
    override fun onBackPressed() {

        if (faceConfigBean!!.faceCancelable) {
            if(faceConfigBean !=null && "0" == faceConfigBean?.domain){
                LiveDataBus.get().with("KEY_STOP_SERVICE").setValue("888")
            }
            super.onBackPressed()
        }
    }


    private fun changeDes() {

        findViewById<TextView>(R.id.tv_des2).text = faceConfigBean?.AlterMatchMessage
    }



    override fun onResume() {
        super.onResume()
        // For a 1080x1920 screen, this gives 540 - 960*0.33 + 15 = 238.2 before dp2px. tv_loc gets
        // twice the result as bottom padding, and bottom_tips gets it as top padding.
        val topPadding = DensityUtils.dp2px(ScreenUtils.getScreenWidth() / 2 - ScreenUtils.getScreenHeight() / 2 * 0.33f + 15f)
        findViewById<View>(R.id.tv_loc).setPadding(0, 0, 0, topPadding * 2)
        findViewById<View>(R.id.bottom_tips).setPadding(0, topPadding, 0, 0)
    }


    override fun onLivenessCompletion(status: FaceStatusNewEnum?,
                               message: String?,
                               base64ImageCropMap: HashMap<String, ImageInfo>?,
                               base64ImageSrcMap: HashMap<String, ImageInfo>?,
                               currentLivenessCount: Int) {
        // The base handling runs first. After that, only an OK status with mIsCompletion set
        // starts an upload, a remind-code timeout opens the timeout dialog, and any other status
        // does nothing here.
        super.onLivenessCompletion(status, message, base64ImageCropMap, base64ImageSrcMap, currentLivenessCount)
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            // The image chosen from the crop and source maps becomes SourseImgBase64 on the config
            // before it is uploaded.
            val base64Str = getBestImage(base64ImageCropMap, base64ImageSrcMap)
            // Both callback branches close this loading dialog.
            DialogUtils.showLoadingDialog(this)
            if (faceConfigBean != null) {
                faceConfigBean?.SourseImgBase64 = base64Str
                faceConfigBean?.let {
                    FaceUtils.uploadImg(it, object:FaceComparedCallBack{
                        override fun success() {
                            WebLogUtils.instance.uploadAction("人脸识别成功")
                            DialogUtils.disMissLoadingDialog()
                            ToastUtils.showToast("识别成功")

                             // Success is reported and the activity closed 900 ms later, after the
                             // toast has been shown.
                             Handler().postDelayed({
                                 FaceFragment.callback?.success()
                                 finish()
                             },900)

                        }

                        override fun failed(message: String, code: String) {

                            DialogUtils.disMissLoadingDialog()

                           // Code "222" is handled like a timeout: timeOut is true, so the
                           // failure-count skip is not offered and the failure is not counted.
                           if ("222" == code) {
                               showDialog(message, true)
                            } else {
                               // failedTime is set before the dialog is built, and this failure is
                               // added to the count after it.
                               if (failedTime == 0L) {
                                   failedTime = System.currentTimeMillis()
                               }
                               showDialog(message, false)
                               failedNumber += 1
                           }
                        }
                    })

                }
            }
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            showDialog("人脸识别超时", true)
        }
    }

    /**
     * Logs the failure and shows a retry dialog whose negative button text stays blank unless a
     * skip is allowed.
     */
    fun showDialog(message: String?, timeOut: Boolean) {
        WebLogUtils.instance.uploadAction("人脸识别失败")
        // Two spaces mean no skip; onNegativeActionClicked checks the trimmed text, not a separate
        // flag.
        var btn = "  "
        // A skip is offered after enough failures, for example face_cs 5 and faceMatchFailureTimes
        // 2 give 3, while the seconds since the first failure stay within faceMatchFailureHour hours.
        if (failedNumber>=(faceConfigBean?.face_cs!!-faceConfigBean?.FaceMatchFailureTimes!!)&& !timeOut){
          if ((System.currentTimeMillis()-failedTime)/1000<=faceConfigBean?.FaceMatchFailureHour!!*3600L)  btn = "跳过"
        }

        // When neither isDuiBi nor isQiangZhi is set, skip is always offered, including after
        // timeouts.
        if (!faceConfigBean!!.isDuiBi && !faceConfigBean!!.isQiangZhi ) {
            btn = "跳过"
        }

        DialogUtils.showDialog(this, "提示", message, "重试", btn, object : DialogUtils.OnDialogListener2 {
            override fun onPositiveActionClicked(dialog: Dialog?) {
                WebLogUtils.instance.uploadAction("人脸识别失败点击重试")
                dialog?.dismiss()
                // Retry resets the face config and replaces this activity with a new instance
                // carrying the config, count and first-failure time, so the skip limits accumulate
                // across attempts.
                FaceUtils.setFaceConfig()
                val intent = Intent(this@FaceComparedActivity, FaceComparedActivity::class.java)
                intent.putExtra("data", faceConfigBean)
                intent.putExtra("failedNumber", failedNumber)
                intent.putExtra("failedTime", failedTime)
                finish()
                startActivity(intent)
            }

            override fun onNegativeActionClicked(dialog: Dialog?) {
                // A blank skip button can still be pressed, but then nothing is logged and nothing
                // closes.
                if (!TextUtils.isEmpty(btn.trim())) {
                    WebLogUtils.instance.uploadAction("人脸识别失败点击跳过")
                    dialog?.dismiss()
                    FaceFragment.callback?.success()
                    finish()
                }
            }
        })
    }
}
