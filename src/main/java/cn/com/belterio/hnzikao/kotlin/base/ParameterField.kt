/*
 * Holds the shared string keys CLASS, BUNDLE, RECEIVER_CLASS and MESSAGE as constants.
 */
package cn.com.belterio.hnzikao.kotlin.base

object ParameterField {
    val CLASS = "CLASS"
    val BUNDLE = "BUNDLE"
    val RECEIVER_CLASS = "RECEIVER_CLASS"
    val MESSAGE = "MESSAGE"
}
