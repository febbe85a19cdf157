/*
 * Holds one user's profile and enrollment data as nullable mutable fields, with infoList nesting
 * further UserInfo entries; two display flags are set once in init.
 */
package com.telnevan.kotlin.home.model

class UserInfo {
    var name: String? = null //姓名
    var idCardNo: String? = "" //身份证号
    var studentID: String? = null //学号
    var className: String? = null //班级名称
    var educationName: String? = null //学历层次名称
    var majorName: String? = null //专业名称
    var majorID: String? = null //专业ID（选课、订单接口的 majorID）
    var subSchoolName: String? = null //当前院校名称
    var bkSchoolName: String? = null //本科院校名称
    var examineeNo: String? = null //考生号
    var photo: String? = null //个人头像照片地址
    var mobile: String? = null //手机号
    var email: String? = null //邮箱
    var photoMessage: String? = null //拍照结果
    var personID: String? = null  //PersonID
    var showPhotoMessage: Boolean = false
    var showPersonID: Boolean = false
    var alterURL: String? = null //修改手机邮箱的 地址
    var infoList: List<UserInfo>? = null //专业信息
    var enterDate: String? = null //注册日期
    var gkPrompt: String? = ""
    var enableSimulationFaceMatch: Boolean? = false //是否启用人脸模似识别
    var examUserId: String? = "" //模似识别的key
    var uploadPhotoType: String? = "0" //人脸识别来源，默认0
    var faceMessage: String? = "" //自定义提示

    init {
        // Property initializers run before this block in declaration order, so photoMessage and
        // personID are still null here and both flags start true; later assignments do not
        // recompute them.
        showPhotoMessage = photoMessage == null || photoMessage!!.length == 0
        showPersonID = personID == null || personID!!.length == 0
    }

    fun showGkPrompt(): Boolean {
        // True only for a non-empty prompt, so the default empty string yields false.
        return gkPrompt != null && gkPrompt!!.length != 0
    }
}
