/*
 * Holds a single order status string, empty until set.
 */
package com.telnevan.kotlin.home.model

class OrderStatus {
    var OrderStatus: String? = ""       //订单状态
}
