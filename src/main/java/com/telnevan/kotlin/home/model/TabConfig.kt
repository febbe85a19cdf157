/*
 * Holds tab display settings: an order-module flag and name, text and URL strings, an AlterURL
 * list and two ShowJW strings. Non-list values default to false or "".
 */
package com.telnevan.kotlin.home.model

class TabConfig {
    public var IsShowOrderModule = false
    public var OrderModuleName = ""
    public var WxOfficialAccountURL = ""
    public var ShowMessage = ""

    public var AlterURL: ArrayList<String>? = null

    //考试安排、考试通知
    public var ShowJW_Course: String? = ""
    //考试成绩
    public var ShowJW_Score: String? = ""
}
