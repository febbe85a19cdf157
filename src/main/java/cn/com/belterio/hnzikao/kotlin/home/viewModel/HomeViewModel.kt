/*
 * Loads the home screen's data: the course list, exam info, MQTT configuration and user info. Each
 * is fetched through HomeModel as an Rx observable and published into its own MutableLiveData.
 * Every subscription is added to compositeSubscription, and results are observed on the Android
 * main thread before they are assigned. Three of the four loaders stop early with a toast when
 * NetUtils reports no connection, while getMqttConfig sends its request without that check. A null
 * result is dropped, so the LiveData keeps its previous value.
 */
package cn.com.belterio.hnzikao.kotlin.home.viewModel

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import cn.com.belterio.hnzikao.kotlin.base.BaseViewModel

import com.aliyun.apsaravideo.sophon.mqtt.MqttConfig
import com.telnevan.gaojijiao.utils.NetUtils
import com.telnevan.gaojijiao.utils.ToastUtils
import com.telnevan.kotlin.home.model.HomeModel
import com.telnevan.kotlin.home.model.NewClass
import com.telnevan.kotlin.home.model.UserInfo

import rx.android.schedulers.AndroidSchedulers

class HomeViewModel(application: Application) : BaseViewModel(application) {

    var model: HomeModel = HomeModel()
    var userInfo: MutableLiveData<UserInfo> = MutableLiveData<UserInfo>()
    var courseList: MutableLiveData<List<NewClass>> = MutableLiveData<List<NewClass>>()
    var examInfo: MutableLiveData<NewClass> = MutableLiveData<NewClass>()
    var mqttConfig: MutableLiveData<MqttConfig> = MutableLiveData<MqttConfig>()

    override fun onCreate() {
        super.onCreate()
    }

    fun onLoadData() {
        if (!NetUtils.isConnected()) {
            ToastUtils.showToast("网络连接失败，请连接网络")
            return
        }
        // The observeOn step is required because MutableLiveData.value may only be set from the
        // main thread. Errors are passed to setMessage through onError.
        compositeSubscription.add(model.getCourseList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null) {
                        courseList.value = it
                    }
                }, onError { setMessage(it) })
        )
    }

    fun onLoadExamList() {
        if (!NetUtils.isConnected()) {
            ToastUtils.showToast("网络连接失败，请连接网络")
            return
        }
        compositeSubscription.add(model.getExamList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ if (it != null) examInfo.value = it }, onError {
                    setMessage(it)
                    // Unlike the other loaders, a failure here sets examInfo to null, so observers
                    // can tell a failed load from an unchanged value.
                    examInfo.value = null
                })
        )
    }

    fun getMqttConfig() {
        compositeSubscription.add(model.getMqttConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ if (it != null) mqttConfig.value = it }, onError { setMessage(it) }))
    }

    fun getInfo() {
        if (!NetUtils.isConnected()) {
            ToastUtils.showToast("网络连接失败，请连接网络")
            return
        }
        compositeSubscription.add(HomeModel().getInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null) {
                        userInfo.value = it
                    }
                }, onError { setMessage(it) })
        )
    }
}
