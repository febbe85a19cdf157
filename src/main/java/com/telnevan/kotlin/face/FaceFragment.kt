/*
 * A full-screen, non-cancelable dialog that takes a learner through the steps before an exam, as
 * set by a FaceConfigBean: a notice web page with a countdown, a signed-letter photo that is
 * uploaded, a QR code screen, and then face capture or comparison in a separate activity. init
 * turns face_cj and face_db into isPic, isDuiBi and isQiangZhi and picks the first step. When
 * domain is not "0", init goes straight to the photo step. buttonOK, toShowCode and toPhoto chain
 * each step to the next, and onActivityResult resumes the chain when the camera or QR activity
 * returns. The success callback and the last created instance live in the companion object, so
 * get() must run before show(). The countdown, the WebView and the MediaStore row for the letter
 * photo are released in onDestroyView.
 */
package com.telnevan.kotlin.face

import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.hardware.Camera.CameraInfo
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.provider.MediaStore
import android.support.constraint.ConstraintLayout
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.text.Html
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import cn.com.telnevan.gk_anhui.face.FaceTakePictureActivity

import com.bumptech.glide.Glide
import com.telnevan.R
import com.telnevan.gaojijiao.base.BaseApplication
import com.telnevan.gaojijiao.base.BaseResponse
import com.telnevan.gaojijiao.event.ClassCloseEvent
import com.telnevan.gaojijiao.event.MainPageTabChangeEvent
import com.telnevan.gaojijiao.utils.AppUtils
import com.telnevan.gaojijiao.utils.DialogUtils
import com.telnevan.gaojijiao.utils.FileUtils
import com.telnevan.gaojijiao.utils.NetUtils
import com.telnevan.gaojijiao.utils.RxBus
import com.telnevan.gaojijiao.utils.RxJavaHelper
import com.telnevan.gaojijiao.utils.ToastUtils
import com.telnevan.gaojijiao.utils.Urls
import com.telnevan.kotlin.home.FaceCompareData
import com.telnevan.kotlin.log.WebLogUtils
import com.telnevan.kotlin.selectmode.QRCodeActivity
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.Converter
import com.lzy.okrx.RxAdapter

import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.TimeUnit

import okhttp3.Response

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

/**
 * Also acts as a dialog key listener: onKey sends the back key through the same confirm-or-dismiss
 * choice as the close icon.
 */
class FaceFragment : DialogFragment(), DialogInterface.OnKeyListener {

    /**
     * Request code for the camera capture started by takePic; the QR activity uses 333 instead,
     * and onActivityResult tells the two apart by these values.
     */
    val REQUEST_CODE = 11110
    var faceConfigBean: FaceConfigBean? = null
    /**
     * When false, onViewCreated turns off the notice and sign pages on the bean. get() copies the
     * flag into the bean as well.
     */
    var faceCancelable = false
    /**
     * Count of failed matches, read by upImgError against face_cs minus FaceMatchFailureTimes.
     */
    var failedNumber = 0
    /**
     * Time in milliseconds of the first failure; 0 means none yet, so upImgError sets it only
     * once.
     */
    var failedTime: Long = 0

    /**
     * File the camera writes the current letter photo into. signLayout previews it, the upload
     * sends it and deletePhotoImg removes its MediaStore row.
     */
    private var letterPhoto: File? = null
    /**
     * Kept by takePic so that a cancelled capture can restore the photo taken before.
     */
    private var previousLetterPhoto: File? = null

