package com.telnevan.kotlin.home

import android.app.Dialog
import android.app.DialogFragment
import android.os.Bundle
import android.support.v7.app.AlertDialog
import com.telnevan.exam_gk.other.EduSharedPreferences

/**
 * The start-up notice (AppStartInfo ShowMessage). "我知道了" keeps it as Edu KEY_NOTICE, so it is not shown again
 * until the next login clears that key.
 */
class NoticeDialogFragment(private val message: String = "") : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(activity)
                .setTitle("通知")
                .setMessage(message)
                .setPositiveButton("我知道了") { _, _ -> EduSharedPreferences.saveValue(EduSharedPreferences.KEY_NOTICE, message) }
                .create()
    }
}
