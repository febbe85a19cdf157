/*
 * Builds the settings screen: four rows that share one child layout (icon `iv`, label `tv`), and a
 * logout button. The row fields are filled, and their click handlers wired, by `ButterKnife.bind`
 * in `onCreate`; `onDestroy` undoes that binding. At creation the screen also sends an update
 * request, which can reveal a marker on the update row. Logout clears the account and restarts
 * navigation in a fresh task. Clearing the cache runs on an RxJava io thread.
 */
package com.telnevan.gaojijiao.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnevan.R;
import com.telnevan.gaojijiao.base.BaseActivity;
import com.telnevan.gaojijiao.base.BaseApplication;
import com.telnevan.gaojijiao.bean.APPUpdateBean;
import com.telnevan.gaojijiao.okhttp.JsonCallback;
import com.telnevan.gaojijiao.presenter.UpdateAppPresenter;
import com.telnevan.gaojijiao.utils.AppUtils;
import com.telnevan.gaojijiao.utils.SDCardUtils;
import com.telnevan.kotlin.log.WebLogUtils;
import com.telnevan.kotlin.login.ChooseSpecializedActivity;
import com.telnevan.kotlin.selectmode.SelectModeActivity;
import com.telnevan.kotlin.util.FlavorUtils;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;
import com.rey.material.widget.LinearLayout;

import okhttp3.Call;
import okhttp3.Response;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SettingActivity extends BaseActivity {
    private String TOOLBAR_TITLE = "设置";
    /**
     * Used both as the label of the customer-service row and as the toolbar title passed to the
     * web page that row opens.
     */
    private String CUSTOMER_SERVICE = "在线咨询";

    @BindView(R.id.layout_clean)
    public LinearLayout layout_clear;
    @BindView(R.id.layout_call_kf)
    public LinearLayout layout_call_kf;
    @BindView(R.id.layout_check_update)
    public LinearLayout layout_check_update;
    @BindView(R.id.layout_about_us)
    public LinearLayout layout_about_us;
    private AlertDialog account_dialog;
    private AlertDialog cache_dialog;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must come after `setContentView`, because the binder searches the window's decor view
        // for the row ids and throws if one is missing. The returned `Unbinder` is kept so
        // `onDestroy` can release the fields and listeners.
        unbinder = ButterKnife.bind(this);
        setTitleAndBackspace(TOOLBAR_TITLE);
        initViews(layout_clear, R.mipmap.ic_clear_cache, "清除缓存");
        initViews(layout_call_kf, R.mipmap.ic_call_kf, CUSTOMER_SERVICE);
        // The customer-service row is bound and labelled but hidden, so its click handler cannot
        // be reached from this screen as laid out.
        layout_call_kf.setVisibility(View.GONE);
        initViews(layout_check_update, R.mipmap.ic_check_update, "检查更新");
        initViews(layout_about_us, R.mipmap.ic_about_us, "关于我们");
        // Sends an asynchronous request as the screen opens; the update marker appears only later,
        // when the response arrives.
        checkUpdate();
        //退出登录
        Button logout = findViewById(R.id.btn_logout);
        // Clears the stored account, then picks the next screen by build flavor. `NEW_TASK |
        // CLEAR_TASK` empties the back stack, so pressing back cannot return to screens from the
        // logged-in session.
        logout.setOnClickListener(v -> {
            WebLogUtils.Companion.getInstance().uploadAction("退出账号");
            BaseApplication.getInstance().clearAccountInfo();
            Intent intent;
            if (FlavorUtils.Companion.isKS()) {
                intent = new Intent(this, ChooseSpecializedActivity.class);
            } else {
                intent = new Intent(this, SelectModeActivity.class);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
    }

    /**
     * Looks up `iv` and `tv` inside the given row rather than in the whole activity, so every row
     * can reuse the same child ids without clashing.
     */
    private void initViews(LinearLayout layout, int img, String text) {
        ImageView iv = layout.findViewById(R.id.iv);
        iv.setImageResource(img);

        TextView tv = layout.findViewById(R.id.tv);
        tv.setText(text);

    }

    @OnClick(R.id.layout_clean)
    public void layout_clear() {
        cache_dialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.note))
                .setMessage("确定删除缓存信息?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Emits a single item on an io-scheduler thread, so the file deletion in
                        // `clearCache` runs off the main thread. The toast on the next line is
                        // shown at once and does not wait for the deletion to finish.
                        Observable.just(null)
                                .subscribeOn(Schedulers.io())
                                .subscribe(clearCache());
                        showToast("清除成功！");
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @OnClick(R.id.layout_call_kf)
    public void layout_call_kf() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRAS_URL, "http://provider.example/b2c-static/ztkapp/tl.html");
        intent.putExtra(WebViewActivity.EXTRAS_TITLE, CUSTOMER_SERVICE);
        // `false` makes back in the web screen always close it, instead of stepping back through
        // the page's history.
        intent.putExtra(WebViewActivity.EXTRAS_IS_GOBACK, false);
        startActivity(intent);
    }

    @OnClick(R.id.layout_check_update)
    public void layout_check_update() {
        //检查更新
        new UpdateAppPresenter(this).start(true);
    }

    @OnClick(R.id.layout_about_us)
    public void layout_about_us() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    /**
     * Returns an action that ignores its argument. It logs the current thread id, which shows the
     * work ran on an io thread and not on the main thread, then deletes the cached files.
     */
    private Action1<Object> clearCache() {
        return new Action1<Object>() {
            @Override
            public void call(Object o) {
                Logger.e("" + Thread.currentThread().getId());
                SDCardUtils.clearCache();
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound row fields and removes their click listeners. Callbacks that arrive
        // after this point must therefore check those fields for null.
        unbinder.unbind();
    }

    /**
     * Fetches the published update info as an `APPUpdateBean` and compares its `version` with the
     * installed version code. For example, remote 12 against installed 11 shows the `tv_v` marker
     * on the update row; 11 against 11 leaves the marker hidden.
     */
    public void checkUpdate() {
        OkGo.get("https://app.provider.example/zikaoks/android/zkks.json").execute(new JsonCallback<APPUpdateBean>() {
            @Override
            public void onSuccess(APPUpdateBean appUpdateBean, Call call, Response response) {
                // `layout_check_update` is null-checked because the response can arrive after
                // `onDestroy` has unbound it.
                if (layout_check_update != null && appUpdateBean != null && appUpdateBean.version > AppUtils.getVersionCode()) {
                    layout_check_update.findViewById(R.id.tv_v).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                // A failed request is only passed to the base callback, so the marker keeps
                // whatever visibility the layout gives it.
                super.onError(call, response, e);
            }
        });

    }
}
