/*
 * Runs a screen that fetches upload info for the ID and ProceduralTypeID passed in the intent,
 * loads a web page from that info, and lets the user pick a video to send to an OSS bucket with a
 * resumable upload. getUploadInfo fills uploadStateBean and calls showWebView. The pick button's
 * result comes back through onActivityResult, which resolves a file path and calls
 * uploadVideoToOss. The upload callbacks switch an overlay between its progress, success and error
 * states, and on success saveUploadInfo reports back to the server. isUploading is set when an
 * upload starts and cleared only when that save succeeds, and the back handler reads it to decide
 * whether to ask first.
 */
package com.telnevan.kotlin.uploadvideo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import at.grabner.circleprogress.CircleProgressView
import cn.com.belterio.hnzikao.kotlin.base.BaseKotlinActivity
import com.alibaba.fastjson.TypeReference
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.telnevan.R
import com.telnevan.gaojijiao.base.BaseBean
import com.telnevan.gaojijiao.base.BaseResponse
import com.telnevan.gaojijiao.okhttp.JsonCallback
import com.telnevan.gaojijiao.utils.DialogUtils
import com.telnevan.gaojijiao.utils.FileUtils
import com.telnevan.gaojijiao.utils.ToastUtils
import com.telnevan.gaojijiao.utils.Urls
import com.telnevan.kotlin.util.Util
import com.just.agentweb.AgentWeb
import com.lzy.okgo.OkGo
import com.rey.material.app.Dialog
import java.io.File
import java.lang.reflect.Type
import okhttp3.Call
import okhttp3.Response

/**
 * 视频上传界面
 */

class UploadVideoActivity : BaseKotlinActivity() {

    /**
     * Stays null until showWebView runs, so the lifecycle overrides use safe calls and do nothing
     * before the page exists.
     */
    private var mAgentWeb: AgentWeb? = null

    private var title: String? = null

    /**
     * Server reply from getUploadInfo. It stays null if the request fails or reports no success,
     * and then showWebView and uploadVideoToOss both do nothing.
     */
    var uploadStateBean: UploadStateBean? = null

    var videoPath:String = ""

    /**
     * Handle of the running upload, cancelled in onDestroy. Because the request keeps its parts on
     * cancel, a later upload of the same file can resume.
     */
    var resumableTask: OSSAsyncTask<*>? = null

    /**
     * Read from the intent in initView and sent as a query parameter in both server calls.
     */
    var ID:String? = ""

