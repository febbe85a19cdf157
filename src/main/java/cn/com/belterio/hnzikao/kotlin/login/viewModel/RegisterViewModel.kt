/*
 * Holds the registration and password-reset form as observable fields and checks input before
 * anything else. onRegister reports an empty phone number or mismatched passwords, and
 * restPassword checks only the phone field. TimeCount is an inner CountDownTimer that drives the
 * verification-code button through codeText, codeClickable and codeBackground.
 */
package cn.com.belterio.hnzikao.kotlin.login.viewModel

import android.app.Application
import android.databinding.ObservableField
import android.graphics.Color
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View

import cn.com.belterio.hnzikao.kotlin.base.BaseViewModel

class RegisterViewModel(application: Application) : BaseViewModel(application) {
    //注册信息
    var password: ObservableField<String> = ObservableField()
    var password2: ObservableField<String> = ObservableField()
    var phone: ObservableField<String> = ObservableField()
    var codeBackground: ObservableField<Int> = ObservableField(0)
    var codeClickable: ObservableField<Boolean> = ObservableField(true)
    var codeText: ObservableField<String> = ObservableField("获取验证码")

    fun onRegister(view: View) {
        if (TextUtils.isEmpty(phone.get())) {
            setMessage("手机号不能为空")
        } else if (password.get() != password2.get()) {
            setMessage("密码不一致")
        }
    }

    //修改密码
    fun restPassword(view: View) {
        if (TextUtils.isEmpty(phone.get())) {
            setMessage("用户名不能为空")
        }
    }
    /**
     * Being inner lets it write the enclosing view model's fields.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long)
        // 参数依次为总时长,和计时的时间间隔
        : CountDownTimer(millisInFuture,countDownInterval) {
        override fun onFinish() {// 计时完毕时触发
            codeText.set("重新获取")
            codeClickable.set(true)
            codeBackground.set(Color.parseColor("#ffffff"))
        }

        override fun onTick(millisUntilFinished:Long ) {// 计时过程显示
            codeBackground.set(Color.parseColor("#e6e6e6"))
            codeClickable.set(false)
            // Integer division turns 59500 ms into "(59)".
            codeText.set("("+millisUntilFinished/ 1000+")")
        }
    }
}
