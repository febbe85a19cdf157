/*
 * Walks the user through a list of web pages in a WebView, then through a camera face check,
 * before letting them continue. Each page opens with a ten-second countdown that keeps the button
 * disabled. Once the pages run out, the same button opens the camera. The photo is compressed,
 * sent as base64 and compared by the server, and a match reports success through the callback. The
 * field index tracks progress through urls, photoFile links the camera step to the upload and
 * cleanup, and subscription holds every pending countdown and request so onDestroyView can cancel
 * them.
 */
package com.telnevan.kotlin.home

import android.app.Activity
import android.app.DialogFragment
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telnevan.R
import com.telnevan.gaojijiao.base.BaseApplication
import com.telnevan.gaojijiao.utils.AppUtils
import com.telnevan.gaojijiao.utils.FileUtils
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences
import com.telnevan.gaojijiao.utils.RxJavaHelper
import com.telnevan.gaojijiao.utils.Urls
import com.telnevan.kotlin.face.FaceConfigBean
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.Converter
import com.lzy.okrx.RxAdapter
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.dialog_login_show.*
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class LoginShowFragment : DialogFragment() {

    /**
     * When set, it must hold at least two entries, since photoLayout reads indices 0 and 1.
     */
    var alter5Message: List<String>? = null
    var callback: LoginShowFragmentCallBack? = null
    /**
     * Created on each camera press, read in onActivityResult, and removed from the media store in
     * onDestroyView.
     */
    private var photoFile: File? = null
    var imageURL: String? = null
    /**
     * Position of the next URL to open, advanced after each openUrl call.
     */
    private var index: Int = 0

    val REQUEST_CODE = 11110 //获取照相
    /**
     * Must be assigned before the view is created. An empty list turns the dialog into a simple
     * close button that still reports success.
     */
    var urls = listOf<String>()
    private val tenSecond = 10
    private val subscription = CompositeSubscription() // 统一管理订阅事件，避免rx泄露


    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater!!.inflate(R.layout.dialog_login_show, null)


    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (urls.isEmpty()) {
            button_ok.isClickable = true
            button_ok.background = resources.getDrawable(R.color.colorPrimary)
            button_ok.text = "关闭"
            button_ok.setOnClickListener {
                notifySuccess()
                dismiss()
            }
        } else {
            // Back presses are swallowed and outside touches ignored, so the page sequence and
            // face check cannot be skipped by cancelling.
            this.dialog.setOnKeyListener({ dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            })
            this.dialog.setCanceledOnTouchOutside(false)
            this.dialog.setCancelable(false)
            button_ok.setOnClickListener {
                // With two URLs: onViewCreated opens urls[0] and index becomes 1; the first press
                // opens urls[1] and index becomes 2; the second press switches to the photo step.
                if (index < urls.size) {
                    openUrl(urls[index])
                    index++
                } else {
                    photoLayout()
                }
            }
            // The first page opens at once, so the first press already advances to the second
            // page.
            openUrl(urls[index])
            index++
        }
    }


    private fun photoLayout() {
        webview.visibility = View.GONE
        layout_photo.visibility = View.VISIBLE
        if (alter5Message != null) {
            val alts = alter5Message
            text_1.text = alts!!.get(0)
            text_2.text = alts.get(1)
        }
        image_2.setImageURI(imageURL)
        startPhoto()
    }

    /**
     * 拍照
     */
    private fun startPhoto() {
        button_ok.text = "开始"
        button_ok.isClickable = true
        button_ok.background = resources.getDrawable(R.color.colorPrimary)

        // The listener replaces the countdown listener, and it stays in place after a failed
        // match, so "重新匹配" retakes the photo.
        button_ok.setOnClickListener {
            photoFile = FileUtils.getCameraFile()
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val contentValues = ContentValues(1)
            contentValues.put(MediaStore.Images.Media.DATA, photoFile!!.getAbsolutePath())

            // The camera writes the image to the content URI of a new media store row whose DATA
            // column is photoFile's path.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues))
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
            startActivityForResult(intent, REQUEST_CODE)
        }
    }

    private fun startStudy() {
        text_note.text = "匹配成功，开启你的学习之旅"
        text_note.setTextColor(resources.getColor(R.color.colorPrimary))
        button_ok.text = "开始学习"
        button_ok.isClickable = true
        button_ok.background = resources.getDrawable(R.color.colorPrimary)

        button_ok.setOnClickListener {
            notifySuccess()
            dismiss()
        }
    }

    override fun onDestroyView() {
        // JavaScript is switched off before destroy, and the photo row is removed before pending
        // work is cleared.
        webview.settings.javaScriptEnabled = false
        webview.destroy()
        deletePhotoImg()
        subscription.clear() // 防止内存泄露
        super.onDestroyView()
    }

    /**
     * 加载链接
     */
    private fun openUrl(url: String) {
        // The listener stays attached, but the button ignores presses until buttonOK runs.
        button_ok.isClickable = false
        button_ok.background = resources.getDrawable(R.color.divider)
        webview.loadUrl(url)
        webview.settings.javaScriptEnabled = true
        // take(10) emits ticks 0 to 9 with no initial delay, so the label runs from "9(s)" down to
        // "0(s)". Completion and error both call buttonOK, so the button is re-enabled either way.
        subscription.add(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(tenSecond)
                .compose(RxJavaHelper.io_main<Long>())
                .onTerminateDetach()
                .subscribe({ aLong -> button_ok.text = (tenSecond - 1 - aLong).toString() + "(s)" }, { buttonOK() }, { buttonOK() })
        )
    }

    private fun buttonOK() {
        button_ok.isClickable = true
        button_ok.background = resources.getDrawable(R.color.colorPrimary)
        button_ok.text = "我已阅读并了解"
    }

    /**
     * If no callback is set, closing the dialog reports nothing.
     */
    private fun notifySuccess() {
        if (callback != null) {
            callback!!.success()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The uncompressed photo is previewed before compression starts.
            image_1.setImageURI("file:///" + photoFile!!.getCanonicalPath())
            Luban.with(activity)
                .load(photoFile)
                .ignoreBy(200)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {} // 压缩开始前调用
                    // If encoding throws IOException, nothing is uploaded and no error text is
                    // shown. The user must press the button again.
                    override fun onSuccess(file: File) {
                        try {
                            val baseImg = AppUtils.base64Image(file)
                            uploadImg(baseImg)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } // 压缩成功后调用，返回压缩后的图片文件
                    override fun onError(e: Throwable) {
                        // This fallback has no catch, so an encoding failure here is not handled
                        // locally.
                        val baseImg = AppUtils.base64Image(photoFile!!)
                        uploadImg(baseImg)
                    } // 当压缩过程出现问题时调用，改用原图

                }).launch()    //启动压缩
        }
    }

    /**
     * 上传图片
     */
    private fun uploadImg(base64: String) {
        val bean = FaceConfigBean()
        bean.SourseImgBase64 = base64
        bean.token = GaoJiJaoSharedPreferences.getValue("token")
        bean.FaceType = "0"
        val schoolInfo = BaseApplication.getInstance().getSchoolInfo()
        val ename = schoolInfo.getEname()
        bean.ename = ename
        bean.ID = "0"
        bean.TypeName = "0"
        bean.ProceduralTypeID = "0"
        bean.UploadType = 0

        // The JSON body carries the photo, the stored token, the school's ename, and fixed "0"
        // values for the remaining fields.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bean.toJson())
        // Kept with the countdowns, so closing the dialog cancels a pending match.
        subscription.add(OkGo.post(Urls.getBaseUrlPathNoAll(Urls.URL_FACE_COMPARE))
            .requestBody(body)
            .getCall(object : Converter<FaceCompareData> {
                override fun convertSuccess(response: Response): FaceCompareData? {
                    // A missing body passes null to Gson, which returns null, so the handler falls
                    // back to the default error text.
                    return Gson().fromJson(response.body()?.string(), FaceCompareData::class.java)
                }
            }, RxAdapter.create<FaceCompareData>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { faceCompareData ->
                    if (faceCompareData != null) {
                        // Only IsSuccess true unlocks studying. Otherwise the server's CompareStr
                        // replaces the note text.
                        val success = faceCompareData.IsSuccess
                        if (success) {
                            startStudy()
                        } else {
                            upImgError(faceCompareData.CompareStr)
                        }
                    } else {
                        upImgError()
                    }
                }
                , { throwable -> upImgError() }))
    }

    /**
     * 上传失败
     */
    private fun upImgError(message: String = "匹配失败，请重新匹配") {
        // The default message covers a null response and network errors. The click listener is
        // left unchanged.
        text_note.text = message
        button_ok.text = "重新匹配"
    }

    /**
     * 删除拍照图片
     */
    private fun deletePhotoImg() {
        // The row is found by the same absolute path stored in startPhoto, and only the first
        // match is deleted.
        if (photoFile != null) {
            val cr = activity.contentResolver
            val cursor = MediaStore.Images.Media.query(cr, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf<String>(MediaStore.Images.ImageColumns._ID), MediaStore.Images.ImageColumns.DATA + "=?", arrayOf<String>(photoFile!!.getAbsolutePath()), null)
            if (cursor != null && cursor.moveToFirst()) {
                val id = cursor.getLong(0)
                val contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val uri = ContentUris.withAppendedId(contentUri, id)
                cr.delete(uri, null, null)
            }
            cursor?.close()
        }
    }


    /**
     * Fired when the user closes the empty-URL dialog or presses "开始学习" after a successful match.
     */
    interface LoginShowFragmentCallBack {
        fun success()
    }
}
