/*
 * Serializable data holder whose toString returns the Gson JSON of its fields; string fields
 * default to empty and snapshotTimes to 0.
 */
package com.telnevan.kotlin.selectmode.bean

import com.google.gson.Gson

import java.io.Serializable

class QRCodeBean : Serializable{
    var school: String? = ""
    var examName: String? = ""
    var account: String? = ""
    var snapshotTimes: Int = 0
    var schoolUrl: String? = ""
    var token: String? = ""
    var examCode: String? = ""
    var m: String? = ""

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
