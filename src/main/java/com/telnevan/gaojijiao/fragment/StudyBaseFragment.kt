package com.telnevan.gaojijiao.fragment

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.telnevan.gaojijiao.base.BaseFragment

/**
 * Base of the exam lists of a class module (ExamListFragment, NewExamListFragment).
 */
open class StudyBaseFragment : BaseFragment() {

    /** Shows the module's open time in the list header; hidden when the module has none. */
    fun TextView.setTextViewTime(time: String?) {
        visibility = if (TextUtils.isEmpty(time)) View.GONE else View.VISIBLE
        text = "开放时间：$time"
    }
}