    /**
     * True only while the photo preview from signLayout is on screen. The close icon and back key
     * then ask for confirmation instead of dismissing at once.
     */
    var isShowSignPage = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated without a parent; the window size is set in onStart, not from
        // layout params.
        return inflater.inflate(R.layout.dialog_face, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No dimming behind the dialog; onStart paints its own translucent background instead.
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // All cancel paths are off, so the dialog closes only through the close icon, onKey or the
        // step logic.
        isCancelable = false
        // This runs before the bean may be reloaded below. A bean that is still null here and
        // later read from the arguments or the application keeps its own isShow and isShowSign
        // flags.
        if (!faceCancelable) {
            faceConfigBean?.isShow = false
            faceConfigBean?.isShowSign = false
        }
        view!!.findViewById<ImageView>(R.id.ic_close).visibility = View.VISIBLE
        view!!.findViewById<ImageView>(R.id.ic_close).setOnClickListener {
            if (isShowSignPage)
                showDialog()
            else
                dismiss()
        }
        // Fallback order: the field set by get(), then the fragment arguments, then the bean
        // stored globally by get(). The callback is read from the arguments only if the companion
        // holds none.
        if (faceConfigBean == null)
            faceConfigBean = arguments?.get("faceConfigBean") as FaceConfigBean?
        if (faceConfigBean == null)
            faceConfigBean = BaseApplication.getInstance().faceConfigBean
        if (callback == null)
            callback = arguments?.get("callback") as FaceFragmentCallBack?
        if (faceConfigBean != null && faceConfigBean?.AlertTimes != null) noticeSeconds = faceConfigBean?.AlertTimes!!
        init()
    }

    /**
     * Does what DialogFragment.show does to its private state before adding the fragment. It
     * clears mDismissed and sets mShownByMe so that a later dismiss() removes the fragment. The
     * commit allows state loss, so it does not throw after onSaveInstanceState.
     */
    fun show(manager: FragmentManager?) {
        // 通过反射修改 DialogFragment 的显示状态，再以 commitAllowingStateLoss 添加
        val clazz = DialogFragment::class.java
        val mDismissed = clazz.getDeclaredField("mDismissed")
        mDismissed.isAccessible = true
        mDismissed.set(this, false)
        val mShownByMe = clazz.getDeclaredField("mShownByMe")
        mShownByMe.isAccessible = true
        mShownByMe.set(this, true)

        // The reflective flags are set even when no manager is given; the method then returns
        // without adding anything.
        if (manager == null) return

        val transaction = manager.beginTransaction()
        if (transaction == null) return

        // Adds the instance that get() stored in the companion. The tag is this fragment's own
        // tag, which is null until it is added.
        transaction.add(fragment!!, tag)?.commitAllowingStateLoss()
    }

    fun show(fragmentManager: FragmentManager?, i: Int) {
    }

    /**
     * Serializable so that get() can put it into a Bundle.
     */
    interface FaceFragmentCallBack : Serializable {
        fun success()
    }


    /**
     * isPic, isDuiBi and isQiangZhi all default to true. init overwrites only the branches it
     * reaches, so the other flags keep these values.
     */
    var isPic = true
    var isDuiBi = true
    var isQiangZhi = true

    /**
     * Decision table. face_cj 0 with face_db 0 means no face step: isPic is false, except for
     * domain "2", where it follows IsFaceMatchQK. face_cj 0 with another face_db value means
     * comparison, which is forced only when face_db is 1. A nonzero face_cj means collection,
     * which is forced only when face_cj is 1. Example: face_cj 0 and face_db 2 give isDuiBi true
     * and isQiangZhi false, the case in which upImgError may offer a skip.
     */
    fun init() {

        if (faceConfigBean?.face_cj == 0) {
            if (faceConfigBean?.face_db == 0) {
                if("2" == faceConfigBean?.domain){
                    isPic = faceConfigBean?.IsFaceMatchQK!!
                }else{
                    isPic = false
                }
            } else {
                isDuiBi = true
                //对比
                if (faceConfigBean?.face_db == 1) {
                    isQiangZhi = true
                } else {
                    isQiangZhi = false
                }
            }
        } else {
            isDuiBi = false
            if (faceConfigBean?.face_cj == 1) {
                //强制采集
                isQiangZhi = true
            } else {
                isQiangZhi = false
            }
        }

        // Written back to the bean, which startPhoto passes as the "data" extra, so the capture
        // activity sees the same mode.
        faceConfigBean?.isQiangZhi = isQiangZhi
        faceConfigBean?.isDuiBi = isDuiBi
        if ("0" != faceConfigBean?.domain) {
            photoLayout()
            return
        }
        // The step order is notice, then sign page, then QR code, then photo. Later steps are
        // reached through buttonOK, toShowCode and onActivityResult.
        if (faceConfigBean?.isShow!!) {
            openUrl(faceConfigBean?.Alter1!!)
        } else if (faceConfigBean?.isShowSign!!) {
            signWeb(faceConfigBean?.AlterSign)
        } else if (faceConfigBean?.qrCode_On_off!!) {
            showCodeLayout()
        } else
            photoLayout()

    }

