/*
 * Base activity for the exam screens. It locks the screen to portrait, blocks screenshots in
 * release builds and tints the status bar, and it kills the process if the app enters split-screen
 * or picture-in-picture mode. On every resume it asks for camera, storage and audio permissions,
 * and the isShowDialog field keeps that request from running again while the denial dialog is
 * pending. In release builds it also exits when developer options are on. If the activity is
 * rebuilt from saved state, it relaunches HelloActivity in a fresh task.
 */
package cn.com.belterio.hnzikao.kotlin.base

import android.Manifest
import android.app.PictureInPictureParams
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.support.annotation.DrawableRes
import android.support.v7.app.AlertDialog
import android.support.v7.widget.Toolbar
import android.view.WindowManager
import android.widget.TextView

import com.telnevan.R
import com.telnevan.gaojijiao.activity.HelloActivity
import com.telnevan.gaojijiao.utils.DialogUtils
import com.telnevan.gaojijiao.utils.EmulatorDetector
import com.telnevan.gaojijiao.utils.StatusBarUtil
import com.telnevan.gaojijiao.utils.ToastUtils
import com.telnevan.kotlin.log.WebLogUtils
import com.telnevan.kotlin.util.FlavorUtils
import com.rey.material.app.Dialog
import com.tbruyelle.rxpermissions.RxPermissions

import me.yokeyword.fragmentation.SupportActivity

open class BaseKotlinActivity : SupportActivity() {
    protected var toolbar: Toolbar? = null
    var alertDialog: AlertDialog? = null
    /**
     * Set to true by permissionsFail and cleared only by the "去设置" button; while it is true,
     * onResume skips onPermissions so a second denial dialog is not stacked on the first.
     */
    var isShowDialog: Boolean = false

    //检测是否虚拟环境
    fun detectEmulator(isShowDialog: Boolean, action: String) {
        // The detector reports through a callback, and the result is handled inside runOnUiThread
        // so that the dialog is built on the main thread.
        EmulatorDetector.with(this)
                .setDebug(false)
                .detect { isEmulator, message ->
                    runOnUiThread {
                        //是模拟器
                        if (isEmulator) {
                            // The upload runs on every emulator hit, whether or not the dialog is
                            // shown, and passes action and the detector's message through
                            // unchanged.
                            WebLogUtils.instance.uploadSuspectedEmulator(action, message)
                            // This is the method parameter, which shadows the field of the same
                            // name; it decides only whether the warning appears, and both buttons
                            // just dismiss it.
                            if (isShowDialog) {
                                DialogUtils.showDialog(this@BaseKotlinActivity, "提示",
                                        "检测到您可能使用了虚拟机、模拟器、远程控制等软件，请立刻关闭、退出这些软件，否则可能做考试违纪处理！", "确定", "", object : DialogUtils.OnDialogListener2 {
                                    override fun onPositiveActionClicked(dialog: Dialog) {
                                        dialog.dismiss()
                                    }

                                    override fun onNegativeActionClicked(dialog: Dialog) {
                                        dialog.dismiss()
                                    }
                                })
                            }
                        }
                    }
                }
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        //去掉activity默认背景
        window.setBackgroundDrawable(null)
        // The FLAG_SECURE check runs only in release builds, so debug builds can still be
        // screen-captured.
        if (FlavorUtils.isRelease()) {
            //禁止截屏
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        //被系统回收后重新从启动页进入
        if (null != savedInstanceState) {
            val intent = Intent(this, HelloActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    override
    fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        //设置状态栏颜色
        when {
            // The first matching branch wins: API 26 takes the M branch with 50 as the third
            // argument, API 22 takes 40, and API 19 gets the non-translucent call. Below KitKat,
            // nothing is changed.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ->
                StatusBarUtil.setColor(this, resources.getColor(R.color.colorPrimary), 50)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ->
                StatusBarUtil.setColor(this, resources.getColor(R.color.colorPrimary), 40)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ->
                StatusBarUtil.setColorNoTranslucent(this, resources.getColor(R.color.colorPrimary))
        }
    }

    //设置标题和返回键的点击事件  1.标题字样  2.返回键图标 3.点击事件
    protected fun setTitleAndBackspace(title: String,
                                       @DrawableRes iconId: Int = R.mipmap.ic_arrow_back_white_24dp,
                                       listener: (() -> Unit)? = null) {
        // This searches the activity's current layout, so call it after setContentView; if there
        // is no R.id.toolbar, the method does nothing.
        toolbar = findViewById(R.id.toolbar)
        if (toolbar != null) {
            val toolbarTitle = toolbar?.findViewById<TextView>(R.id.toolbar_title)
            // A custom toolbar_title TextView inside the toolbar takes the text; otherwise the
            // Toolbar's built-in title is used.
            when (toolbarTitle == null) {
                true -> toolbar?.title = title
                else -> toolbarTitle.text = title
            }
            //ToolBar左侧距离优化
            toolbar?.setContentInsetStartWithNavigation(0)
            //ToolBar导航图标样式设置
            toolbar?.setNavigationIcon(iconId)
            //点击返回键点击事件
            toolbar?.setNavigationOnClickListener {
                // invoke() returns Unit, which is non-null, so finish() runs only when no listener
                // was passed.
                listener?.invoke() ?: finish()
            }
        }
    }

    //隐藏Toolbar左侧返回键
    protected fun hideBackIcon() {
        // This does nothing if setTitleAndBackspace was never called or found no toolbar.
        toolbar?.setNavigationIcon(null)
    }

    override
    fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        if (isInMultiWindowMode) {
            ToastUtils.showToast("本应用不支持分屏模式！")
            // System.exit ends the whole process right after the toast is queued.
            System.exit(0)
        }

    }

    override
    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        if (isInPictureInPictureMode) {
            ToastUtils.showToast("本应用不支持画中画模式！")
            System.exit(0)
        }
    }

    override fun enterPictureInPictureMode(params: PictureInPictureParams): Boolean {
        return super.enterPictureInPictureMode(params)
    }

    override
    fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive the activity's
        // window.
        alertDialog?.dismiss()
        super.onDestroy()
    }

