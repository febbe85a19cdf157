/*
 * Holds a face comparison's success flag and its result text.
 */
package com.telnevan.kotlin.home

class FaceCompareData {
    var IsSuccess=false
    var CompareStr=""
}
