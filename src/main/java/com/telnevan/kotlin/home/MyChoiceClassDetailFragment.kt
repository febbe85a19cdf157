/*
 * Shows a list of courses for one fee mode and lets the user add courses to a shopping cart or
 * remove them from it. The value of feeStatus picks the mode: "0" loads free courses, "2" loads
 * the cart after a delay, and any other value loads paid courses. observe binds to the LiveData
 * that matches the mode, and showList draws the result or an empty or error state.
 * ChoiceClassEvent and PayResultEvent from RxBus both trigger a reload, and the adapter posts
 * ChoiceClassEvent after each cart change. All RxBus subscriptions are keyed to this fragment and
 * dropped in onDestroy.
 */
package com.telnevan.kotlin.home

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.View
import cn.com.belterio.hnzikao.kotlin.base.BaseViewModelFragment
import com.telnevan.BR
import com.telnevan.R
import com.telnevan.databinding.FragmentMyChoiceClassDetailBinding
import com.telnevan.gaojijiao.adapter.recycle.BaseViewHolder
import com.telnevan.gaojijiao.adapter.recycle.CommonAdapter
import com.telnevan.gaojijiao.event.ChoiceClassEvent
import com.telnevan.gaojijiao.event.CountEvent
import com.telnevan.gaojijiao.event.MainPageTabChangeEvent
import com.telnevan.gaojijiao.event.PayResultEvent
import com.telnevan.gaojijiao.utils.DialogUtils
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences
import com.telnevan.gaojijiao.utils.RxBus
import com.telnevan.kotlin.home.model.ChoiceClassInfo
import com.telnevan.kotlin.home.viewModel.MyChoiceClassDetailModel
import com.telnevan.kotlin.util.AnimManager
import com.rey.material.app.Dialog
import kotlinx.android.synthetic.main.fragment_my_choice_class_detail.*
import rx.android.schedulers.AndroidSchedulers


/**
 * feeStatus is read on every getList call, but observe reads it only once, in initData, so
 * changing it later changes the request without changing which LiveData is watched.
 */
open class MyChoiceClassDetailFragment(var feeStatus: String) : BaseViewModelFragment<FragmentMyChoiceClassDetailBinding, MyChoiceClassDetailModel>() {
    lateinit var adapter: ClassListAdapter
    /**
     * endLocation is passed to AnimManager as the end of the add-to-cart animation; while it is
     * null, addShoppingCart skips the animation.
     */
    var endLocation: IntArray? = null
    var animManager: AnimManager? = null

    /**
     * The framework recreates fragments through a no-argument constructor, and this one falls back
     * to the free mode "0".
     */
    constructor() : this("0")

    override fun initVariableId(): Int {
        return BR.myChoiceClassDetailModel
    }

    override fun initContentView(): Int {
        return R.layout.fragment_my_choice_class_detail
    }

    override fun initData() {
        swipeLayout.setColorSchemeResources(R.color.colorPrimary)
        swipeLayout.setOnRefreshListener {
            getList()
            // The spinner is turned off as soon as the request starts, not when the data arrives.
            swipeLayout.isRefreshing = false
        }
        multi_status_layout.setOnRetryClickListener {
            getList()
        }
        // context!! throws if the fragment is not attached at this point.
        adapter = ClassListAdapter(context!!)
        recycle_view.setLinearLayoutManager(false)
        recycle_view.adapter = adapter
        observe()
        getList()
        // The loading state stays until a LiveData emission reaches showList.
        multi_status_layout.showLoading()
        initEvent()
    }

    fun getList() {
        when (feeStatus) {
            "0" -> {
                ////免费
                viewModel.getClassList(feeStatus, false)
            }
            "2" -> {
                //购物车/
                //Handler用于延迟
                Handler().postDelayed({
                    // The cart reload runs 800 ms later on a Handler tied to the current thread's
                    // looper.
                    viewModel.getShoppingCartList(null)
                }, 800)
            }
            else -> {
                ////正常，需要付费
                viewModel.getClassList(feeStatus, true)
            }
        }
    }


    fun observe() {
        if (feeStatus == "2") {
            viewModel.shoppingCartList.observe(this, Observer {
                // In cart mode every list update posts CountEvent, so listeners can refresh a cart
                // count.
                RxBus.getDefault().post(CountEvent())
                showList(it)
            })
        } else {
            viewModel.courseList.observe(this, Observer {
                showList(it)
            })
        }
    }

    fun initEvent() {
        RxBus.getDefault().toObservable(ChoiceClassEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The adapter posts this event itself after each add or remove, so this
                    // fragment also reloads after its own changes.
                    getList()
                }.apply { RxBus.getDefault().addSubscription(this@MyChoiceClassDetailFragment, this) }
        RxBus.getDefault().toObservable(PayResultEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only a successful payment empties the cart and reloads; a failed one is
                    // ignored.
                    if (it.success) {
                        viewModel.removeAllShoppingCart()
                        getList()
                    }
                }.apply { RxBus.getDefault().addSubscription(this@MyChoiceClassDetailFragment, this) }
    }

    override fun onDestroy() {
        // Both subscriptions from initEvent were registered with this fragment as key, so this one
        // call removes them.
        RxBus.getDefault().unSubscribe(this)
        super.onDestroy()
    }