    override
    fun onResume() {
        super.onResume()
        if (!isShowDialog) {
            onPermissions()
        }
        if (FlavorUtils.isRelease()) {
            // The development-settings flag defaults to 0 when it is absent. Either button exits,
            // and because the check repeats on every resume, the release app cannot be used while
            // developer options are on.
            if (Settings.Secure.getInt(contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) > 0) {
                DialogUtils.showDialog(this, "提示",
                        "应用不支持调试，请关闭“开发者模式”后再试！", "确定", "", object : DialogUtils.OnDialogListener2 {
                    override fun onPositiveActionClicked(dialog: Dialog) {
                        System.exit(0)
                    }

                    override fun onNegativeActionClicked(dialog: Dialog) {
                        System.exit(0)
                    }
                })
            }
        }
    }

    fun onPermissions() {
        // The request emits a single boolean that is true only if all four permissions are
        // granted; a false value and an error both lead to permissionsFail.
        RxPermissions.getInstance(this)
                .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)
                .subscribe(
                        { granted ->
                            if (!granted) {
                                permissionsFail()
                            }
                        }
                ) {
                    permissionsFail()
                }
    }

    fun permissionsFail() {
        // This is set before the dialog is shown so that an onResume during the dialog does not
        // request permissions again.
        isShowDialog = true
        alertDialog = AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setTitle("权限申请")
                .setMessage("获取相机、录音、浮窗、存储等权限失败！请开启全部权限，避免影响正常考试！")
                .setPositiveButton("去设置"
                ) { _, _ ->
                    //跳转应用设置界面
                    val intent = Intent(Settings.ACTION_APPLICATION_SETTINGS)
                    // Clearing the flag means that when the user comes back from settings,
                    // onResume calls onPermissions again and rechecks all four permissions.
                    startActivityForResult(intent, 1)
                    this.isShowDialog = false
                }
                .setNegativeButton("取消"
                ) { _, _ -> System.exit(0) }
                .show()

    }

}
