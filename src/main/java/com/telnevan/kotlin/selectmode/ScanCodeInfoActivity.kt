/*
 * Shows the monitoring screen. Its scan button logs the tap and opens ScannerActivity. It also
 * listens on the "SIDE_VIDEO_MESSAGE" bus channel and shows any non-empty text it receives in a
 * dialog that has only a confirm button.
 */
package com.telnevan.kotlin.selectmode

import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.widget.ImageView
import cn.com.belterio.hnzikao.kotlin.base.BaseKotlinActivity
import com.aliyun.apsaravideo.sophon.mqtt.LiveDataBus
import com.telnevan.R
import com.telnevan.gaojijiao.activity.ScannerActivity
import com.telnevan.gaojijiao.utils.DialogUtils
import com.telnevan.kotlin.log.WebLogUtils
import com.telnevan.kotlin.util.FlavorUtils
import com.rey.material.app.Dialog

class ScanCodeInfoActivity : BaseKotlinActivity() {

    var userExamId: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_code_info)
        setTitleAndBackspace("监控")
        findViewById<ImageView>(R.id.button_scanner).setOnClickListener {
            WebLogUtils.getInstance().uploadAction("点击了扫一扫按钮")
            startActivity(Intent(this, ScannerActivity::class.java))
        }

        // The observer uses this activity as its lifecycle owner, so the subscription ends with
        // the activity. Null or empty messages are dropped, so a blank dialog is never shown.
        LiveDataBus.get().with("SIDE_VIDEO_MESSAGE",String::class.java).observe(this,object:
            Observer<String> {
            override fun onChanged(message: String?) {
                if (!message.isNullOrEmpty()){
                    showMessageDialog(message)
                }
            }

        })
        // On flavors where FlavorUtils.isJK() returns true, the page background is changed to
        // white.
        if (FlavorUtils.isJK()){
            findViewById<ConstraintLayout>(R.id.layout_page).setBackgroundResource(R.color.white)
        }
    }

    /**
     * Both the positive and the negative callback only dismiss the dialog, so the text is just for
     * reading and triggers no other action.
     */
    fun showMessageDialog(message: String){
        DialogUtils.showDialog(
            this,
            "提示",
            message,
            "确定",
            "",
            object : DialogUtils.OnDialogListener2 {
                override fun onPositiveActionClicked(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onNegativeActionClicked(dialog: Dialog) {
                    dialog.dismiss()
                }

            })
    }
}
