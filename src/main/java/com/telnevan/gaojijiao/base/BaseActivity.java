/*
 * Base for the app's activities: it locks portrait, colors the status bar when content is set, and
 * sets up a toolbar title with an optional back button that goes to a registered OnBackListener or
 * else finishes. In release builds it marks the window secure and, on each resume, ends the
 * process if developer options are on. Every resume also re-requests camera, storage and audio
 * permissions, and a refusal shows a dialog offering system settings or exit. Split-screen and
 * picture-in-picture end the process, and detectEmulator reports a suspected emulator and can warn
 * the user.
 */
package com.telnevan.gaojijiao.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Animatable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;
import android.widget.TextView;

import com.telnevan.R;
import com.telnevan.gaojijiao.activity.HelloActivity;
import com.telnevan.gaojijiao.listener.OnBackListener;
import com.telnevan.gaojijiao.utils.DialogUtils;
import com.telnevan.gaojijiao.utils.EmulatorDetector;
import com.telnevan.gaojijiao.utils.StatusBarUtil;
import com.telnevan.gaojijiao.utils.ToastUtils;
import com.telnevan.kotlin.log.WebLogUtils;
import com.telnevan.kotlin.util.FlavorUtils;
import com.rey.material.app.Dialog;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class BaseActivity extends SupportActivity {

    protected Toolbar toolbar;



    protected AlertDialog alertDialog;

    protected boolean isShowDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getWindow().setBackgroundDrawable(null);
        if(FlavorUtils.Companion.isRelease()){

            // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);//防截屏，录屏
        }

        // A non-null bundle means the system is recreating this activity; instead of restoring,
        // HelloActivity starts in a new task and CLEAR_TASK removes the existing task.
        if (savedInstanceState != null) {
            Intent intent = new Intent(this, HelloActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause; both calls must stay for each activity.
        MobclickAgent.onResume(this);
        if (toolbar != null) {
            // On API 21 and up the navigation icon is an animated vector, so the arrow animation
            // replays on every resume.
            if (toolbar.getNavigationIcon() instanceof Animatable) {
                ((Animatable) toolbar.getNavigationIcon()).start();
            }
        }
        // Runs on every resume, so a refused permission brings its dialog back each time the
        // activity returns.
        onPermissions();

        if(FlavorUtils.Companion.isRelease()){
            // The default 0 treats a missing setting as off; both dialog buttons end the process.
            if (Settings.Secure.getInt(getContentResolver(), Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 0) > 0) {
                DialogUtils.showDialog(this, "提示", "应用不支持调试，请关闭“开发者模式”后再试！", "确定", "", new DialogUtils.OnDialogListener2() {
                    @Override
                    public void onPositiveActionClicked(Dialog dialog) {
                        System.exit(0);
                    }

                    @Override
                    public void onNegativeActionClicked(Dialog dialog) {
                        System.exit(0);
                    }
                });


            }

        }
    }
    /**
     * The parameter hides the isShowDialog field, so only the argument decides whether the warning
     * appears; action is sent along with the error message when an emulator is reported.
     */
    protected void detectEmulator(boolean isShowDialog, final String action){
        EmulatorDetector.with(this)
                .setDebug(false)
                .setCheckQemuProps(false)
                .detect(new EmulatorDetector.OnEmulatorDetectorListener() {
                    @Override
                    public void onResult(final boolean isEmulator,final String errorMessage) {
                        // runOnUiThread moves the upload and the dialog onto the main thread,
                        // where dialogs must be shown.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if(isEmulator){

                                    WebLogUtils.Companion.getInstance().uploadSuspectedEmulator(action,errorMessage );

                                    if(isShowDialog){
                                        DialogUtils.showDialog(BaseActivity.this,"提示","检测到您可能使用了虚拟机、模拟器、远程控制等软件，请立刻关闭、退出这些软件，否则可能做考试违纪处理！","确定", "", new DialogUtils.OnDialogListener2() {
                                            @Override
                                            public void onPositiveActionClicked(Dialog dialog) {
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onNegativeActionClicked(Dialog dialog) {
                                                dialog.dismiss();
                                            }
                                        });

                                    }
                                }
                            }
                        });
                    }
                });


    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        if(isInMultiWindowMode ){
            ToastUtils.showToast("本应用不支持分屏模式！");
            System.exit(0);
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);

        if(isInPictureInPictureMode ){
            ToastUtils.showToast("本应用不支持画中画模式！");
            System.exit(0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected OnBackListener mListener;

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before super.onDestroy so they do not outlive the window, and the
        // back listener reference is dropped.
        disMissLoadingDialog();
        mListener = null;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // API 23 and up pass 50 to StatusBarUtil.setColor, API 21 to 22 pass 40, API 19 to 20 use
        // setColorNoTranslucent, and older versions leave the status bar alone.
        if (Build.VERSION.SDK_INT >= 23) {

            StatusBarUtil.setColor(this,getResources().getColor(R.color.colorPrimary),50);
        } else if (Build.VERSION.SDK_INT >= 21) {
            StatusBarUtil.setColor(this,getResources().getColor(R.color.colorPrimary),40);
        } else if (Build.VERSION.SDK_INT >= 19) {
            StatusBarUtil.setColorNoTranslucent(this,getResources().getColor(R.color.colorPrimary));
        }
    }


    /**
     * Goes straight to the superclass, skipping the status bar coloring done by the override
     * above.
     */
    protected void setMyContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
    }

    protected void setMyContentView4Color(int res) {
        // Runs the overridden setContentView, so its coloring happens first and
        // transparentStatusBar4Color is applied on top.
        setContentView(res);
        StatusBarUtil.transparentStatusBar4Color(this, getResources().getColor(R.color.colorPrimary));
    }

    /**
     * 设置toolBar的标题和是否设置 返回键
     *
     * @param title
     * @param icon  0 不显示  其他显示返回键
     */
    protected void setTitleAndBackspace(String title, int icon) {
        // View ids come from com.telnevan.zkks.R while other resources come from com.telnevan.R;
        // if the layout has toolbar_title the text goes there instead of the toolbar's own title.
        toolbar = findViewById(com.telnevan.zkks.R.id.toolbar);
        TextView title_text =  findViewById(com.telnevan.zkks.R.id.toolbar_title);
        if (toolbar != null) {
            if(title_text == null){
                toolbar.setTitle(title);
            }else {
                title_text.setText(title);
            }
            // A zero inset keeps the title from being pushed right by the gap reserved after the
            // navigation icon.
            toolbar.setContentInsetStartWithNavigation(0);
            if (icon != 0) {
                toolbar.setNavigationIcon(icon);
                toolbar.setNavigationOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onBackListener();
                    } else {
                        finish();
                    }
                });
            }
        }
    }

    public void setTitleAndBackspace(String title) {
        if (Build.VERSION.SDK_INT >= 21) {
            // The animated arrow is the drawable that onResume starts when it is Animatable.
            setTitleAndBackspace(title, R.drawable.anim_vector_arrows);
        } else {
            setTitleAndBackspace(title, R.mipmap.ic_arrow_back_white_24dp);
        }
    }

    public void setTitleNoBackspace(String title) {
        setTitleAndBackspace(title, 0);
    }

    public void showToast(Object msg) {
        // An Integer is taken as a string resource id; anything else is turned into text by
        // concatenation, so null shows as "null".
        if (msg instanceof Integer) {
            ToastUtils.showToast((int) msg);
        } else {
            ToastUtils.showToast("" + msg);
        }
    }

    public void showLoadingDialog() {
        DialogUtils.showLoadingDialog(this);
    }

    public void disMissLoadingDialog() {
        DialogUtils.disMissLoadingDialog();
    }


    @Override
    public FragmentAnimator getFragmentAnimator() {
        return super.getFragmentAnimator();
    }

    public void setBackListener(OnBackListener mCallback) {
        this.mListener = mCallback;
    }


    public void onPermissions() {

        // The request yields one result for all four permissions, so a single refusal counts as
        // failure, and an error in the request goes to permissionsFail too.
        RxPermissions.getInstance(this)
                .request(Manifest.permission.CAMERA
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        ,Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (!granted) {
                        permissionsFail();
                    }
                }, t -> permissionsFail());
    }

    public void permissionsFail() {
        try{

            // The flag is true while the dialog is up and goes back to false when the user opens
            // settings or when building the dialog throws; request code 1 gets no handling in this
            // class.
            isShowDialog = true;
            alertDialog = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                    .setTitle("权限申请")
                    .setMessage("获取相机、录音、浮窗、存储等权限失败！请开启全部权限，避免影响正常考试！")
                    .setPositiveButton("去设置", (dialog, which) -> {
                        Intent i = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                        startActivityForResult(i, 1);
                        isShowDialog = false;
                    }).setNegativeButton("取消", (dialog, which) -> System.exit(0)).show();

        }catch (Exception e){
            e.printStackTrace();

            isShowDialog = false;

        }


    }

}
