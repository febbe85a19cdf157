/*
 * Shows a landscape signature screen around a HandWrite view. One button clears the drawing and
 * one closes the screen. The third saves the drawing to the path from FileUtils.getCameraFile().
 */
package com.telnevan.kotlin.sign

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.TextView

import cn.com.belterio.hnzikao.kotlin.base.BaseKotlinActivity

import com.telnevan.R
import com.telnevan.gaojijiao.utils.FileUtils
import com.telnevan.kotlin.view.HandWrite

class SignActivity : BaseKotlinActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        setContentView(R.layout.activity_sign)
        findViewById<TextView>(R.id.tv_resign).setOnClickListener {
                findViewById<HandWrite>(R.id.handWrite).clear()
        }
        findViewById<TextView>(R.id.tv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            // Saving does not finish the activity, so the screen stays open after tv_ok is tapped.
            findViewById<HandWrite>(R.id.handWrite).save(FileUtils.getCameraFile().path)
        }
    }
}
