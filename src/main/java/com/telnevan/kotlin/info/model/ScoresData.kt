/*
 * Serializable record of one course result; scores and the exam date are plain strings, empty by
 * default.
 */
package com.telnevan.kotlin.info.model

import java.io.Serializable

class ScoresData : Serializable {
    var courseName: String = ""
    var finalScore: String = ""
    var ProceduralTypeName: String = ""
    var ExamDate: String = ""
    var showScore: String = ""
}