    override fun onStart() {
        super.onStart()
        // Runs on each start: the window is stretched to the full display metrics of the host
        // activity and centred.
        val dw = dialog.window!!
        dw.setBackgroundDrawableResource(R.color.alpha99)
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        val params = dw.attributes
        params.gravity = Gravity.CENTER
        params.width = dm.widthPixels
        params.height = dm.heightPixels
        dw.attributes = params
    }

    /**
     * Last step of the chain. When isPic is false, the flow completes at once through the
     * callback. Without a reference photo, the user is sent to upload one. Otherwise the capture
     * activity is launched.
     */
    private fun photoLayout() {
        if (!isPic) {
            callback()
            dismiss()
            return
        }
        view!!.findViewById<ConstraintLayout>(R.id.layout_sign).visibility = View.GONE
        view!!.findViewById<WebView>(R.id.webview).visibility = View.GONE
        view!!.findViewById<ScrollView>(R.id.layout_photo).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.text_1).text = faceConfigBean?.AlterMatchMessage
        view!!.findViewById<SimpleDraweeView>(R.id.image_2).setImageURI(faceConfigBean?.imageURL)
        // The reference photo is shown only in comparison mode.
        view!!.findViewById<SimpleDraweeView>(R.id.image_2).visibility = if (isDuiBi) View.VISIBLE else View.GONE
        if (TextUtils.isEmpty(faceConfigBean?.imageURL)) {
            view!!.findViewById<TextView>(R.id.text_note).text = "由于您未上传证件照，请先上传证件照！"
            view!!.findViewById<Button>(R.id.button_ok).visibility = View.VISIBLE
            view!!.findViewById<Button>(R.id.button_ok).text = "立即上传"
            // Posts a ClassCloseEvent and switches the main page to tab 3, then closes this dialog
            // and its host activity.
            view!!.findViewById<Button>(R.id.button_ok).setOnClickListener {
                RxBus.getDefault().post(ClassCloseEvent())
                RxBus.getDefault().post(MainPageTabChangeEvent(3))
                dismiss()
                activity?.finish()
            }
        } else {
            // The skip button appears only when the step is neither comparison nor forced.
            if (!isDuiBi && !isQiangZhi) {
                //如果是对比 不显示跳过按钮
                showJump()
            }
            startPhoto()
        }
    }

    /**
     * FaceUtils.setFaceConfig runs first. isDuiBi then chooses the comparison activity or the
     * capture activity, and this dialog is dismissed once the activity is started.
     */
    private fun startPhoto() {
        try {
            FaceUtils.setFaceConfig()
            if (isDuiBi) {
                val intent = Intent(context, FaceComparedActivity::class.java)
                intent.putExtra("data", faceConfigBean)
                context?.startActivity(intent)
                dismiss()
            } else {
                val intent = Intent(context, FaceTakePictureActivity::class.java)
                intent.putExtra("data", faceConfigBean)
                context?.startActivity(intent)
                dismiss()
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Turns the main button into a start button that completes the flow with the callback and
     * closes the dialog.
     */
    private fun startStudy() {
        view!!.findViewById<TextView>(R.id.text_note).text = "匹配成功，开启你的学习之旅"
        view!!.findViewById<TextView>(R.id.text_note).setTextColor(resources.getColor(R.color.colorPrimary))
        view!!.findViewById<Button>(R.id.button_ok).text = "开始学习"
        view!!.findViewById<Button>(R.id.button_ok).isClickable = true
        view!!.findViewById<Button>(R.id.button_ok).setBackgroundResource(R.drawable.bg_button)
        view!!.findViewById<Button>(R.id.button_ok).setOnClickListener {
            callback()
            dismiss()
        }
    }

    /**
     * Holds the notice countdown so onDestroyView can stop it.
     */
    private var subscription = CompositeSubscription()
    private var noticeSeconds: Int = 0

    /**
     * Shows the notice page with the button disabled. The button is enabled through buttonOK once
     * noticeSeconds have passed, or at once when noticeSeconds is 0 or less.
     */
    private fun openUrl(url: String) {
        view!!.findViewById<Button>(R.id.button_ok).isClickable = false
        view!!.findViewById<Button>(R.id.button_ok).setBackgroundResource(R.drawable.bg_button_enabled)
        view!!.findViewById<WebView>(R.id.webview).loadUrl(Urls.getBaseUrlPath(url))
        view!!.findViewById<WebView>(R.id.webview).settings.javaScriptEnabled = true
        if (noticeSeconds <= 0) {
            buttonOK()
        } else {
            // take(noticeSeconds) completes after the last tick, and completion calls buttonOK. An
            // error in the timer also calls buttonOK, so the button cannot stay disabled.
            // onTerminateDetach drops the callbacks once the timer ends.
            subscription.add(
                    Observable.interval(0, 1, TimeUnit.SECONDS)
                            .take(noticeSeconds)
                            .compose(RxJavaHelper.io_main())
                            .onTerminateDetach()
                            .subscribe(
                                    object : Action1<Long> {
                                        override fun call(t: Long?) {
                                            // interval emits t = 0 until noticeSeconds - 1. With
                                            // noticeSeconds = 10 the label reads 9(s) down to 0(s).
                                            view!!.findViewById<Button>(R.id.button_ok).text = "${noticeSeconds - 1 - t!!}(s)"
                                        }
                                    },
                                    object : Action1<Throwable> {
                                        override fun call(t: Throwable?) {
                                            buttonOK()
                                        }

                                    },
                                    object : Action0 {
                                        override fun call() {
                                            buttonOK()
                                        }
                                    }
                            )
            )
        }
    }

    /**
     * Loads the letter template page. http links leave the WebView through
     * ExternalLinkWebViewClient, and the button starts the camera.
     */
    private fun signWeb(url: String?) {
        // Cleared here: confirmation is needed only once a photo exists, and signLayout sets the
        // flag.
        isShowSignPage = false
        view!!.findViewById<Button>(R.id.button_ok).isClickable = true
        view!!.findViewById<Button>(R.id.button_ok).text = "去上传"
        view!!.findViewById<WebView>(R.id.webview).settings.cacheMode = WebSettings.LOAD_DEFAULT
        view!!.findViewById<WebView>(R.id.webview).settings.domStorageEnabled = true
        view!!.findViewById<WebView>(R.id.webview).settings.allowContentAccess = true
        view!!.findViewById<WebView>(R.id.webview).settings.allowFileAccess = true
        view!!.findViewById<WebView>(R.id.webview).settings.useWideViewPort = true
        view!!.findViewById<WebView>(R.id.webview).settings.loadWithOverviewMode = true
        // 支持http和https混合
        view!!.findViewById<WebView>(R.id.webview).settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        // 支持android调用js代码
        view!!.findViewById<WebView>(R.id.webview).settings.javaScriptEnabled = true
        view!!.findViewById<WebView>(R.id.webview).settings.javaScriptCanOpenWindowsAutomatically = true
        view!!.findViewById<WebView>(R.id.webview).settings.setSupportMultipleWindows(true)
        view!!.findViewById<WebView>(R.id.webview).webViewClient = ExternalLinkWebViewClient()
        // onCreateWindow only defers to the default behaviour.
        view!!.findViewById<WebView>(R.id.webview).webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
            }
        }

        view!!.findViewById<WebView>(R.id.webview).loadUrl(Urls.getBaseUrlPath(url))
        view!!.findViewById<Button>(R.id.button_ok).setOnClickListener {
            WebLogUtils.instance.uploadAction("点击拍照上传按钮")
            takePic()
        }
    }

    /**
     * Inserts a MediaStore row pointing at letterPhoto so the camera writes the photo to that path.
     * deletePhotoImg later removes the row by matching the same path.
     */
    private fun takePic() {
        // The old file is kept before a new one is made, so onActivityResult can restore it if the
        // capture is cancelled.
        previousLetterPhoto = letterPhoto
        letterPhoto = FileUtils.getCameraFile()
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val contentValues = ContentValues(1)
        contentValues.put(MediaStore.Images.Media.DATA, letterPhoto?.absolutePath!!)
        // The MediaStore insert gives the camera a content URI that points at letterPhoto's path.
        val uri = activity?.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues)
        // 调用系统相机
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        intent.putExtra("android.intent.extras.CAMERA_FACING", CameraInfo.CAMERA_FACING_BACK)
        startActivityForResult(intent, REQUEST_CODE)
    }

    /**
     * Opens the QR code screen for this exam. onActivityResult continues to the photo step on
     * RESULT_OK and dismisses on any other result.
     */
    private fun showCodeLayout() {
        WebLogUtils.instance.uploadAction("打开考前二维码")
        val intent = Intent(context, QRCodeActivity::class.java)
        intent.putExtra("data", faceConfigBean?.examName)
        startActivityForResult(intent, 333)
    }

    /**
     * Shows the captured letterPhoto with a checklist. Confirm compresses and uploads it; retake
     * runs takePic again.
     */
    private fun signLayout(path: String) {
        isShowSignPage = true
        view!!.findViewById<WebView>(R.id.webview).visibility = View.GONE
        view!!.findViewById<Button>(R.id.button_jump).visibility = View.GONE
        view!!.findViewById<Button>(R.id.button_ok).visibility = View.GONE
        view!!.findViewById<ConstraintLayout>(R.id.layout_sign).visibility = View.VISIBLE
        view!!.findViewById<Button>(R.id.button_sign_ok).visibility = View.VISIBLE
        view!!.findViewById<Button>(R.id.button_sign_re).visibility = View.VISIBLE
        val contentStr = "1、请确认上传的照片是按照模版打印填写<br/>" +
                "2、请核对需要填写内容完整无误<br/>" +
                "3、请核对是否签字及当天日期<br/>" +
                "4、请确认上传的照片是否清晰<br/>"
        view!!.findViewById<TextView>(R.id.tv_sign).text = Html.fromHtml(contentStr)
        Glide.with(this).load(letterPhoto).into(view!!.findViewById<ImageView>(R.id.iv_sign))

        view!!.findViewById<Button>(R.id.button_sign_ok).setOnClickListener {
            WebLogUtils.instance.uploadAction("点击确认提交按钮")
            // Luban compresses on its own schedule. onStart shows the loading dialog, and
            // uploadImg or onError hides it again.
            Luban.with(context)
                    .load(letterPhoto)
                    .ignoreBy(100)
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {
                            DialogUtils.showLoadingDialog(context)
                        }

                        override fun onSuccess(file: File) {
                            try {
                                // The compressed file is sent as Base64. The loading dialog stays
                                // up until uploadImg finishes.
                                uploadImg(AppUtils.base64Image(file))
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }

                        override fun onError(e: Throwable) {
                            DialogUtils.disMissLoadingDialog()
                            ToastUtils.showToast("图片压缩错误：${e.message}")
                        }
                    }).launch()
        }
        view!!.findViewById<Button>(R.id.button_sign_re).setOnClickListener {
            WebLogUtils.instance.uploadAction("点击重新拍照按钮")
            takePic()
        }
    }

    private fun uploadSign() {
        toShowCode()
    }

    /**
     * Called when the countdown ends. The button then leads to the sign page if isShowSign is set,
     * otherwise on to the QR code or photo step.
     */
    private fun buttonOK() {
        isShowSignPage = false
        view!!.findViewById<Button>(R.id.button_ok).isClickable = true
        view!!.findViewById<Button>(R.id.button_ok).setBackgroundResource(R.drawable.bg_button)
        view!!.findViewById<Button>(R.id.button_ok).text = "我已阅读并了解"
        view!!.findViewById<Button>(R.id.button_ok).setOnClickListener {
            WebLogUtils.instance.uploadAction("点击考前通知已读按钮")
            //跳转
            if (faceConfigBean?.isShowSign!!) {
                signWeb(faceConfigBean?.AlterSign)
            } else toShowCode()
        }
    }

    /**
     * Moves on from the sign step: to the QR code screen if qrCode_On_off is set, otherwise to the
     * photo step.
     */
    private fun toShowCode() {
        if (faceConfigBean?.qrCode_On_off!!) {
            showCodeLayout()
        } else toPhoto()
    }

    /**
     * Same check on isPic as photoLayout: if no photo is needed, the flow completes here.
     */
    private fun toPhoto() {
        if (isPic) {
            photoLayout()
        } else {
            callback()
            dismiss()
        }
    }

    /**
     * Uses the callback in the companion, so it reaches whichever caller last used get().
     */
    private fun callback() {
        callback?.success()
    }

    /**
     * A cancelled camera capture keeps the photo taken before (if any) and the page in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The camera has written into letterPhoto through the MediaStore URI, so the preview
            // can show it.
            signLayout("")
        } else if (requestCode == REQUEST_CODE) {
            // A cancelled capture may leave an empty new file; the older photo becomes current
            // again.
            letterPhoto = previousLetterPhoto
        } else if (requestCode == 333) {
            if (resultCode == Activity.RESULT_OK) {
                toPhoto()
            } else {
                dismiss()
            }
        }
    }

    /**
     * With no network, this only shows a toast and hides the loading dialog. Otherwise it stores
     * the Base64 on the bean and posts it with the exam code. A successful response moves on
     * through toShowCode; a failure keeps the preview so the user can retry.
     */
    internal fun uploadImg(base64: String) {
        if (!NetUtils.isConnected()) {
            ToastUtils.showToast("网络连接失败，请连接网络")
            DialogUtils.disMissLoadingDialog()
        } else {
            faceConfigBean?.SourseImgBase64 = base64
            OkGo.post(Urls.getBaseUrlPath(Urls.URL_UPLOAD_SIGN))
                    .params("imgBase64", base64)
                    .params("examLogicId", faceConfigBean?.examCode)
                    .getCall(object : Converter<BaseResponse<FaceCompareData>> {
                        override fun convertSuccess(response: Response): BaseResponse<FaceCompareData> {
                            // The anonymous TypeToken keeps the generic type, so Gson builds
                            // BaseResponse<FaceCompareData> and not a raw map.
                            return Gson().fromJson<BaseResponse<FaceCompareData>>(response.body()?.string(),
                                    object : TypeToken<BaseResponse<FaceCompareData>>() {}.type)
                        }
                    }, RxAdapter.create<BaseResponse<FaceCompareData>>())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Action1 {
                        if (!it.success) {
                            DialogUtils.disMissLoadingDialog()
                            ToastUtils.showToast(it.message)
                            return@Action1
                        }
                        ToastUtils.showToast("上传签名成功")
                        DialogUtils.disMissLoadingDialog()
                        toShowCode()
                    }, UploadImgErrorAction)
        }
    }


    /**
     * Counts failed matches within this fragment instance. The skip button appears once
     * failedNumber reaches face_cs - faceMatchFailureTimes, if face_db is 2 and the first failure
     * was no more than faceMatchFailureHour hours ago. For example, face_cs 5 and
     * faceMatchFailureTimes 2 allow the skip from the 3rd failure on.
     */
    private fun upImgError(message: String? = "匹配失败，请重新匹配") {
        view!!.findViewById<TextView>(R.id.text_note).text = message
        view!!.findViewById<Button>(R.id.button_ok).text = "开始"
        // The time window is measured from the first failure, not from the latest one.
        if (failedTime == 0L) {
            failedTime = System.currentTimeMillis()
        }
        failedNumber++
        if (failedNumber >= faceConfigBean?.face_cs!! - faceConfigBean?.FaceMatchFailureTimes!!
        ) {
            val time = (System.currentTimeMillis() - failedTime) / 1000
            // FaceMatchFailureHour is in hours and is turned into seconds; for example, 2 gives
            // 7200 s.
            if (time <= faceConfigBean?.FaceMatchFailureHour!! * 3600L) {
                if (faceConfigBean?.face_db == 2) {
                    showJump()
                }
            }
        }

    }


    /**
     * Skipping completes the flow just as success does: the callback is called and the dialog is
     * dismissed.
     */
    fun showJump() {
        view!!.findViewById<Button>(R.id.button_jump).visibility = View.VISIBLE
        view!!.findViewById<Button>(R.id.button_jump).setOnClickListener {
            callback()
            dismiss()
        }
    }

    /**
     * Routes http and https navigation, and links to office or PDF documents, to an external
     * viewer; all other URLs load in the WebView.
     */
    class ExternalLinkWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url != null && url.startsWith("http")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                view?.context?.startActivity(intent)
                // Returning true stops the WebView itself from loading the URL. The two overloads
                // cover both forms of the callback.
                return true
            } else {
                return super.shouldOverrideUrlLoading(view, url)
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request becomes the string "null", which fails the check and goes to the
            // default handling.
            if (request?.url.toString().startsWith("http")) {
                val intent = Intent(Intent.ACTION_VIEW, request?.url)
                view?.context?.startActivity(intent)
                return true
            } else {
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
            // Only resources whose URL ends in one of these document extensions, compared in upper
            // case, are handed out. The page itself keeps loading.
            if (!(url?.toUpperCase()?.endsWith(".PDF") == true ||
                            url?.toUpperCase()?.endsWith(".DOC") == true ||
                            url?.toUpperCase()?.endsWith(".DOCX") == true ||
                            url?.toUpperCase()?.endsWith(".XLS") == true ||
                            url?.toUpperCase()?.endsWith(".XLSX") == true)) return
            if (url!!.startsWith("http")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                view?.context?.startActivity(intent)
            }
        }
    }

    /**
     * Looks up the MediaStore row by the absolute path of the current letterPhoto and deletes it.
     * Rows for earlier photos are not looked up.
     */
    private fun deletePhotoImg() {
        if (letterPhoto != null) {
            val resolver = activity?.contentResolver
            val query = MediaStore.Images.Media.query(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(MediaStore.Images.Media._ID),
                    MediaStore.Images.Media.DATA + "=?", arrayOf(letterPhoto?.absolutePath!!), null)
            if (query != null && query.moveToFirst()) {
                val id = query.getLong(0)
                resolver?.delete(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id),
                        null, null)
            }
            query?.close()
        }
    }

    /**
     * The WebView is destroyed and the timer cleared before super, while the view is still there
     * to look them up.
     */
    override fun onDestroyView() {
        view!!.findViewById<WebView>(R.id.webview).destroy()
        deletePhotoImg()
        subscription.clear()
        super.onDestroyView()
    }

    /**
     * Shared by all instances: each call to get() replaces the stored fragment, callback and
     * bundle.
     */
    companion object {

        var fragment: FaceFragment? = null
        var callback: FaceFragmentCallBack? = null
        var bundle: Bundle? = null


        /**
         * Makes a new instance and stores the bean on it, in the companion callback and in the
         * application, where onViewCreated falls back to it. The same values go into the companion
         * bundle.
         */
        fun get(faceConfigBean: FaceConfigBean, fcallback: FaceFragmentCallBack, faceCancelable: Boolean?): FaceFragment {
            fragment = FaceFragment()
            fragment?.faceConfigBean = faceConfigBean
            callback = fcallback
            if (faceCancelable != null) {
                fragment?.faceCancelable = faceCancelable
                // The flag is copied into the bean too, so any screen that receives the bean sees
                // it.
                fragment?.faceConfigBean?.faceCancelable = fragment?.faceCancelable ?: return fragment!!
            }
            BaseApplication.getInstance().faceConfigBean = faceConfigBean


            bundle = Bundle()
            bundle?.putSerializable("faceConfigBean", faceConfigBean)
            bundle?.putSerializable("callback", fcallback)
            bundle?.putSerializable("faceCancelable", faceCancelable)

            return fragment!!
        }

    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key: on the photo preview it asks first, elsewhere it dismisses.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击返回键
            if (isShowSignPage) {
                showDialog()
            } else dismiss()
            return true
        }
        return false
    }

    /**
     * Confirm closes both dialogs; cancel closes only the prompt. After closing, onDestroyView
     * removes the letter photo's MediaStore row.
     */
    fun showDialog() {
        DialogUtils.showDialog(context, "提示", "确认返回？笔记承诺书未提交，返回后不保存照片", "确定", "取消", object : DialogUtils.OnDialogListener2 {
            override fun onPositiveActionClicked(dialog: com.rey.material.app.Dialog) {
                dialog.dismiss()
                dismiss()
            }

            override fun onNegativeActionClicked(dialog: com.rey.material.app.Dialog) {
                dialog.dismiss()
            }
        })
    }
}
