/*
 * Loads the course list and shopping cart through ChoiceClassModel and publishes them as LiveData,
 * observing results on the main thread and reporting errors via setMessage. getClassList with
 * justNet false chains into getShoppingCartList. Its splitList step marks courses already in the
 * cart before posting courseList. Passing null to getShoppingCartList instead posts the cart
 * itself to shoppingCartList. Every subscription is added to compositeSubscription.
 */
package com.telnevan.kotlin.home.viewModel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import cn.com.belterio.hnzikao.kotlin.base.BaseViewModel

import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences
import com.telnevan.kotlin.home.model.ChoiceClassInfo
import com.telnevan.kotlin.home.model.ChoiceClassModel

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class MyChoiceClassDetailModel(application: Application) : BaseViewModel(application) {
    private var model: ChoiceClassModel = ChoiceClassModel()
    var courseList: MutableLiveData<List<ChoiceClassInfo>> = MutableLiveData()
    var shoppingCartList: MutableLiveData<List<ChoiceClassInfo>> = MutableLiveData()
    override fun onCreate() {

    }

    fun getClassList(feeStatus: String, justNet: Boolean) {
        // Without a stored majorID the request is skipped and neither LiveData changes.
        if (TextUtils.isEmpty(GaoJiJaoSharedPreferences.getValue("majorID"))) {//为空时无法调接口
            return
        }
        compositeSubscription.add(model.getCourseList(feeStatus)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Action1 { listBeans ->
                    if (listBeans != null) {
                        // With justNet, the fetched courses are posted unmarked; otherwise the
                        // cart is fetched first so they can be marked.
                        if (justNet) {
                            courseList.setValue(listBeans)
                        } else {
                            getShoppingCartList(listBeans)
                        }
                    }
                },
                onError({ setMessage(it) }))
        )
    }

    fun getShoppingCartList(netList: List<ChoiceClassInfo>?) {
        compositeSubscription.add(model.getShoppingCartList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Action1 { listBeans ->
                    if (listBeans != null) {
                        // A null cart result posts nothing, while a null netList means only the
                        // cart itself is wanted.
                        if (netList != null) {
                            splitList(netList, listBeans)
                        } else {
                            shoppingCartList.setValue(listBeans)
                        }
                    }
                },
                onError({ setMessage(it) }))
        )
    }

    /**
     * Mutates the netList items in place: each course whose CourseID matches any cart entry gets
     * the in-cart message. For example, courses A and B with a cart holding B marks only B. Every
     * pair is compared, so cost grows with both list sizes.
     */
    fun splitList(netList: List<ChoiceClassInfo>, dbList: List<ChoiceClassInfo>) {
        for (data in netList) {
            for (dbData in dbList) {
                if (data.CourseID == dbData.CourseID) {
                    data.CourseMessage = "已加入购物车"
                }
            }
        }
        courseList.setValue(netList)
    }

    /**
     * The result's Long value is discarded and no LiveData is refreshed, so callers must reload
     * the lists to see the change; only errors are reported.
     */
    fun addShoppingCart(choiceClassInfo: ChoiceClassInfo) {
        compositeSubscription.add(model.addShoppingCart(choiceClassInfo)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Action1 { result -> if (result != null) result.toLong() },
                onError({ setMessage(it) }))
        )
    }

    /**
     * Handled like addShoppingCart: the lists are not refreshed here.
     */
    fun removeShoppingCart(choiceClassInfo: ChoiceClassInfo) {
        compositeSubscription.add(model.removeShoppingCart(choiceClassInfo)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Action1 { result -> if (result != null) result.toLong() },
                onError({ setMessage(it) }))
        )
    }

    fun removeAllShoppingCart() {
        compositeSubscription.add(model.removeAllShoppingCart()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Action1 { result -> if (result != null) result.toLong() },
                onError({ setMessage(it) }))
        )
    }
}
