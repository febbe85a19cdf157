/*
 * Asks UpdateModel for the latest release. If the release's version number is higher than the
 * installed version code, it shows an update dialog built from the release's label, feature list
 * and download link. Accepting opens the link in an external app. For a forced release the user
 * then sees a notice that cannot be cancelled, and declining ends the process. start() is the
 * silent form of start(boolean), so an up-to-date app gets no toast.
 */
package com.telnevan.gaojijiao.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.telnevan.R;
import com.telnevan.gaojijiao.bean.APPUpdateBean;
import com.telnevan.gaojijiao.contract.UpdateAppContract;
import com.telnevan.gaojijiao.listener.LoadObjectListener;
import com.telnevan.gaojijiao.model.UpdateModel;
import com.telnevan.gaojijiao.utils.AppUtils;
import com.telnevan.gaojijiao.utils.DialogUtils;
import com.telnevan.gaojijiao.utils.ToastUtils;
import com.rey.material.app.Dialog;

import okhttp3.Response;

/**
 * 检查更新
 */
public class UpdateAppPresenter implements UpdateAppContract.Presenter {

    /**
     * Created with the presenter, so every check made by this instance goes through the same
     * model.
     */
    private UpdateModel updateModel = new UpdateModel();

    private Context context;

    public UpdateAppPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void start(boolean showUpToDate) {
        // showUpToDate is true only for a user-initiated check, where an up-to-date result gets a
        // toast. A null bean or a failed request shows nothing either way.
        updateModel.checkUpdate(new LoadObjectListener<APPUpdateBean>() {
            @Override
            public void onSuccess(final APPUpdateBean appUpdateBean, Object... args) {
                if (appUpdateBean != null ) {
                    // Compares the server's integer version with the installed versionCode. For
                    // example, server 12 against installed 11 shows the dialog, while a server
                    // value of 11 or lower falls through to the optional toast.
                    if (appUpdateBean.version > AppUtils.getVersionCode()) {
                        showDialog(appUpdateBean);
                    } else if (showUpToDate ){
                        ToastUtils.showToast(context, R.string.str_new);
                    }
                }
            }

            @Override
            public void onFail(Response response, Object... args) {
            }
        });
    }

    @Override
    public void start() {
        start(false);
    }

    @Override
    public void onDestroy() {

    }


    public void showDialog(final APPUpdateBean appUpdateBean) {
        String title = "发现新版本：" + appUpdateBean.versionLabel;

        String content = "";
        // Each feature is followed by a newline, so features a and b give "a\nb\n"; an empty list
        // leaves the message empty.
        for (String feature : appUpdateBean.features) {
            content = content + feature + "\n";
        }

        String negativeAction;
        // A forced update passes an empty negative label, while an optional update offers a
        // decline button.
        if (appUpdateBean.force) {
            negativeAction = "";
        } else {
            negativeAction = "暂不更新";
        }

        DialogUtils.showDialog(context, title, content, "立即更新", negativeAction, new DialogUtils.OnDialogListener2() {
            @Override
            public void onPositiveActionClicked(Dialog dialog) {

                // 跳转浏览器下载
                toWebView(appUpdateBean.updateUrl);

                dialog.dismiss();

                // The download dialog is already dismissed at this point, so for a forced update
                // this non-cancelable notice replaces it and keeps the user from carrying on in
                // the app.
                if (appUpdateBean.force) {
                    showMustBeUpgraded();
                }
            }

            @Override
            public void onNegativeActionClicked(Dialog dialog) {
                // Declining a forced update ends the whole process through System.exit, before the
                // dismiss below runs.
                if (appUpdateBean.force) {
                    System.exit(0);
                }
                dialog.dismiss();
            }
        });
    }

    public void showMustBeUpgraded() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // setCancelable(false), together with the empty-labelled buttons and their no-op handlers,
        // leaves the notice open until the process ends.
        builder.setTitle("提示")
                .setCancelable(false)
                .setMessage("必须升级到最新版本才能正常使用，上方状态栏正在下载，请耐心等待，下载完成后再安装")
                .setPositiveButton("", (dialog, which) -> {

                })
                .setNegativeButton("",(dialog, which) -> {

                });
        builder.create().show();
    }

    public void toWebView(String webUrl){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(webUrl);
        intent.setData(content_url);
        // The activity starts only when some installed app can handle the view intent, so a URL
        // with no handler does nothing instead of throwing.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
