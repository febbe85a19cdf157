/*
 * Hosts SubjectsExamListFragment in the root_empty container of an empty layout, then passes
 * detectEmulator the flag true and a message built from the stored KEY_EXAM_CODE preference value.
 */
package com.telnevan.kotlin.exam

import android.os.Bundle

import cn.com.belterio.hnzikao.kotlin.home.SubjectsExamListFragment

import com.telnevan.R
import com.telnevan.exam_gk.other.EduSharedPreferences
import com.telnevan.gaojijiao.base.BaseActivity

class SubjectsExamListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_empty)

        loadRootFragment(R.id.root_empty, SubjectsExamListFragment())

        val str = "考试详情：examLogicId=${EduSharedPreferences.getValue(EduSharedPreferences.KEY_EXAM_CODE)}"

        detectEmulator(true, str)

    }

}
