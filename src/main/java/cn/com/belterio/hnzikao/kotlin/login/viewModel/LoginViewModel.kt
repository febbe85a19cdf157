/*
 * Backs a data-bound login screen by holding the user name, password, school name and "remember"
 * state as observable fields. In onCreate, it restores the saved name and password when the stored
 * "save" flag is 1. Each onResume refreshes the school name and clears the isLogin guard. A login
 * needs a school info on the application instance and a live network connection; the call runs
 * through KotlinLoginModel, and the result is handled on the main thread. Navigation is requested
 * by posting a map with the target activity class under ParameterField.CLASS to startActivity, and
 * every request subscription is added to compositeSubscription.
 */
package cn.com.belterio.hnzikao.kotlin.login.viewModel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.support.v4.util.ArrayMap
import android.view.View
import android.widget.CompoundButton

import cn.com.belterio.hnzikao.kotlin.base.BaseViewModel
import cn.com.belterio.hnzikao.kotlin.base.ParameterField
import cn.com.belterio.hnzikao.kotlin.home.ZikaoMainActivity
import cn.com.belterio.hnzikao.kotlin.login.ForgetPWActivity

import com.telnevan.gaojijiao.activity.ScannerActivity
import com.telnevan.gaojijiao.base.BaseApplication
import com.telnevan.gaojijiao.dao.SchoolInfo
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences
import com.telnevan.gaojijiao.utils.NetUtils
import com.telnevan.gaojijiao.utils.ToastUtils
import com.telnevan.kotlin.login.ChooseSpecializedActivity
import com.telnevan.kotlin.login.model.KotlinLoginModel

import rx.android.schedulers.AndroidSchedulers

class LoginViewModel(application: Application) : BaseViewModel(application) {
    var name: ObservableField<String> = ObservableField("")
    var password: ObservableField<String> = ObservableField("")
    var schoolName: ObservableField<String> = ObservableField("")
    var model = KotlinLoginModel()
    var isChecked: ObservableField<Boolean> = ObservableField(false)
    /**
     * Receives the major list from getMajors; it starts out empty and is never set to null in this
     * class.
     */
    var liveDataMajors: MutableLiveData<List<SchoolInfo>>? = MutableLiveData()//专业
    override fun onCreate() {
        super.onCreate()
        // The flag is written by passwordChecked, so a saved password is restored only if the box
        // was ticked at that time.
        if (GaoJiJaoSharedPreferences.getValueInt("save") == 1) {
            name.set(GaoJiJaoSharedPreferences.getValue("user_name"))
            password.set(GaoJiJaoSharedPreferences.getValue("pass_word"))
            isChecked.set(true)
        }
    }

    override fun onResume() {
        super.onResume()
        initSchoolName()
        // Clearing the guard on every resume lets a returning screen submit again, whatever state
        // an earlier request left.
        isLogin = false
    }

    fun passwordChecked(checkBox: CompoundButton, isChecked: Boolean) {
        // Only the flag is stored here; the name (and, with the flag set, the password) is written
        // after each successful login.
        GaoJiJaoSharedPreferences.saveValue("save", if (isChecked) 1 else 0)
    }

    /**
     * It is true from the moment a request is sent until the completion block or the next onResume
     * resets it.
     */
    private var isLogin = false
    fun loginClick(view: View) {
        var schoolInfo = BaseApplication.getInstance().schoolInfo
        // Without a scanned school, no request is made, and only a message is shown.
        if (null == schoolInfo) {
            setMessage("请先扫描学校二维码")
        } else {
            // While a request is in flight, further taps are ignored with no feedback.
            if (!isLogin) {
                if (!NetUtils.isConnected()) {
                    ToastUtils.showToast("网络连接失败，请连接网络")
                } else {
                    isLogin = true

                    // observeOn moves the result callbacks to the main thread before they touch
                    // the fields and startActivity, and onTerminateDetach releases the callbacks
                    // once the stream ends.
                    compositeSubscription.add(model.onLogin(name.get()!!, password.get()!!)
                            .observeOn(AndroidSchedulers.mainThread())
                            .onTerminateDetach()
                            .subscribe({ loginInfo ->
                                GaoJiJaoSharedPreferences.saveValue("user_name", name.get())
                                // The password is kept only while the remember flag is set;
                                // otherwise an earlier saved one is cleared.
                                GaoJiJaoSharedPreferences.saveValue("pass_word", if (GaoJiJaoSharedPreferences.getValueInt("save") == 1) password.get() else "")
                                // The token is saved before navigation so that the main screen can
                                // read it.
                                GaoJiJaoSharedPreferences.saveValue("token", loginInfo.token)
                                val map = ArrayMap<String, Any>()
                                map.put(ParameterField.CLASS, ZikaoMainActivity::class.java)
                                // Posting the map asks for ZikaoMainActivity, and setFinish then
                                // closes this screen.
                                startActivity.value = map
                                setFinish()
                            }, onError({ message -> //错误回调
                                setMessage(message)
                            }, "登录失败,请检查", { //完成
                                // This third block given to onError resets the guard so that the
                                // user can try again.
                                isLogin = false
                            })))
                }
            }

        }
    }

    //忘记密码
    fun forgetPassword(view: View) {
        // The same navigation pattern is used here, and the screen is not finished afterwards.
        val map = ArrayMap<String, Any>()
        map.put(ParameterField.CLASS, ForgetPWActivity::class.java)
        startActivity.value = map
    }

    //扫一扫
    fun scan(view: View) {
        val map = ArrayMap<String, Any>()
        map.put(ParameterField.CLASS, ScannerActivity::class.java)
        startActivity.value = map
    }

    //返回选择专业
    fun back(view: View) {
        val map: ArrayMap<String, Any> = ArrayMap()
        map[ParameterField.CLASS] = ChooseSpecializedActivity::class.java
        startActivity.value = map
    }

    //初始化学校名
    fun initSchoolName() {
        // With no school info, schoolName keeps whatever it held before.
        var schoolInfo = BaseApplication.getInstance().schoolInfo
        if (null != schoolInfo) {
            schoolName.set(schoolInfo.cname)
        }
    }

    //获取专业
    fun getMajors() {
        // It reports a fetched list through liveDataMajors and shows the fallback text on failure;
        // its completion block is empty.
        compositeSubscription
                .add(
                        model.getMajors()
                                .observeOn(AndroidSchedulers.mainThread())
                                .onTerminateDetach()
                                .subscribe(
                                        {
                                            liveDataMajors?.value = it
                                        },
                                        onError(
                                                {
                                                    setMessage(it)
                                                },
                                                "获取专业失败,请重试",
                                                {

                                                })
                                )
                )
    }


}
