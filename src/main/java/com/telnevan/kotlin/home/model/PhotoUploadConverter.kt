/*
 * Fixes the generic type JsonConvert parses: a BaseResponse wrapping an Int.
 */
package com.telnevan.kotlin.home.model

import com.telnevan.gaojijiao.base.BaseResponse
import com.telnevan.gaojijiao.okhttp.JsonConvert

class PhotoUploadConverter : JsonConvert<BaseResponse<Int>>() {
}
