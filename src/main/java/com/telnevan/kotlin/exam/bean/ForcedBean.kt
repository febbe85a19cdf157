/*
 * Response bean that adds a nullable Boolean data flag, defaulting to false.
 */
package com.telnevan.kotlin.exam.bean

import com.telnevan.gaojijiao.base.BaseBean

class ForcedBean: BaseBean() {

    var data: Boolean? = false

}
