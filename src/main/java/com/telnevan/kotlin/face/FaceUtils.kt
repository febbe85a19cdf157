/*
 * Configures the face SDK's liveness detection and posts captured face images to the backend.
 * setFaceConfig reads the companion's livenessList when it is called, so any change to that list
 * must happen before the call. Both upload methods follow the same path: check the network, post
 * form fields through OkGo, then map the BaseBean result or transport error to success or failed
 * on FaceComparedCallBack. Each failure path carries a string code, so callers can tell the
 * offline, server and error cases apart.
 */
package com.telnevan.kotlin.face

import com.baidu.idl.face.platform.FaceConfig
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.telnevan.gaojijiao.base.BaseBean
import com.telnevan.gaojijiao.okhttp.JsonCallback
import com.telnevan.gaojijiao.utils.NetUtils
import com.telnevan.gaojijiao.utils.Urls
import com.telnevan.kotlin.selectmode.bean.QRCodeBean
import com.lzy.okgo.OkGo
import okhttp3.Call
import okhttp3.Response

class FaceUtils {

    companion object {

        /**
         * The uploadImg parameter with the same name shadows this field, so uploads use the bean
         * that is passed in, not this one.
         */
        var faceConfigBean: FaceConfigBean? = null

        //设置活体配置内容
        var livenessList: List<LivenessTypeEnum> =
            arrayListOf(LivenessTypeEnum.Eye, LivenessTypeEnum.Mouth)


        fun setFaceConfig() {
            // SDK初始化已经设置完默认参数（推荐参数），您也可以根据实际需求进行数值调整
            val instance = FaceSDKManager.getInstance()
            // Thresholds are changed on this config object and then written back to the manager at
            // the end.
            val config = FaceSDKManager.getInstance().getFaceConfig()
            config.setLivenessRandom(true)
            config.setBlurnessValue(0.7f)
            config.setBrightnessValue(82f)

            // 基于用户体验的考虑，如不需要更改，建议不要在我们默认的基础上调整
            config.setHeadPitchValue(8)
            config.setHeadRollValue(8)
            config.setHeadYawValue(8)

            config.setMinFaceSize(200)
            config.setNotFaceValue(0.6f)
            config.setOcclusionValue(0.5f)
            config.timeDetectModule = 15000
            config.timeLivenessCourse = 15000
            config.livenessRandomCount = 1
            config.enlargeRatio = 1.2f
            // Picks 1 action from livenessList (eye or mouth), matching livenessRandomCount of 1,
            // with randomness enabled above.
            config.setLivenessTypeList(FaceConfig.getRandomList(livenessList, 1))
            instance.faceConfig = config
        }


        /**
         * 上传现场图与系统样板图给后台比较
         */
        fun uploadImg(faceConfigBean: FaceConfigBean, faceComparedCallBack: FaceComparedCallBack) {
            // When offline, no request is sent and failed gets code "222" right away.
            if (!NetUtils.isConnected()) {
                faceComparedCallBack.failed("网络连接失败，请连接网络", "222")
                return
            }
            // Uses the fixed base path, unlike uploadSideImg, which builds on the school URL with
            // the token added.
            val url = Urls.getBaseUrlPath(Urls.URL_FACE_COMPARE)
            val postRequest = OkGo.post(url)
            postRequest.params("imgBase64", faceConfigBean.SourseImgBase64) // 现场照
            postRequest.params("examLogicId", faceConfigBean.examCode)
            postRequest.params("domain", faceConfigBean.domain)
            postRequest.params("type", faceConfigBean.type)
            postRequest.params("around", faceConfigBean.around)
            postRequest.params("isTest", faceConfigBean.isTest)

            postRequest.execute(object : JsonCallback<BaseBean>() {
                override fun onSuccess(t: BaseBean, call: Call?, response: Response?) {
                    // Only the server's success flag decides the outcome, and its message and code
                    // go to failed unchanged.
                    if (t.success) {
                        faceComparedCallBack.success()
                    } else {
                        faceComparedCallBack.failed(t.message, t.code)
                    }
                }

                override fun onError(call: Call?, response: Response?, e: Exception?) {
                    // The JsonCallback handling runs first, then the caller hears about the
                    // failure.
                    super.onError(call, response, e)
                    // Transport or parsing errors always report code "500", with an empty message
                    // when the exception or its message is null.
                    faceComparedCallBack.failed(e?.message ?: "", "500")
                }
            })
        }


        //侧面照上传
        fun uploadSideImg(
            imgBase64: String,
            qrCodeBean: QRCodeBean,
            faceComparedCallBack: FaceComparedCallBack
        ) {
            if (!NetUtils.isConnected()) {
                // Uses code "300" here instead of "222", so a caller can tell which upload failed
                // offline.
                faceComparedCallBack.failed("网络连接失败，请连接网络", "300")
                return
            }
            val url = Urls.getUrlAddToken(Urls.URL_UPLOAD_SIDE)
            // Joins schoolUrl directly to the tokenised path with no separator added, so schoolUrl
            // must already be in a form that joins correctly.
            val postRequest = OkGo.post(qrCodeBean.schoolUrl + url)
            postRequest.params("imgBase64", imgBase64) // 现场照
            // Only the image and exam code are sent; the type, domain and test flags sent by
            // uploadImg are not.
            postRequest.params("examLogicId", qrCodeBean.examCode)
            postRequest.execute(object : JsonCallback<BaseBean>() {
                override fun onSuccess(t: BaseBean, call: Call?, response: Response?) {
                    if (t.success) {
                        faceComparedCallBack.success()
                    } else {
                        faceComparedCallBack.failed(t.message, t.code)
                    }
                }

                override fun onError(call: Call?, response: Response?, e: Exception?) {
                    super.onError(call, response, e)
                    // Same error mapping as uploadImg: code "500", and an empty message when none
                    // is available.
                    faceComparedCallBack.failed(e?.message ?: "", "500")
                }
            })
        }
    }

}
