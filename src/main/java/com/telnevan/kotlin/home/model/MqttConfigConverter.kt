/*
 * Fixes the generic type JsonConvert parses: a BaseResponse wrapping one MqttConfig object.
 */
package com.telnevan.kotlin.home.model

import com.aliyun.apsaravideo.sophon.mqtt.MqttConfig
import com.telnevan.gaojijiao.base.BaseResponse
import com.telnevan.gaojijiao.okhttp.JsonConvert

class MqttConfigConverter : JsonConvert<BaseResponse<MqttConfig>>() {
}
