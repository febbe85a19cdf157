/*
 * Carries an order number, payment type and the ordered ChoiceClassInfo courses; Serializable.
 */
package com.telnevan.kotlin.home.model

import java.io.Serializable

/**
 * 订单信息
 */

class OrderInfo : Serializable {
    private val serialVersionUID = 3L

    var OrderNo: String? = ""           //订单号
    var PayType: String? = ""           //支付方式
    var CourseInfo: ArrayList<ChoiceClassInfo>? = null  //课程信息
}
