/*
 * Shows an order confirmation screen: the order passed in is kept in the fragment arguments, its
 * courses are listed with a count and a summed price, and the user picks Alipay or WeChat to pay.
 * Paying first asks the server for a payment string for the order number and the stored majorID,
 * then hands that string to PayModel. A success from PayModel, or a later server status check that
 * reports the order as paid, shows a toast, posts MainPageTabChangeEvent(0) and
 * PayResultEvent(true) on RxBus and finishes the activity. The isToPay flag links these paths:
 * each pay tap clears it, it is set once a payment string arrives, and onResume checks it to start
 * the status query.
 */
package com.telnevan.kotlin.home

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout

import cn.com.belterio.hnzikao.kotlin.base.BaseKotlinFragment

import com.alibaba.fastjson.TypeReference
import com.telnevan.R
import com.telnevan.gaojijiao.adapter.recycle.BaseViewHolder
import com.telnevan.gaojijiao.adapter.recycle.CommonAdapter
import com.telnevan.gaojijiao.base.BaseResponse
import com.telnevan.gaojijiao.event.MainPageTabChangeEvent
import com.telnevan.gaojijiao.event.PayResultEvent
import com.telnevan.gaojijiao.listener.LoadObjectListener
import com.telnevan.gaojijiao.listener.OnBackListener
import com.telnevan.gaojijiao.okhttp.JsonCallback
import com.telnevan.gaojijiao.utils.DialogUtils
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences
import com.telnevan.gaojijiao.utils.MathUtils
import com.telnevan.gaojijiao.utils.RxBus
import com.telnevan.gaojijiao.utils.ToastUtils
import com.telnevan.gaojijiao.utils.Urls
import com.telnevan.kotlin.home.model.ChoiceClassInfo
import com.telnevan.kotlin.home.model.OrderInfo
import com.telnevan.kotlin.home.model.OrderStatus
import com.telnevan.kotlin.home.model.PayModel
import com.lzy.okgo.OkGo
import com.rey.material.app.Dialog

import kotlinx.android.synthetic.main.fragment_order.*

import okhttp3.Call
import okhttp3.Response

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

/**
 * 订单详情
 */
class OrderFragment(var orderInfo: OrderInfo) : BaseKotlinFragment() {

    // The system restores a fragment through the no-argument constructor; the order comes back
    // from the arguments.
    constructor() : this(OrderInfo())