    var ProceduralTypeID:String? = ""
    /**
     * True from the start of an upload until saveUploadInfo succeeds. It controls the back prompt
     * and the success button's action.
     */
    var isUploading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_upload_video)
        // initView must run before getUploadInfo, because the request sends the ID and
        // ProceduralTypeID that initView reads.
        initView()

        getUploadInfo()


    }

    fun initView() {
        ID = intent.getStringExtra("ID")
        ProceduralTypeID = intent.getStringExtra("ProceduralTypeID")

        title = intent.getStringExtra("title")
        // A fixed default title is used when the caller passes none.
        if (title == null) {
            title = "上传监控视频"
        }
        setTitleAndBackspace(title!!, R.mipmap.ic_arrow_back_white_24dp) { onBackPressedSupport() }

    }

    /**
     * Embeds the page named by AlterUrl in the layout container, tags the user agent, and wires
     * the pick button. None of this happens until uploadStateBean is set.
     */
    fun showWebView() {
        if(uploadStateBean != null) {
            mAgentWeb = AgentWeb.with(this)//
                    .setAgentWebParent(this.findViewById<LinearLayout>(R.id.layout)!!, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                    .useDefaultIndicator()// 使用默认进度条
                    .createAgentWeb()//
                    .ready()
                    .go(Urls.getBaseUrlPathNoAll(uploadStateBean?.AlterUrl))

            // Appends a fixed marker to the default user agent, so the loaded page can tell it
            // runs inside this screen.
            val agent = mAgentWeb?.agentWebSettings?.webSettings?.userAgentString + " hxdd_zkks"

            mAgentWeb?.agentWebSettings?.webSettings?.userAgentString = agent

            findViewById<Button>(R.id.button_ok).setOnClickListener {
                val intent = Intent()
                intent.type = "video/*"
                intent.action = Intent.ACTION_GET_CONTENT
                // The request code 666 must match the check in onActivityResult.
                startActivityForResult(intent, 666)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores other request codes, cancelled picks and empty results.
        if (requestCode == 666 && resultCode == Activity.RESULT_OK && null != data) {
            val selectedVideo = data.data
            if (selectedVideo != null) {
                try {
                    // Util.getFilePath can throw for some picker sources. The catch shows a toast,
                    // and no upload starts.
                    videoPath = Util.getFilePath(this, selectedVideo)
                    uploadVideoToOss(videoPath)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.showToast("选择视频出错,请重试或更换选择工具")
                }

            }
        }
    }

    override fun onBackPressedSupport() {
        if(isUploading){
            // During an upload, the positive button just closes the dialog. The negative button
            // finishes the activity, and onDestroy then cancels the task while its resume records
            // are kept.
            DialogUtils.showDialog(this, "提示", "视频正在上传中，退出后选择相同的视频可以断点续传", "继续", "退出", object : DialogUtils.OnDialogListener2  {
                override fun onPositiveActionClicked(dialog: Dialog?) {
                    dialog?.dismiss()
                }

                override fun onNegativeActionClicked(dialog: Dialog?) {
                    finish()
                }
            })
        }else{
            super.onBackPressedSupport()
        }

    }

    override fun onPause() {
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mAgentWeb?.webLifeCycle?.onResume()
    }

    override fun onDestroy() {
        resumableTask?.cancel()
        mAgentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }


    /**
     * Parses the reply as BaseResponse of UploadStateBean. IsUpload 0 shows the page. IsUpload 1
     * shows it too and relabels the pick button for re-upload. Any other value, or success false,
     * shows the server message instead.
     */
    fun getUploadInfo() {
        val type = object : TypeReference<BaseResponse<UploadStateBean>>() {

        }

        DialogUtils.showLoadingDialog(this)
        OkGo.get(Urls.getBaseUrlPath(Urls.URL_GET_OSS_INFO))
                .params("ID", ID)
                .params("ProceduralTypeID", ProceduralTypeID)
                .execute(object : JsonCallback<BaseResponse<UploadStateBean>>(type) {
                    override fun onSuccess(t: BaseResponse<UploadStateBean>?, call: Call?, response: Response?) {
                        DialogUtils.disMissLoadingDialog()

                        if (t?.success!!) {
                            if(t.data.IsUpload == 0){
                                uploadStateBean = t.data
                                showWebView()
                                return
                            }
                        }
                        if (t?.success!!) {
                            if(t.data.IsUpload == 1){
                                uploadStateBean = t.data
                                showWebView()
                                findViewById<Button>(R.id.button_ok).text = "重新上传视频"
                                return
                            }
                        }

                        ToastUtils.showToast(t?.message)
                    }

                    override fun onError(call: Call?, response: Response?, e: Exception?) {
                        DialogUtils.disMissLoadingDialog()

                        ToastUtils.showToast("获取上传信息失败")
                    }
                })
    }

    /**
     * Reports the finished upload to the server. Only a successful reply clears isUploading, so
     * the success button then finishes instead of retrying.
     */
    fun saveUploadInfo(){
        DialogUtils.showLoadingDialog(this)
        OkGo.get(Urls.getBaseUrlPath(Urls.URL_SAVE_UPLOAD_INFO))
                .params("ID", ID)
                .params("ProceduralTypeID", ProceduralTypeID)
                .execute(object : JsonCallback<BaseBean>(BaseBean::class.java as Type) {
                    override fun onSuccess(t: BaseBean?, call: Call?, response: Response?) {
                        DialogUtils.disMissLoadingDialog()
                        if (t != null && t.success) {
                            isUploading = false
                            ToastUtils.showToast("视频信息已保存")
                        } else {
                            ToastUtils.showToast(t?.message)
                        }
                    }

                    override fun onError(call: Call, response: Response?, e: Exception?) {
                        super.onError(call, response, e)
                        DialogUtils.disMissLoadingDialog()

                        ToastUtils.showToast(e?.message)
                    }
                })
    }



    /**
     * Starts the resumable upload of the chosen file and shows the progress overlay. Completion
     * and failure are routed back to the UI thread through uploadOkView or uploadErrorView.
     */
    fun uploadVideoToOss(localFilepath: String){
        if(uploadStateBean != null) {

            isUploading = true
            uploadingView()

            var  endpoint = "https://oss-cn-hangzhou.aliyuncs.com"
            var stsServer = Urls.getBaseUrlPath(Urls.URL_GET_OSS_TOKEN);

            // The credential provider gets temporary tokens from the app server's token URL, not
            // from keys held in the app.
            var credentialProvider = OSSAuthCredentialsProvider(stsServer);

            var conf = ClientConfiguration()
            conf.connectionTimeout = 30 * 1000; // 连接超时
            conf.socketTimeout = 30 * 1000; // socket超时
            conf.maxConcurrentRequest = 3; // 最大并发请求数
            conf.maxErrorRetry = 3; // 失败后最大重试次数

            var oss = OSSClient(applicationContext, endpoint, credentialProvider);

            // 断点记录保存目录
            var recordDirectory = application.filesDir.absolutePath + "/oss_record/"
            // Resume records are kept under filesDir/oss_record/. The SDK reads them to continue
            // an unfinished upload of the same file to the same object.
            var  recordDir = File(recordDirectory)

            // 要保证目录存在，如果不存在则主动创建
            if (!recordDir.exists()) {
                recordDir.mkdirs()
            }


            var bucketName = "zkks-video"
            // The object name is the server-given FileName plus the local file's extension. For
            // example, FileName abc and an extension of mp4 give abc.mp4. Picking the same file
            // again yields the same name, which lets the upload resume.
            var objectName = uploadStateBean?.FileName + "." + FileUtils.getFilenameExtension(localFilepath)

            // 断点续传请求

            val request = ResumableUploadRequest(bucketName, objectName, localFilepath, recordDirectory)

            // Keeps the parts already uploaded when the task is cancelled, so the back-button exit
            // and onDestroy do not lose progress.
            request.setDeleteUploadOnCancelling(false)

            // Computes the percentage with Long arithmetic before converting to float, so it
            // truncates. For example, 3 of 7 bytes gives 300/7 = 42, and 25 of 200 gives 12.
            request.progressCallback = OSSProgressCallback<ResumableUploadRequest> { _, currentSize, totalSize ->
                val value = (100 * currentSize / totalSize).toFloat()
                findViewById<CircleProgressView>(R.id.circleView).setValue(value)
            }

            resumableTask = oss.asyncResumableUpload(request, object : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {
                override fun onSuccess(request: ResumableUploadRequest?, result: ResumableUploadResult?) {
                    // SDK callbacks arrive off the main thread, so view changes are posted with
                    // runOnUiThread.
                    runOnUiThread { uploadOkView() }
                }

                // Shows a toast for each exception, one of which may be null, then switches to the
                // error state. uploadErrorView posts its own work to the UI thread.
                override fun onFailure(request: ResumableUploadRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                    runOnUiThread { ToastUtils.showToast(clientException?.message) }
                    runOnUiThread { ToastUtils.showToast(serviceException?.message) }

                    uploadErrorView()
                }
            })

        }
    }

    /**
     * Hides the pick button and shows the overlay. The empty listener makes the overlay button do
     * nothing while the upload runs.
     */
    fun uploadingView(){
        findViewById<Button>(R.id.button_ok).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.layout_dialog).visibility = View.VISIBLE
        findViewById<Button>(R.id.btn_upload_s).setOnClickListener {  }
    }

    /**
     * Starts the server save right away, then shows the success state. While isUploading is still
     * true, meaning the save has not succeeded, the button retries the save. After that it
     * finishes the activity.
     */
    fun uploadOkView(){
        saveUploadInfo()

            runOnUiThread {
                findViewById<ConstraintLayout>(R.id.layout_dialog).visibility = View.VISIBLE
                findViewById<Button>(R.id.button_ok).visibility = View.GONE
                findViewById<CircleProgressView>(R.id.circleView).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.imageView_s).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.imageView_s).setImageResource(R.mipmap.upload_ok)
                findViewById<Button>(R.id.btn_upload_s).text = "上传成功"
                findViewById<Button>(R.id.btn_upload_s).setOnClickListener {
                    if(isUploading){
                        saveUploadInfo()
                    }else {
                        finish()
                    }

                }

            }

    }

    /**
     * Shows the error icon and a retry label. Tapping the button hides the overlay and brings back
     * the pick button, so the user can choose a file again and resume from the kept records.
     */
    fun uploadErrorView(){
        runOnUiThread {
            findViewById<ConstraintLayout>(R.id.layout_dialog).visibility = View.VISIBLE
            findViewById<Button>(R.id.button_ok).visibility = View.GONE
            findViewById<CircleProgressView>(R.id.circleView).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.imageView_s).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imageView_s).setImageResource(R.mipmap.upload_error)
            findViewById<Button>(R.id.btn_upload_s).text = "重新上传"
            findViewById<Button>(R.id.btn_upload_s).setOnClickListener {
                findViewById<Button>(R.id.button_ok).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.layout_dialog).visibility = View.GONE

            }
        }

    }


}
