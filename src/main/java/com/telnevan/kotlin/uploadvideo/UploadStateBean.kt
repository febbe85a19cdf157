/*
 * Mutable holder for one file's FileName, AlterUrl and integer IsUpload state, all nullable.
 */
package com.telnevan.kotlin.uploadvideo

class UploadStateBean {

    var AlterUrl: String? = ""
    var FileName: String? = ""
    var IsUpload: Int? = 0
}
