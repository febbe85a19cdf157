/*
 * Holds one exam entry's data: study and result links, name, description, a remaining count, a
 * verification flag and two face-recognition configs.
 */
package com.telnevan.gaojijiao.bean.exam

import com.telnevan.kotlin.face.FaceConfigBean

/**
 *Des class com.telnevan.gaojijiao.bean.exam.NewExam
 */
class NewExam {
    var stu_study //(保存和做题的链接地址)
            : String? = null
    var examName //试卷名字
            : String? = null
    var examMessage //试卷描述
            : String? = null
    var restExamTimes //考试剩余资源
            = 0
    var test_url //已完成考试的结果链接
            : String? = null
    /**
     * This is nullable but starts as false, so an unset flag means no verification.
     */
    var IsVerification: Boolean? = false //是否需要身份验证，false直接请求数据
    var faceConfig: FaceConfigBean? = null//人脸识别参数
    var faceConfigRecord: FaceConfigBean? = null//人脸识别参数
}
