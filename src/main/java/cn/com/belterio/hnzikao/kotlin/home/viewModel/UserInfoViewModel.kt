/*
 * Backs the user profile screen: it fetches the user's UserInfo through HomeModel, uploads a
 * Base64 photo, and requests navigation to the settings, major courses and past scores screens. To
 * navigate, it puts an ArrayMap into startActivity, with the target activity class stored under
 * ParameterField.CLASS. Every network call first checks NetUtils.isConnected and shows a toast if
 * there is no connection. It then adds its subscription to compositeSubscription, observes on the
 * main thread and sends errors to setMessage.
 */
package cn.com.belterio.hnzikao.kotlin.home.viewModel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.support.v4.util.ArrayMap
import android.view.View

import cn.com.belterio.hnzikao.kotlin.base.BaseViewModel
import cn.com.belterio.hnzikao.kotlin.base.ParameterField

import com.telnevan.gaojijiao.activity.SettingActivity
import com.telnevan.gaojijiao.utils.NetUtils
import com.telnevan.gaojijiao.utils.ToastUtils
import com.telnevan.kotlin.home.model.HomeModel
import com.telnevan.kotlin.home.model.UserInfo
import com.telnevan.kotlin.info.BeforeScoresActivity
import com.telnevan.kotlin.info.MajorClassActivity

import rx.android.schedulers.AndroidSchedulers

class UserInfoViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Held as an ObservableField for data binding, while imgUrl and xjxx carry the same fetched
     * data as LiveData for observers.
     */
    var userInfo: ObservableField<UserInfo> = ObservableField<UserInfo>()
    var imgUrl: MutableLiveData<String> = MutableLiveData()
    private val homeModel: HomeModel = HomeModel()
    var uploadPhoto:  MutableLiveData<String> = MutableLiveData()
    var xjxx:  MutableLiveData<UserInfo> = MutableLiveData()

    /**
     * 跳转到设置页面
     */
    fun onSetup(view: View) {
        // The map holds only the class key, so no extras are passed to the target screen.
        val map = ArrayMap<String, Any>()
        map.put(ParameterField.CLASS, SettingActivity::class.java)
        startActivity.value = map
    }

    /**
     * 专业课程
     */
    fun onZYKC(view: View) {
        val map = ArrayMap<String, Any>()
        map.put(ParameterField.CLASS, MajorClassActivity::class.java)
        startActivity.value = map
    }

    /**
     * 往期成绩
     */
    fun onWQZXCH(view: View) {
        val map = ArrayMap<String, Any>()
        map.put(ParameterField.CLASS, BeforeScoresActivity::class.java)
        startActivity.value = map
    }

    /**
     * 获取个人信息
     */
    fun getInfo() {
        if (!NetUtils.isConnected()) {
            ToastUtils.showToast("网络连接失败，请连接网络")
            return
        }
        compositeSubscription.add(homeModel.getInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // One non-null result fills three holders: userInfo for bound views, imgUrl
                    // with just the photo field, and xjxx with the whole object. A null result
                    // updates none of them.
                    if (it != null) {
                        userInfo.set(it)
                        imgUrl.value = it.photo
                        xjxx.value = it
                    }
                }, onError { setMessage(it) })
        )
    }

    /**
     * Same flow as getInfo() above, but it passes serverUrl to HomeModel.getInfo, so the caller
     * decides which server the request goes to.
     */
    fun getInfo(serverUrl: String) {
        if (!NetUtils.isConnected()) {
            ToastUtils.showToast("网络连接失败，请连接网络")
            return
        }
        compositeSubscription.add(homeModel.getInfo(serverUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null) {
                        userInfo.set(it)
                        imgUrl.value = it.photo
                        xjxx.value = it
                    }
                }, onError { setMessage(it) })
        )
    }

    fun uploadPhoto(base64: String) {
        if (!NetUtils.isConnected()) {
            ToastUtils.showToast("网络连接失败，请连接网络")
            return
        }
        compositeSubscription.add(homeModel.uploadPhoto(base64)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Whatever the upload returns is stored in uploadPhoto in its toString() form,
                    // for observers to read.
                    uploadPhoto.value = it.toString()
                }, onError { setMessage(it) }))
    }
}
