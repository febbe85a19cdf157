/*
 * Runs student login with a presenter: LoginPresenter reaches this view through setPresenter, the
 * sign-in button passes the trimmed account and password to it, and it answers through
 * showLoading, closeLoading, loginOK or loginError. The header shows the current school's name and
 * logo from BaseApplication; with more than one school stored, tapping either opens a popup list,
 * and a pick marks that school used, makes it current and redraws the header. A toolbar action
 * opens the scanner, and a successful scan also redraws the header.
 */
package com.telnevan.gaojijiao.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnevan.R;
import com.telnevan.gaojijiao.base.BaseActivity;
import com.telnevan.gaojijiao.base.BaseApplication;
import com.telnevan.gaojijiao.bean.LoginInfo;
import com.telnevan.gaojijiao.contract.LoginContract;
import com.telnevan.gaojijiao.dao.SchoolInfo;
import com.telnevan.gaojijiao.model.SchoolInfoModel;
import com.telnevan.gaojijiao.presenter.LoginPresenter;
import com.telnevan.gaojijiao.utils.PopupWindowList;
import com.telnevan.gaojijiao.utils.ScreenUtils;
import com.telnevan.gaojijiao.utils.Urls;
import com.telnevan.gaojijiao.view.MenuTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 登录逻辑
 */
public class LoginActivity extends BaseActivity implements LoginContract.View, PopupWindowList.PopupWindowListCallBack<SchoolInfo> {

    @BindView(R.id.text_view_user_name)
    EditText text_view_user_name;

    @BindView(R.id.text_view_password)
    EditText text_view_password;

    @BindView(R.id.text_school_name)
    TextView text_school_name;

    @BindView(R.id.image_top_article)
    SimpleDraweeView image_top_article;

    @BindView(R.id.image_arrows)
    ImageView image_arrows;

    LoginContract.Presenter mPresenter;

    private PopupWindowList<SchoolInfo> popupWindowList;

    private SchoolInfoModel model;

    private List<SchoolInfo> schoolInfos;

    private static final int REQUEST_SCAN = 1001;

    private boolean isPopShow = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    public static final String MESSAGE_KEY = "message_key";

    private void initView() {

        // An optional message from the caller is shown once as a toast; a null or empty extra
        // shows nothing.
        String message = getIntent().getStringExtra(MESSAGE_KEY);
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }

        toolbar = findViewById(com.telnevan.zkks.R.id.toolbar);
        TextView toolbar_title = toolbar.findViewById(com.telnevan.zkks.R.id.toolbar_title);
        toolbar_title.setText("学生登录");

        toolbar.inflateMenu(R.menu.menu_item);

        MenuTextView icon_submit = (MenuTextView) toolbar.getMenu().findItem(R.id.menu_item).getActionView();
        icon_submit.setMenuTextView(getString(R.string.icon_scan), v -> {
            startActivityForResult(new Intent(LoginActivity.this, ScannerActivity.class), REQUEST_SCAN);
        });

        model = new SchoolInfoModel(BaseApplication.getInstance().getDaoSession().getSchoolInfoDao());

        // This line does not keep the presenter; mPresenter is set only when setPresenter is
        // called, so onLogin relies on that call having happened.
        new LoginPresenter(this);
    }

    private void initEvent() {
        SchoolInfo schoolInfo = BaseApplication.getInstance().getSchoolInfo();
        // With no current school the header keeps its layout defaults and schoolInfos stays null,
        // so the list click listeners are never set.
        if (schoolInfo != null) {
            text_school_name.setText(schoolInfo.getCname());
            // The logo URL is built by putting the school's ename in place of the ? in
            // URL_SCHOOL_LOGO; String.replace swaps every ?, not just the first.
            image_top_article.setImageURI(Uri.parse(Urls
                    .getBaseUrlPathNoToken(Urls.URL_SCHOOL_LOGO.replace("?", schoolInfo.getEname()))));

            schoolInfos = model.loadAll();

            // One school or none needs no chooser, so the arrow hides and listeners are cleared;
            // initEvent runs again after a scan or a pick, so this branch also undoes earlier
            // wiring.
            if (schoolInfos.size() > 1) {
                image_arrows.setVisibility(View.VISIBLE);
                image_top_article.setOnClickListener(v -> showSchoolList());
                text_school_name.setOnClickListener(v -> showSchoolList());
            } else {
                image_arrows.setVisibility(View.GONE);
                image_top_article.setOnClickListener(null);
                text_school_name.setOnClickListener(null);
            }
        }
    }

    private void showSchoolList() {
        // The flag flips on each tap, and a tap while it is true only clears it and shows nothing;
        // onItemClick clears it after a pick, while onDismissCallback leaves it as it is.
        if (!isPopShow) {
            isPopShow = true;
            if (popupWindowList == null)
                popupWindowList = new PopupWindowList<>(LoginActivity.this);
            // The popup hangs under the school name and is three quarters of the screen wide; the
            // division comes first, so a 1081 px screen gives 1081 / 4 = 270, times 3 = 810.
            popupWindowList.showList(LoginActivity.this, text_school_name, schoolInfos,
                    ScreenUtils.getScreenWidth() / 4 * 3, 4);
        } else {
            isPopShow = false;
        }
    }

    @OnClick(R.id.button_sign_in)
    public void onLogin() {
        mPresenter.onLogin(text_view_user_name.getText().toString().trim(), text_view_password.getText().toString().trim());
    }

    // 拍照 获取二维码返回的数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan data itself is not read here; the redraw takes the current school from
        // BaseApplication again.
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK) {//activityResult 成功
            initEvent();
        }
    }

    @Override
    public void showLoading() {
        super.showLoadingDialog();
    }

    @Override
    public void closeLoading() {
        super.disMissLoadingDialog();
    }

    @Override
    public void loginOK() {
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void loginError(LoginInfo loginInfo) {
        showToast(loginInfo.message);
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onItemClick(int position, SchoolInfo schoolInfo) {
        // The chosen school is saved as used and set current before initEvent runs, because
        // initEvent reads the current school and reloads the list from the model.
        popupWindowList.dismissPop();
        model.upSchoolInfoUsedState(schoolInfo);
        BaseApplication.getInstance().setSchoolInfo(schoolInfo);
        initEvent();
        isPopShow = false;
    }

    @Override
    public void onDismissCallback() {

    }

    @Override
    public void setItemContent(TextView textView, SchoolInfo schoolInfo) {
        textView.setText(schoolInfo.getCname());
    }
}
