/*
 * Runs the launch screen: when it is the task root it goes full screen in portrait, requests
 * camera, storage and audio permissions through RxPermissions, and after an 800 ms delay opens the
 * next screen and finishes. A refusal shows a dialog that either finishes or opens the app
 * settings screen with request code 1; returning from that screen asks for the permissions again.
 * The dialog is kept in a field so onDestroy can dismiss it.
 */
package com.telnevan.gaojijiao.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.view.Window;
import android.view.WindowManager;

import cn.com.belterio.hnzikao.kotlin.home.ZikaoMainActivity;

import com.telnevan.R;
import com.telnevan.gaojijiao.base.BaseApplication;
import com.telnevan.kotlin.login.ChooseSpecializedActivity;
import com.telnevan.kotlin.selectmode.SelectModeActivity;
import com.telnevan.kotlin.util.FlavorUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import me.yokeyword.fragmentation.SupportActivity;

public class HelloActivity extends SupportActivity {

    private AlertDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishing here, before any layout is set, keeps a second permission request and a second
        // route from starting when another activity already roots the task.
        if (!isTaskRoot()) {//不是任务栈根时直接结束
            finish();
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // requestWindowFeature has to run before setContentView or the framework throws, which
            // is why it comes just before the layout is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Clearing the window background drops one drawn layer behind the full-screen layout.
            getWindow().setBackgroundDrawable(null);
            setContentView(R.layout.activity_hello);
            onPermissions();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the settings screen opened from the refusal dialog, is handled; the
        // result code is ignored and the permissions are requested again.
        if(requestCode == 1){
            onPermissions();
        }
    }

    private void onPermissions() {
        onPermissions(new PermissionsSuccessListener() {
            @Override
            public void OnPermissionsSuccess() {
                new Handler().postDelayed(() -> {
                    // A logged-in user goes to the home screen unless isJK is true; everyone else
                    // goes to the specialty-choice screen when isKS is true and to mode selection
                    // otherwise.
                    if (BaseApplication.getInstance().isLogin() && !FlavorUtils.Companion.isJK()) {//如果已经登录
                        startActivity(new Intent(HelloActivity.this, ZikaoMainActivity.class));
                    } else {
                        if (FlavorUtils.Companion.isKS()) { //专业选择
                            startActivity(new Intent(HelloActivity.this, ChooseSpecializedActivity.class));
                        } else {
                            startActivity(new Intent(HelloActivity.this, SelectModeActivity.class));
                        }
                    }
                    finish();
                }, 800);
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
            public void OnPermissionsFail() {
                dialog = new AlertDialog.Builder(HelloActivity.this, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                        .setTitle("权限申请")
                        .setMessage(getString(R.string.permission_msg))
                        .setPositiveButton("去设置", (dialogInterface, which) -> {
                            final Intent intentPermission = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                            startActivityForResult(intentPermission, 1);
                        })
                        .setNegativeButton("取消", (dialog, which) -> finish()).show();
            }
        });
    }

    public void onPermissions(PermissionsSuccessListener listener) {
        RxPermissions.getInstance(this)
                .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)
                .subscribe(isGranted -> {
                    // With several permissions, request emits one combined boolean that is true
                    // only when all four are granted, so a single refusal leads to the failure
                    // dialog.
                    if (isGranted) {
                        if (listener != null) {
                            listener.OnPermissionsSuccess();
                        }
                    } else {
                        listener.OnPermissionsFail();
                    }
                }, throwable -> listener.OnPermissionsFail());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private interface PermissionsSuccessListener {
        void OnPermissionsSuccess();

        void OnPermissionsFail();
    }
}
