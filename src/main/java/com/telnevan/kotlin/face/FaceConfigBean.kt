/*
 * Holds the face-liveness settings, exam identifiers and image data that the face check passes
 * around. Fastjson serializes it, and the JSONField names pin the JSON keys for the capitalised
 * properties. The token is read from shared preferences once, when each instance is created, so a
 * later token change is not seen by existing beans. isShowDialog combines three switches into one
 * visibility flag, and toJson turns the whole bean into a JSON string.
 */
package com.telnevan.kotlin.face

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.annotation.JSONField
import com.alibaba.fastjson.util.TypeUtils
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences
import java.io.Serializable

//人脸活体检测配置项。代码最小的项就是各个属性默认设置的值
class FaceConfigBean : Serializable {

    //额外帮跳逻辑属性
    var feedback = false

    //默认快照次数
    var SnapshotTimes = 0

    //额外帮跳逻辑属性
    var IsBreak = false

    @JSONField(name = "SourseImgBase64")
    var SourseImgBase64: String? = null
    var examCode: String? = null
    var domain: String? = null
    var isTest: String? = null
    var around: String? = null
    var type: String? = null
    var imageURL: String? = null
    var imageStatus = 0

    /**
     * face_cj and face_db are nullable, and isShowDialog tests them with == 0, so a null switch
     * counts as on, not off.
     */
    var face_cj: Int? = 0//快照开关
    var face_db: Int? = 0//动态开关
    var face_cs: Int? = 0
    var AlterSign: String?=null
    //连续考试报道右上角占位视图受这个属性控制
    var isShowSign = false
    var faceCancelable = false
    var showCodeView = false
    var isShow = false
    var qrCode_On_off = false
    /**
     * Set from configuration data, but no shown code reads it.
     */
    var sideRecordInterval = 0
    var exam_submit: String? = ""

    //验证类型 1身份证类型 2准考证类型 3其他
    @JSONField(name = "UploadType")
    var UploadType: Int? = null
    //获取token字段值
    var token: String? = GaoJiJaoSharedPreferences.getValue("token")

    @JSONField(name = "AlterMatchMessage")
    var AlterMatchMessage: String? = ""

    @JSONField(name = "FaceMatchTimes")
    var FaceMatchTimes: Int? = 0

    @JSONField(name = "IsFaceMatchQK")
    var IsFaceMatchQK: Boolean? = false

    var AlertTimes: Int? = 0//告警次数

    var QuitMinTime: Int? = 0

    var QuitCount: Int? = 0
    var QuitTime: Int? = 0

    @JSONField(name = "ProceduralTypeID")
    var ProceduralTypeID: String? = null
    @JSONField(name = "TypeName")
    var TypeName: String? = null

    @JSONField(name = "ID")
    var ID: String? = null

    @JSONField(name = "FaceType")
    var FaceType = "0"//是否检测唇动
    var WarnStr: String? = ""

    @JSONField(name = "Alter1")
    var Alter1: String?=null

    //需求人脸信息为空的时候不提交信息（强制提交按钮不消失）
    var isQiangZhi = true

    //现场照是否需要和系统比对
    var isDuiBi=true

    //人脸验证失败次数
    @JSONField(name = "FaceMatchFailureTimes")
    var FaceMatchFailureTimes:Int?=null

    //不同人脸识别模式下人脸识别失败处理方式  1代表强制提交  2代表告警次数  3代表退回继续换脸提交  4隔多少小时后强制提交
    @JSONField(name = "FaceMatchFailureHour")
    var FaceMatchFailureHour:Int?=null

    //upData字段里面的examName字段属性

    var ename = ""

    var examName = ""

    var examContinueMsg: String? = ""


    /**
     * Returns false only when isShow is false, face_db and face_cj both equal 0 exactly, and
     * qrCode_On_off is false. For example, face_db=0, face_cj=null and the QR switch off gives
     * true, because null is not 0.
     */
    fun isShowDialog(): Boolean {
        //当人脸配置不显示动态图标也不显示快照图标时隐藏“更换人脸识别”图标
        return if (isShow) {
            true
        } else {
            if (face_db == 0 && face_cj == 0 && !qrCode_On_off) {
                false
            } else {
                true
            }
        }
    }

    fun toJson(): String {
        // Sets a process-wide fastjson option before serializing, so it stays on for every later
        // fastjson call in the app as well.
        TypeUtils.compatibleWithJavaBean = true
        return JSON.toJSONString(this)
    }

}
