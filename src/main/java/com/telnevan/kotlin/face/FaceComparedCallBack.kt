/*
 * Callback for comparison results: success, or failure with a message and a code.
 */
package com.telnevan.kotlin.face

import java.io.Serializable

interface FaceComparedCallBack : Serializable {

    fun success()

    fun failed(message: String, code: String)
}
