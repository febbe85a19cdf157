/*
 * A face-capture screen built on the detection activity. setView reads a FaceConfigBean and the
 * failure counters from the launching intent, then initView wires the layout, the back arrow and
 * the skip button. When detection completes with OK, the chosen image is stored on the config and
 * uploaded; on success FaceFragment.callback is told and the screen closes. A failure shows a
 * retry or skip dialog, and retry relaunches this same activity with the config, failure count and
 * first-failure time, so those counters carry across attempts.
 */
package cn.com.telnevan.gk_anhui.face

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.aliyun.apsaravideo.sophon.mqtt.LiveDataBus
import com.baidu.idl.face.platform.FaceStatusNewEnum
import com.baidu.idl.face.platform.model.ImageInfo
import com.baidu.idl.face.platform.ui.FaceDetectActivity
import com.baidu.idl.face.platform.ui.widget.FaceDetectRoundView
import com.telnevan.R
import com.telnevan.gaojijiao.utils.DensityUtils
import com.telnevan.gaojijiao.utils.DialogUtils
import com.telnevan.gaojijiao.utils.ScreenUtils
import com.telnevan.gaojijiao.utils.StatusBarUtil
import com.telnevan.gaojijiao.utils.ToastUtils
import com.telnevan.kotlin.face.FaceComparedCallBack
import com.telnevan.kotlin.face.FaceConfigBean
import com.telnevan.kotlin.face.FaceFragment
import com.telnevan.kotlin.face.FaceUtils
import com.rey.material.app.Dialog

import java.util.HashMap

class FaceTakePictureActivity:FaceDetectActivity() {

    /**
     * Most of the code dereferences this with !!, so the intent must carry "data" or initView
     * throws.
     */
    var faceConfigBean: FaceConfigBean? = null
    /**
     * Defaults to 1 when the extra is missing, and is raised after each failure other than code
     * "222".
     */
    var failedNumber =0;
    /**
     * Millisecond time of the first counted failure; 0 means no failure has been counted yet.
     */
    var failedTime =0L;
    override fun setView() {
        setContentView(R.layout.activity_face_new)
        // The extras must be read before initView, which dereferences faceConfigBean.
        faceConfigBean = intent.getSerializableExtra("data") as FaceConfigBean?
        failedNumber =intent.getIntExtra("failedNumber",1)
        failedTime =intent.getLongExtra("failedTime",0)
        initView()
    }

