/*
 * Holds one class or exam configuration parsed from the server. Fields are nullable but start as
 * "", 0 or false, so an unset field reads as empty rather than null. It is Serializable, so
 * instances can go through Java serialization. HomeModel returns it as a list from the course
 * request and as one object from the exam request.
 */
package com.telnevan.kotlin.home.model

import com.telnevan.kotlin.face.FaceConfigBean
import java.io.Serializable

/**
 * 班级实体类
 */

public class NewClass : Serializable {
    var message: String? = ""                                   //message
    var examName: String? = ""                                  //考试名称
    var code: String? = ""                                      //考试code
    var allTimes: String? = ""                                  //考试总时长
    var time: String? = ""                                      //考试时间
    /**
     * Stored as a String while surplusExamNums is an Int, so comparing the two needs a conversion.
     */
    var maxExamNums: String? = ""                               // 考生规定考试的最多次数
    var surplusExamNums: Int? = 0                        // 剩余考试次数
    var forceExamSubmit: Boolean? = false                       //是否强制交卷  true==是，false==不是
    var test_url: String? = ""                                  //测试用考试链接
    var stu_study: String? = ""                                 //测试用考场视频链接
    var countCutNums: Int? = 0                                  //切屏次数
    /**
     * faceConfig and faceConfigRecord share the FaceConfigBean type; the comments mark the second
     * as the echoed-back copy.
     */
    var faceConfig: FaceConfigBean? = null                      //人脸识别配置
    var faceConfigRecord: FaceConfigBean? = null                //人脸识别配置回显
    var verification: Boolean? = false                           //是否完成人脸审核，true：完成，false：未完成

}
