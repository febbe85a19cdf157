/*
 * Runs the login screen for a school passed in the intent. onCreate stores that SchoolInfo on the
 * application object, saves its url and records it through SchoolInfoModel, then fills the logo
 * and the account and password hints from it. It also shows an optional message toast, clears the
 * notice key and deletes every choice-class row. A PopupWindowList of schools can be shown;
 * picking one marks it as used and makes it the application's current school. onDestroy dismisses
 * the popup and drops it.
 */
package cn.com.belterio.hnzikao.kotlin.login

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import cn.com.belterio.hnzikao.kotlin.base.BaseViewModelActivity
import cn.com.belterio.hnzikao.kotlin.login.viewModel.LoginViewModel

import com.bumptech.glide.Glide
import com.telnevan.BR
import com.telnevan.R
import com.telnevan.databinding.ActivityKotlinLoginBinding
import com.telnevan.exam_gk.other.EduSharedPreferences
import com.telnevan.gaojijiao.base.BaseApplication
import com.telnevan.gaojijiao.dao.SchoolInfo
import com.telnevan.gaojijiao.model.SchoolInfoModel
import com.telnevan.gaojijiao.utils.PopupWindowList
import com.telnevan.gaojijiao.utils.ScreenUtils
import com.telnevan.gaojijiao.utils.ToastUtils
import com.telnevan.kotlin.util.FlavorUtils

import kotlin.jvm.JvmField

class ZikaoLoginActivity : BaseViewModelActivity<ActivityKotlinLoginBinding, LoginViewModel>(), PopupWindowList.PopupWindowListCallBack<SchoolInfo> {
    /**
     * Toggles on each showSchoolList call and is reset in onItemClick, so a call made while the
     * flag is true only clears it.
     */
    private var isPopShow = false
    private var popupWindowList: PopupWindowList<SchoolInfo>? = null
    private var schoolInfos: List<SchoolInfo>? = null
    /**
     * Built once per activity from the application's DAO session; onItemClick uses it to mark a
     * picked school as used.
     */
    private val model = SchoolInfoModel(BaseApplication.getInstance().daoSession.schoolInfoDao)

    override fun initContentView(): Int {
        return R.layout.activity_kotlin_login
    }

    override fun initVariableId(): Int {
        return BR.loginViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "data" extra sets the application school to null, so each block below checks
        // for null before reading it.
        BaseApplication.getInstance().schoolInfo = intent.getSerializableExtra("data") as SchoolInfo?
        if (BaseApplication.getInstance().schoolInfo != null) {
            // The url is saved under KEY_SCHOOL_URL, then the school is added and its used state
            // updated, in that order.
            EduSharedPreferences.saveValue("KEY_SCHOOL_URL", BaseApplication.getInstance().schoolInfo.url)
            BaseApplication.getInstance().daoSession.schoolInfoDao.let { SchoolInfoModel(it).let {
                it.addSchoolInfo(BaseApplication.getInstance().schoolInfo)
                it.upSchoolInfoUsedState(BaseApplication.getInstance().schoolInfo)
            } }
        }
        if (BaseApplication.getInstance().schoolInfo != null) {
            // A null or empty img string leaves imageView untouched; otherwise Glide loads it.
            if (!TextUtils.isEmpty(BaseApplication.getInstance().schoolInfo.img))
                Glide.with(this).load(BaseApplication.getInstance().schoolInfo.img).into(binding.imageView)
        }
        if (BaseApplication.getInstance().schoolInfo != null) {
            if (!TextUtils.isEmpty(BaseApplication.getInstance().schoolInfo.accountInfo))
                // The account hint is replaced only when accountInfo is non-empty, and the
                // password hint below follows the same rule with pwdInfo.
                binding.editName.hint = BaseApplication.getInstance().schoolInfo.accountInfo
        }
        if (BaseApplication.getInstance().schoolInfo != null) {
            if (!TextUtils.isEmpty(BaseApplication.getInstance().schoolInfo.pwdInfo))
                binding.editPassword.hint = BaseApplication.getInstance().schoolInfo.pwdInfo
        }
        // Each change of the show-password checkbox is forwarded to the view model with the button
        // and its new state.
        binding.checkboxPassword.setOnCheckedChangeListener { buttonView, isChecked -> viewModel.passwordChecked(buttonView, isChecked) }

        // A toast appears only when the caller put a non-empty string under MESSAGE_KEY.
        var message = intent.getStringExtra(MESSAGE_KEY)
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showToast(message)
        }
        initEvent()
        EduSharedPreferences.clearForKey("KEY_NOTICE")
        BaseApplication.getInstance().daoSession.choiceClassInfoDao.deleteAll()
        // Only when FlavorUtils.isKS() is true does the back button get this text.
        if (FlavorUtils.isKS())
            binding.buttonBack.text = "返回重选"
    }

    override fun onDestroy() {
        // The popup is dismissed before its reference is cleared; nothing is dismissed when no
        // popup was ever created.
        if (popupWindowList != null) {
            popupWindowList?.dismissPop()
        }
        popupWindowList = null
        super.onDestroy()
    }

    /**
     * Des:   显示学校列表popupWindow
     */
    private fun showSchoolList() {
        if (!isPopShow) {
            isPopShow = true
            if (popupWindowList == null)
                popupWindowList = PopupWindowList(this)
            // The width is three quarters of the screen using integer division first, e.g. 1080
            // gives 1080 / 4 * 3 = 810.
            popupWindowList?.showList(this, binding.imageView, schoolInfos,
                    ScreenUtils.getScreenWidth() / 4 * 3, 4)
        } else
            isPopShow = false
    }

    /**
     * Des:   popupWindow item点击后更新
     */
    override fun onItemClick(position: Int, schoolInfo: SchoolInfo) {
        // Closes the popup and marks the picked school as used. It then makes that school the
        // application-wide one and resets isPopShow, so the next showSchoolList call opens the
        // list again.
        popupWindowList?.dismissPop()
        model.upSchoolInfoUsedState(schoolInfo)
        BaseApplication.getInstance().schoolInfo = schoolInfo
        initEvent()
        isPopShow = false
    }

    /**
     * Des:   popupWindow 设置 item  对应textView显示内容
     */
    override fun setItemContent(textView: TextView, schoolInfo: SchoolInfo) {
        // Each list row shows the school's cname.
        textView.text = schoolInfo.cname
    }

    override fun onDismissCallback() {

    }

    private fun initEvent() {
    }

    companion object {
        @JvmField
        var MESSAGE_KEY = "message_key"
    }
}
