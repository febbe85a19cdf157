/*
 * Serializable record pairing a major's id and name with one course's fields, all kept as strings
 * that default to empty.
 */
package com.telnevan.kotlin.info.model

import java.io.Serializable

class MajorInfo : Serializable {
    var major_id: String = ""
    var majorName: String = ""
    var typeName: String = ""
    var courseName: String = ""
    var courseCode: String = ""
    var coursePoint: String = ""
    var courseTypeName: String = ""
    var checkLookName: String = ""
}
