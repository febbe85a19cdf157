/*
 * Shows the forgot-password screen. It gives the base activity the forget-password layout id and
 * the binding variable id for its RegisterViewModel, then sets a back-enabled title once the base
 * onCreate has run.
 */
package cn.com.belterio.hnzikao.kotlin.login

import android.os.Bundle

import cn.com.belterio.hnzikao.kotlin.base.BaseViewModelActivity
import cn.com.belterio.hnzikao.kotlin.login.viewModel.RegisterViewModel

import com.telnevan.BR
import com.telnevan.R
import com.telnevan.databinding.ActivityForgetPasswordBinding

class ForgetPWActivity :
    BaseViewModelActivity<ActivityForgetPasswordBinding, RegisterViewModel>() {
    override fun initContentView(): Int {
        return R.layout.activity_forget_password
    }

    override fun initVariableId(): Int {
        return BR.forgetViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleAndBackspace("忘记密码")
    }
}