    open fun showList(list: List<ChoiceClassInfo>?) {
        if (list != null && list.isNotEmpty()) {
            multi_status_layout.showContent()
            // The old items are cleared and replaced by the whole new list rather than diffed.
            adapter.clear()
            adapter.data = list
            adapter.notifyDataSetChanged()
        } else if (feeStatus == "2") {
            // An empty cart turns retry into a tab switch. This replaces the listener set in
            // initData, so later retries in this instance no longer reload the list.
            multi_status_layout.setOnRetryClickListener {
                RxBus.getDefault().post(MainPageTabChangeEvent(1))
            }
            multi_status_layout.showError()
        } else {
            multi_status_layout.setEmptyContent("暂无课程")
            multi_status_layout.setEmptyImage(R.mipmap.no_my_class)
            multi_status_layout.showEmpty()
        }
    }

    inner class ClassListAdapter(context: Context) : CommonAdapter<ChoiceClassInfo>(context, R.layout.item_my_choice_detail) {
        override fun convert(holder: BaseViewHolder?, item: ChoiceClassInfo?, position: Int) {
            holder?.setText(com.telnevan.zkks.R.id.tv_title, item?.CourseName)?.setText(R.id.tv_m, "模式:" + item?.ProceduralTypeName)
                    ?.setText(R.id.tv_k, "考期:" + item?.ExamDate)?.setText(R.id.tv_l, "类别:" + item?.typeName)
            if (!TextUtils.isEmpty(item?.PriceShow)) {
                holder?.setText(R.id.tv_money, "" + item?.PriceShow)
            } else {
                holder?.setText(R.id.tv_money, "")
            }
            // With no course message the add button shows; otherwise the message takes its place.
            if (TextUtils.isEmpty(item?.CourseMessage)) {
                holder?.setVisible(R.id.tv_des, false)
                holder?.setVisible(R.id.button_add, true)
            } else {
                holder?.setText(R.id.tv_des, item?.CourseMessage)
                holder?.setVisible(R.id.tv_des, true)
                holder?.setVisible(R.id.button_add, false)
            }
            // The delete icon is reset on every bind because views are recycled and may still show
            // state from another item.
            holder?.setVisible(R.id.iv_delete, false)
            // FeeStatus "1" hides both the button and the message. FeeStatus "2" hides them only
            // in cart mode; for example, a cart item shown in the free list keeps its "已加入购物车"
            // message.
            if ("1" == item?.FeeStatus) {
                holder?.setVisible(R.id.button_add, false)
                holder?.setVisible(R.id.tv_des, false)
                holder?.setTextColor(R.id.tv_money, this@MyChoiceClassDetailFragment.context?.resources?.getColor(R.color.black)!!)
            } else if ("2" == item?.FeeStatus&&feeStatus=="2") {
                holder?.setVisible(R.id.button_add, false)
                holder?.setVisible(R.id.tv_des, false)
                holder?.setVisible(R.id.iv_delete, true)
            }
            holder?.setOnClickListener(R.id.button_add) {
                // A non-empty HaveScoreMessage means the user must first confirm in a dialog.
                if (TextUtils.isEmpty(item?.HaveScoreMessage)) {
                    //加入购物车
                    addShoppingCart(holder, item, position)
                } else {
                    ////有提示信息时先弹窗确认
                    showAddDialog(holder, item, position)
                }
            }
            holder?.setOnClickListener(R.id.iv_delete) {
                /////删除购物车的课程
                removeItem(position)
                viewModel.removeShoppingCart(item!!)
                RxBus.getDefault().post(ChoiceClassEvent())
            }
        }

        fun showAddDialog(holder: BaseViewHolder, item: ChoiceClassInfo?, position: Int) {
            DialogUtils.showDialog(this@MyChoiceClassDetailFragment.context, "提示", item?.HaveScoreMessage, "取消", "继续",
                    object : DialogUtils.OnDialogListener2 {
                        // The positive action only closes the dialog; only the negative action
                        // goes on to add the course.
                        override fun onPositiveActionClicked(dialog: Dialog?) {
                            dialog?.dismiss()
                        }

                        override fun onNegativeActionClicked(dialog: Dialog?) {
                            dialog?.dismiss()
                            addShoppingCart(holder, item, position)
                        }
                    })
        }

        fun addShoppingCart(holder: BaseViewHolder, item: ChoiceClassInfo?, position: Int) {
            // The item is changed locally so the rebind at notifyItemChanged shows the message and
            // hides the add button before the view model call.
            item?.FeeStatus = "2"
            item?.setCourseMessage("已加入购物车")
            // The majorID stored in shared preferences is attached to the item before it is sent.
            item?.majorID = GaoJiJaoSharedPreferences.getValue("majorID")
            notifyItemChanged(position)
            viewModel.addShoppingCart(item!!)
            RxBus.getDefault().post(ChoiceClassEvent())
            if (endLocation != null) {
                val startView = holder.getView<View>(R.id.layout_item)
                showAnimation(startView)
            }
        }

        fun showAnimation(startView: View) {
            // The built manager is kept in animManager; it plays the 700 ms BIG_CIRCLE animation
            // from the item layout to endLocation, and its listener does nothing.
            animManager = AnimManager.Builder()
                    .with(activity as Activity)
                    .animModule(AnimManager.AnimModule.BIG_CIRCLE)
                    .startView(startView)
                    .endView(endLocation)
                    .time(700)
                    .listener(object : AnimManager.AnimListener {
                        override fun setAnimEnd(a: AnimManager?) {
                        }

                        override fun setAnimBegin(a: AnimManager?) {

                        }
                    })
                    .build()
            animManager?.startAnim()
        }
    }
}