    /**
     * Runs for both constructors, so the arguments always hold an order under "data"; the
     * no-argument constructor stores an empty OrderInfo here.
     */
    init {
        arguments = Bundle().apply { putSerializable("data", orderInfo) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the order back from the arguments, so a fragment rebuilt through the no-argument
        // constructor uses the saved order instead of the empty one; the cast fails if "data" is
        // absent.
        orderInfo = arguments!!.getSerializable("data") as OrderInfo
    }

    override fun initContentView(): Int {
        return R.layout.fragment_order
    }

    var payModel = PayModel()
    lateinit var adapter: ClassListAdapter
    /**
     * While true, every onResume asks the server whether the order is paid.
     */
    var isToPay = false

    override fun initData() {
        super.initData()
        initTitle()


        adapter = ClassListAdapter(context!!)
        recycle_view.setLinearLayoutManager(false)
        recycle_view.adapter = adapter
        // count() reads this same CourseInfo list for the totals shown below the list.
        adapter.setData(orderInfo.CourseInfo)



        count()
        initPayType()
        initEvent()
    }

    override fun onResume() {
        super.onResume()
        // The fragment resumes after the payment app returns; the status query runs only if a
        // payment string was obtained after the last pay tap.
        if (isToPay) {
            checkOrderStatus()
        }
    }

    /**
     * Asks the server for the status of this order; an OrderStatus of "1" counts as paid and runs
     * the same success steps as the PayModel callbacks, and anything else shows the server
     * message.
     */
    fun checkOrderStatus() {
        val type = object : TypeReference<BaseResponse<OrderStatus>>() {}
        OkGo.get(Urls.getBaseUrlPath(Urls.URL_ORDER_INFO))
                .params("orderNo", orderInfo.OrderNo)
                .params("majorID", GaoJiJaoSharedPreferences.getValue("majorID"))
                .execute(object : JsonCallback<BaseResponse<OrderStatus>>(type) {
                    override fun onSuccess(response: BaseResponse<OrderStatus>?, call: Call?, httpResponse: Response?) {
                        DialogUtils.disMissLoadingDialog()
                        val data = response?.data
                        // Paid needs all three: success true, data present, and OrderStatus equal
                        // to "1".
                        if (response?.success!! && data != null && data.OrderStatus == "1") {
                            ToastUtils.showToast("支付成功")

                            RxBus.getDefault().post(MainPageTabChangeEvent(0))
                            // This PayResultEvent also reaches the subscriber set up in initEvent.
                            RxBus.getDefault().post(PayResultEvent(true, "支付成功"))
                            activity?.finish()
                        } else {
                            ToastUtils.showToast(response.message)
                        }
                    }

                    override fun onError(call: Call?, response: Response?, e: Exception?) {
                        DialogUtils.disMissLoadingDialog()
                        ToastUtils.showToast("支付失败")
                    }
                })

    }

    fun initTitle() {
        setTitleAndBackspace("确认订单", R.mipmap.ic_arrow_back_white_24dp, object : OnBackListener {
            override fun onBackListener() {
                // The positive button, which continues paying, only closes the dialog; the
                // negative one closes it and finishes the activity.
                DialogUtils.showDialog(context, "提示", "是否确认离开", "继续支付", "确认离开", object : DialogUtils.OnDialogListener2 {
                    override fun onPositiveActionClicked(dialog: Dialog?) {
                        dialog?.dismiss()
                    }

                    override fun onNegativeActionClicked(dialog: Dialog?) {
                        dialog?.dismiss()
                        activity?.finish()
                    }
                })
            }
        })
    }

    fun initEvent() {
        // Subscribes on the main thread to PayResultEvent from any sender, including this
        // fragment's own posts.
        RxBus.getDefault()
                .toObservable(PayResultEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Action1<PayResultEvent> {
                    override fun call(t: PayResultEvent?) {
                        // Only a successful result finishes the activity; an event with success
                        // false is ignored.
                        if (t!!.success) {
                            activity?.finish()
                        }
                    }
                })
                .apply {
                    // The subscription is handed to RxBus together with this fragment.
                    RxBus.getDefault().addSubscription(this@OrderFragment, this)
                }
    }

    fun initPayType() {
        btn_order.setText("去支付")
        layout_bottom.setBackgroundColor(resources.getColor(R.color.white))
        pay_type1.setOnClickListener {
            rb1.isChecked = true
            rb2.isChecked = false
        }

        pay_type2.setOnClickListener {
            rb1.isChecked = false
            rb2.isChecked = true
        }

        // PayType "1" hides WeChat and preselects Alipay; "2" hides Alipay, moves the WeChat item
        // to the start left of R.id.line by swapping its RelativeLayout rules, and preselects it;
        // any other value leaves both options visible and the radio buttons as the layout sets
        // them.
        if ("1" == orderInfo.PayType) {
            pay_type2.visibility = View.GONE
            rb1.isChecked = true
        } else if ("2" == orderInfo.PayType) {
            pay_type1.visibility = View.GONE
            val layoutParams = pay_type2.layoutParams as RelativeLayout.LayoutParams
            layoutParams.removeRule(RelativeLayout.RIGHT_OF)
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.line)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
            rb2.isChecked = true
        }

        // rb1 stands for Alipay and rb2 for WeChat; with neither checked the tap does nothing.
        btn_order.setOnClickListener {
            // Cleared first so that a resume before the new payment string arrives does not query
            // the status.
            isToPay = false
            if (rb1.isChecked) {
                aliPay()
            } else if (rb2.isChecked) {
                weChatPay()
            }
        }
    }

    /**
     * Each bean.Price is passed with the running total to MathUtils.add, starting from "0"; an
     * empty list shows 0 courses and ￥0 and hides layout_bottom.
     */
    fun count() {
        val classInfoList = orderInfo.CourseInfo
        tv_12.text = classInfoList?.size.toString()
        var money = "0"
        if (classInfoList != null) {
            for (bean in classInfoList) {
                money = MathUtils.add(money, bean.Price)
            }
        }
        tv_22.text = "￥${money}"

        if (classInfoList?.isEmpty()!!) {
            layout_bottom.visibility = View.GONE
        } else {
            layout_bottom.visibility = View.VISIBLE
        }
    }