    fun initView(){

        // The status bar alpha depends on the API level; below KitKat the status bar is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, resources.getColor(R.color.colorPrimary),50);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {  // 5.0
            StatusBarUtil.setColor(this, resources.getColor(R.color.colorPrimary),40);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {  // 4.4
            StatusBarUtil.setColorNoTranslucent(this, resources.getColor(R.color.colorPrimary));
        }

        // Fills the inherited view fields from this layout's ids.
        mRootView = findViewById<View>(R.id.root_layout)
        mFrameLayout = mRootView.findViewById<FrameLayout>(R.id.surface_layout)
        mFaceDetectRoundView = mRootView.findViewById<FaceDetectRoundView>(R.id.face_round)

        mCloseView = mRootView.findViewById<ImageView>(R.id.close)
        mSoundView = mRootView.findViewById<ImageView>(R.id.sound)
        mTipsTopView = mRootView.findViewById<TextView>(R.id.top_tips)
        mSuccessView = mRootView.findViewById<ImageView>(R.id.success_image)
        mImageLayout = mRootView.findViewById<LinearLayout>(R.id.result_image_layout)

        if (null != mBase64ImageMap) {
            mBase64ImageMap.clear()
        }

        changeDes()
        findViewById<TextView>(R.id.toolbar_title).setText("人脸拍照")
        // The back arrow exists only for cancelable configs; on click, domain "0" posts "888" to
        // KEY_STOP_SERVICE before finishing, the same as onBackPressed.
        if(faceConfigBean!!.faceCancelable){
            findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.mipmap.ic_arrow_back_white_24dp)
            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(object:View.OnClickListener{
                override fun onClick(v: View?) {
                    if (faceConfigBean!=null&& "0".equals(faceConfigBean?.domain)){
                        LiveDataBus.get().with("KEY_STOP_SERVICE").setValue("888")
                    }

                    finish()
                }

            })
        }
        // The jump button shows when IsBreak is set or face_cj is 2, and reports success without
        // any upload; INVISIBLE keeps its layout space.
        if (faceConfigBean?.IsBreak!! || (faceConfigBean?.face_cj!=null&&faceConfigBean?.face_cj!! ==2)) {
            findViewById<Button>(R.id.btn_jump).setVisibility(View.VISIBLE)
            findViewById<Button>(R.id.btn_jump).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    FaceFragment.callback?.success()
                    finish()
                }

            })
        }
        else{
            findViewById<Button>(R.id.btn_jump).setVisibility(View.INVISIBLE)
        }
    }
    /**
     * For a config that cannot be cancelled, the back press is swallowed.
     */
    override fun onBackPressed() {
        if(faceConfigBean!!.faceCancelable){
            if (faceConfigBean!=null&& "0".equals(faceConfigBean?.domain)){
                LiveDataBus.get().with("KEY_STOP_SERVICE").setValue("888")
            }
            super.onBackPressed()
        }
    }
    private  fun changeDes(){
        findViewById<TextView>(R.id.tv_des2).setText(faceConfigBean?.AlterMatchMessage)
    }

    override fun onResume() {
        super.onResume()
        // Worked example: with width 1080 and height 1920, the argument is 540 − 960 × 0.33 + 15 =
        // 238.2, which is converted by dp2px; tv_loc gets twice the result as bottom padding.
        val distance = DensityUtils.dp2px(ScreenUtils.getScreenWidth()/2 - ScreenUtils.getScreenHeight()/2 *0.33f + 15 )
        findViewById<TextView>(R.id.tv_loc).setPadding(0,0,0,distance*2)
        findViewById<TextView>(R.id.bottom_tips).setPadding(0,distance,0,0)
    }

    override fun onDetectCompletion(status: FaceStatusNewEnum?, message: String?, base64ImageCropMap: HashMap<String, ImageInfo>?, base64ImageSrcMap: HashMap<String, ImageInfo>?) {
        super.onDetectCompletion(status, message, base64ImageCropMap, base64ImageSrcMap)
        // The loading dialog shown next is dismissed in both upload callbacks.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {

            var base64Str = getBestImage(base64ImageCropMap,base64ImageSrcMap);
            DialogUtils.showLoadingDialog(this);
            if (faceConfigBean!=null){
                faceConfigBean?.SourseImgBase64 = base64Str
                FaceUtils.uploadImg(faceConfigBean!!,object :FaceComparedCallBack{
                    override fun success() {
                        DialogUtils.disMissLoadingDialog()
                        ToastUtils.showToast("识别成功")
                        // The callback and finish run 900 ms after the toast.
                        Handler().postDelayed({
                            FaceFragment.callback?.success()
                            finish()
                        },900)


                    }
                    override fun failed(msg: String, code :String) {
                        DialogUtils.disMissLoadingDialog()
                        // Code "222" is handled like a timeout, so it never offers skip and leaves
                        // failedNumber and failedTime unchanged.
                        if ("222".equals(code)){
                            showDialog(msg,true)
                        }
                        else{
                            // The time window in showDialog is measured from this first failure,
                            // not from the latest one.
                            if (failedTime ==0L){
                                failedTime =System.currentTimeMillis();
                            }
                            // The dialog is built before the increment, so showDialog sees the
                            // count without this failure; starting from 1, the first failure is
                            // judged at 1 and then becomes 2.
                            showDialog(msg,false)
                            failedNumber ++
                        }
                    }
                })
            }


        }
        else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            showDialog("人脸识别超时",true)
        }
    }
    fun showDialog(message:String?,timeOut:Boolean){
        // A label that is only spaces means skip is not allowed; onNegativeActionClicked checks
        // the trimmed label.
        var skipLabel = "  "
        // Skip is offered once enough failures have built up, and only while still within the
        // allowed window since the first failure. Example: with face_cs 5 and
        // faceMatchFailureTimes 2, skip appears from the 3rd failure. The elapsed time is in
        // seconds and is compared with faceMatchFailureHour hours.
        if (failedNumber>=(faceConfigBean?.face_cs!!-faceConfigBean?.FaceMatchFailureTimes!!)&&!timeOut){
            var elapsedSeconds = (System.currentTimeMillis()-failedTime)/1000
            if (elapsedSeconds<=faceConfigBean?.FaceMatchFailureHour!!*3600L){
                skipLabel = "跳过"
            }
        }
        // When isDuiBi, isQiangZhi and timeOut are all false, skip is offered whatever the count;
        // on a timeout, neither rule applies, so skip never appears.
        if (faceConfigBean!!.isDuiBi ||faceConfigBean!!.isQiangZhi || timeOut){
        }
        else{
            skipLabel = "跳过"
        }
        DialogUtils.showDialog(this, "提示", message, "重试", skipLabel, object : DialogUtils.OnDialogListener2 {
            override fun onPositiveActionClicked(dialog: Dialog?) {


                // Retry resets the face config, then starts a fresh instance carrying the current
                // counters and finishes this one.
                FaceUtils.setFaceConfig()
                var intent = Intent(this@FaceTakePictureActivity, FaceTakePictureActivity::class.java)
                intent.putExtra("data",faceConfigBean)
                intent.putExtra("failedNumber",failedNumber)
                intent.putExtra("failedTime",failedTime)
                finish()
                startActivity(intent)
            }


            override fun onNegativeActionClicked(dialog: Dialog?) {
                // With no skip label the click returns without reporting success or closing the
                // activity.
                if (TextUtils.isEmpty(skipLabel.trim())) {//不能跳过
                    return
                }
                FaceFragment.callback?.success()
                finish()
            }


        })
    }
}
