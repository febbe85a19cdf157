/*
 * Parses a BaseResponse wrapping UserInfo, the same type as ServerUserInfoConverter.
 */
package com.telnevan.kotlin.home.model

import com.telnevan.gaojijiao.base.BaseResponse
import com.telnevan.gaojijiao.okhttp.JsonConvert

class UserInfoConverter : JsonConvert<BaseResponse<UserInfo>>() {
}
