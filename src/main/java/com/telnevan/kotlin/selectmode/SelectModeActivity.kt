/*
 * Shows a mode-choice screen that hides one of two panels depending on the build flavor. Tapping a
 * panel's background starts ChooseSpecializedActivity or ScanCodeInfoActivity. On creation it
 * subscribes to the "login" channel of LiveDataBus, so the screen finishes itself when a value is
 * delivered there, and it starts an update check. Each time it resumes it posts to the
 * "KEY_STOP_SERVICE" channel, clears the bus and re-runs the application's log setup. Two helpers
 * query and request exemption from battery optimizations on API 23 and above.
 */
package com.telnevan.kotlin.selectmode

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.aliyun.apsaravideo.sophon.mqtt.LiveDataBus
import com.telnevan.R
import com.telnevan.gaojijiao.base.BaseActivity
import com.telnevan.gaojijiao.base.BaseApplication
import com.telnevan.gaojijiao.presenter.UpdateAppPresenter
import com.telnevan.kotlin.login.ChooseSpecializedActivity
import com.telnevan.kotlin.util.FlavorUtils

class SelectModeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_mode)
        findViewById<TextView>(R.id.toolbar_title).text = "选择模式"
        // Since when takes only the first matching branch, at most one panel is hidden; if neither
        // flavor check matches, both panels stay visible.
        when {
            FlavorUtils.isJK() -> {
                findViewById<View>(R.id.view_bg_ks).visibility = View.GONE;
                findViewById<ImageView>(R.id.iv_ks).visibility = View.GONE;
                findViewById<TextView>(R.id.tv_ks_title).visibility = View.GONE;
                findViewById<TextView>(R.id.tv_ks_content).visibility = View.GONE;
                findViewById<View>(R.id.line_ks).visibility = View.GONE;
                findViewById<TextView>(R.id.tv_to_exam).visibility = View.GONE;
            }
            FlavorUtils.isKS() -> {
                findViewById<View>(R.id.view_bg_jk).visibility = View.GONE;
                findViewById<ImageView>(R.id.iv_jk).visibility = View.GONE;
                findViewById<TextView>(R.id.tv_jk_title).visibility = View.GONE;
                findViewById<TextView>(R.id.tv_jk_content).visibility = View.GONE;
                findViewById<View>(R.id.line_jk).visibility = View.GONE;
                findViewById<TextView>(R.id.tv_to_jk).visibility = View.GONE;
            }
        }
        // Listeners are set on both backgrounds whatever the flavor; a view set to GONE cannot be
        // tapped, so only the visible panel navigates.
        findViewById<View>(R.id.view_bg_ks).setOnClickListener {
            startActivity(Intent(this,ChooseSpecializedActivity::class.java))
        }
        findViewById<View>(R.id.view_bg_jk).setOnClickListener {
            startActivity(Intent(this,ScanCodeInfoActivity::class.java))
        }
        // The observer is tied to this activity's lifecycle, so it is removed on destroy and only
        // fires while the screen is started.
        LiveDataBus.get().with("login").observe(this,Observer<Any> {
            finish()
        })
        // Runs once per creation, not on each resume.
        UpdateAppPresenter(this).start(false)

    }

    override fun onResume() {
        super.onResume()
        // The value is posted before LiveDataBus.clear() runs, so current observers of
        // KEY_STOP_SERVICE are notified first.
        LiveDataBus.get().with("KEY_STOP_SERVICE").value = "666"
        LiveDataBus.get().clear()
        BaseApplication.getInstance().initLog()
    }

    /**
     * Returns true below API 23, where this setting does not exist; otherwise PowerManager reports
     * whether this package is exempt.
     */
    private fun isIgnoringBatteryOptimizations(): Boolean {
        var ignore = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            if (powerManager != null) {
                ignore = powerManager.isIgnoringBatteryOptimizations(packageName)
            }
        }
        return ignore
    }


    fun requestIgnoreBatteryOptimizations() {
        try {
            // Opens the system prompt asking the user to exempt the app named by the package: URI.
            // Any exception, such as no activity handling the action, is only printed.
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