    /**
     * 支付
     */
    fun aliPay() {
        // Fetches the Alipay payment string for this order and passes it with the activity to
        // PayModel.aliPay.
        val type = object : TypeReference<BaseResponse<String>>() {}
        OkGo.get(Urls.getBaseUrlPath(Urls.URL_ALI_PAY))
                .params("orderNo", orderInfo.OrderNo)
                .params("majorID", GaoJiJaoSharedPreferences.getValue("majorID"))
                .execute(object : JsonCallback<BaseResponse<String>>(type) {
                    override fun onSuccess(response: BaseResponse<String>?, call: Call?, httpResponse: Response?) {
                        DialogUtils.disMissLoadingDialog()
                        if (response?.success!!) {
                            payModel.aliPay(activity, response.data, object : LoadObjectListener<BaseResponse<String>> {
                                override fun onSuccess(response: BaseResponse<String>?, vararg data: Any?) {
                                    if (response?.success!!) {
                                        ToastUtils.showToast("支付成功")
                                        activity?.finish()
                                        RxBus.getDefault().post(MainPageTabChangeEvent(0))
                                        RxBus.getDefault().post(PayResultEvent(true, "支付成功"))
                                    }
                                }

                                // A failure reported by PayModel shows nothing; once isToPay is
                                // set, the next resume still queries the order status.
                                override fun onFail(response: Response?, vararg data: Any?) {
                                }
                            })
                            // isToPay becomes true only 450 ms later, so an onResume that fires
                            // within that delay does not start checkOrderStatus; the WeChat path
                            // sets the flag at once.
                            Handler().postDelayed({
                                isToPay = true
                            }, 450)
                        } else {
                            ToastUtils.showToast(response.message)
                        }
                    }

                    override fun onError(call: Call?, response: Response?, e: Exception?) {
                        DialogUtils.disMissLoadingDialog()
                        // Network or parse errors show the exception message after the "服务器错误"
                        // prefix.
                        ToastUtils.showToast("服务器错误:${e?.message}")
                    }
                })
    }

    /**
     * 支付
     */
    fun weChatPay() {
        // Same flow as aliPay, using the WeChat endpoint and PayModel.weixinPay.
        val type = object : TypeReference<BaseResponse<String>>() {}
        OkGo.get(Urls.getBaseUrlPath(Urls.URL_WECHAT_PAY))
                .params("orderNo", orderInfo.OrderNo)
                .params("majorID", GaoJiJaoSharedPreferences.getValue("majorID"))
                .execute(object : JsonCallback<BaseResponse<String>>(type) {
                    override fun onSuccess(response: BaseResponse<String>?, call: Call?, httpResponse: Response?) {
                        DialogUtils.disMissLoadingDialog()
                        if (response?.success!!) {
                            payModel.weixinPay(activity, response.data, object : LoadObjectListener<BaseResponse<String>> {
                                override fun onSuccess(response: BaseResponse<String>?, vararg data: Any?) {
                                    if (response?.success!!) {
                                        ToastUtils.showToast("支付成功")
                                        activity?.finish()
                                        RxBus.getDefault().post(MainPageTabChangeEvent(0))
                                        RxBus.getDefault().post(PayResultEvent(true, "支付成功"))
                                    }
                                }

                                override fun onFail(response: Response?, vararg data: Any?) {
                                }
                            })
                            // Set right after handing the string to PayModel, with no delay.
                            isToPay = true
                        } else {
                            ToastUtils.showToast(response.message)
                        }
                    }

                    override fun onError(call: Call?, response: Response?, e: Exception?) {
                        DialogUtils.disMissLoadingDialog()
                        ToastUtils.showToast("服务器错误:${e?.message}")
                    }
                })
    }

    /**
     * Binds each ChoiceClassInfo row: course name, exam date prefixed with "考期:", and PriceShow,
     * or an empty string when PriceShow is null or empty.
     */
    inner class ClassListAdapter(context: Context) : CommonAdapter<ChoiceClassInfo>(context, R.layout.item_order_detail) {
        override fun convert(holder: BaseViewHolder?, item: ChoiceClassInfo?, position: Int) {
            holder?.setText(com.telnevan.zkks.R.id.tv_title, item?.CourseName)
                ?.setText(R.id.tv_k, "考期:${item?.ExamDate}")
            if (TextUtils.isEmpty(item?.PriceShow)) {
                holder?.setText(R.id.tv_money, "")
            } else {
                holder?.setText(R.id.tv_money, "${item?.PriceShow}")
            }
            // Hides the divider under the last row, and only when the item layout contains
            // view_line.
            if (position == datas.size - 1 && holder?.getView<View>(R.id.view_line) != null) {
                holder.getView<View>(R.id.view_line).visibility = View.GONE
            }
        }
    }
}
