/*
 * Shows the shopping cart by embedding a MyChoiceClassDetailFragment built with "2" and reading
 * shoppingCartList from its view model. Each CountEvent triggers count(), which refreshes the item
 * count, the summed price and the bottom bar visibility, then posts CarNumberEvent with the size.
 * The order button calls createOrder. It sends the comma-joined course IDs and the stored majorID
 * to the add-order URL. On success it opens OrderActivity with the returned OrderInfo.
 */
package com.telnevan.kotlin.home

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import cn.com.belterio.hnzikao.kotlin.base.BaseKotlinFragment

import com.alibaba.fastjson.TypeReference
import com.telnevan.R
import com.telnevan.gaojijiao.base.BaseResponse
import com.telnevan.gaojijiao.event.CarNumberEvent
import com.telnevan.gaojijiao.event.CountEvent
import com.telnevan.gaojijiao.okhttp.JsonCallback
import com.telnevan.gaojijiao.utils.DialogUtils
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences
import com.telnevan.gaojijiao.utils.MathUtils
import com.telnevan.gaojijiao.utils.RxBus
import com.telnevan.gaojijiao.utils.ToastUtils
import com.telnevan.gaojijiao.utils.Urls
import com.telnevan.kotlin.home.model.OrderInfo
import com.lzy.okgo.OkGo

import okhttp3.Call
import okhttp3.Response

import rx.android.schedulers.AndroidSchedulers

class ShoppingCartFragment : BaseKotlinFragment() {
    /**
     * Both count and createOrder read the cart list through this fragment's view model.
     */
    var myChoiceClassDetailFragment: MyChoiceClassDetailFragment? = null
    override fun initContentView(): Int {
        return R.layout.fragment_shopping_cart
    }

    override fun initData() {
        setTitleAndBackspace("购物车")
        myChoiceClassDetailFragment = MyChoiceClassDetailFragment("2")
        loadRootFragment(R.id.framelayout, myChoiceClassDetailFragment!!)
        // Subscribes only after the child fragment exists, so count has a list source to read.
        initEvent()
        view!!.findViewById<Button>(R.id.btn_order).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                createOrder()
            }
        })
    }

    fun initEvent() {
        var rxSubscription = RxBus.getDefault().toObservable(CountEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : rx.functions.Action1<CountEvent> {
                override fun call(t: CountEvent?) {
                    count()
                }
            })
        RxBus.getDefault().addSubscription(this, rxSubscription)
    }

    /**
     * When the list is null, the count text shows "null" and the price stays "￥0".
     */
    fun count() {
        var list = myChoiceClassDetailFragment?.viewModel?.shoppingCartList?.value
        if (view!!.findViewById<TextView>(R.id.tv_12) != null) {
            view!!.findViewById<TextView>(R.id.tv_12).setText(list?.size.toString())
            var money = "0"
            // Prices are summed as strings through MathUtils.add, starting from "0".
            list?.forEach {
                money = MathUtils.add(money, it.Price)
            }
            view!!.findViewById<TextView>(R.id.tv_22).setText("￥" + money)
            // The bottom bar is hidden only for a non-null empty list; a null list leaves it
            // visible.
            if (list!=null && list.isEmpty()) {
                view!!.findViewById<RelativeLayout>(R.id.layout_bottom).visibility = View.GONE
            } else {
                view!!.findViewById<RelativeLayout>(R.id.layout_bottom).visibility = View.VISIBLE
            }
            // With a null list, the post carries null instead of a CarNumberEvent.
            RxBus.getDefault().post(list?.size?.let { CarNumberEvent(it) })
        }
    }

    fun createOrder() {
        var list = myChoiceClassDetailFragment?.viewModel?.shoppingCartList?.value
        // A null or empty cart sends no request and shows no dialog.
        if (list != null && !list.isEmpty()) {
            DialogUtils.showLoadingDialog(context)
            var stringBuffer = StringBuffer();
            for (bean in list) {
                stringBuffer.append(bean.CourseID + ",")
            }
            // Drops the trailing comma. For example, IDs 12 and 34 build "12,34," and become
            // "12,34". The list is non-empty here, so the buffer always has at least one
            // character.
            var courseIDs = stringBuffer.toString().substring(0, stringBuffer.length - 1)
            var type = object : TypeReference<BaseResponse<OrderInfo>>() {}
            OkGo.get(Urls.getBaseUrlPath(Urls.URL_ADD_ORDER))
                .params("courseIDs", courseIDs)
                .params("majorID", GaoJiJaoSharedPreferences.getValue("majorID"))
                .execute(object : JsonCallback<BaseResponse<OrderInfo>>(type) {
                    override fun onSuccess(t: BaseResponse<OrderInfo>?, call: Call?, response: Response?) {
                        // The loading dialog is dismissed on both the success path and the error
                        // path.
                        DialogUtils.disMissLoadingDialog()
                        // Throws if the response or its success flag is null.
                        if (t?.success!!) {
                            var intent =   Intent(context,OrderActivity::class.java)
                            // OrderActivity reads this value back under the same "data" key.
                            intent.putExtra("data",t!!.data)
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(t?.message)
                        }
                    }

                    override fun onError(call: Call?, response: Response?, e: Exception?) {
                        DialogUtils.disMissLoadingDialog()
                        // Shows "服务器错误:" followed by the exception message, which is "null" if
                        // there is no exception.
                        ToastUtils.showToast("服务器错误:" + e?.message)
                    }

                })
        }
    }

}
