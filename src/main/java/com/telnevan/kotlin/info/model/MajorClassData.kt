/*
 * Serializable holder for one major: id, name, code and an optional course list that stays null
 * until set.
 */
package com.telnevan.kotlin.info.model

import java.io.Serializable

class MajorClassData : Serializable {
    var major_id: String = ""
    var majorName: String = ""
    var majorCode: String = ""
    var courseInfo: List<MajorInfo>? = null
}
