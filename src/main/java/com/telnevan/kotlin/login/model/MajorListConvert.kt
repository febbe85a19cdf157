/*
 * Parses the majors response as a BaseResponse wrapping a list of SchoolInfo.
 */
package com.telnevan.kotlin.login.model

import com.telnevan.gaojijiao.base.BaseResponse
import com.telnevan.gaojijiao.dao.SchoolInfo
import com.telnevan.gaojijiao.okhttp.JsonConvert

class MajorListConvert:JsonConvert<BaseResponse<List<SchoolInfo>>>() {
}
