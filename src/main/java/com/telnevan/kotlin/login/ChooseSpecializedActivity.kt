/*
 * Shows a list of school entries fetched through the view model, and opens ZikaoLoginActivity with
 * the tapped entry before closing itself. onCreate registers the LiveData observer first, then
 * builds the views and adapter, then requests the list. LiveData delivers only once the activity
 * is started, so by then initViews has set the adapter. Pull-to-refresh requests the list again,
 * and the title depends on FlavorUtils.isKS().
 */
package com.telnevan.kotlin.login

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView

import cn.com.belterio.hnzikao.kotlin.base.BaseViewModelActivity
import cn.com.belterio.hnzikao.kotlin.login.viewModel.LoginViewModel
import cn.com.belterio.hnzikao.kotlin.login.ZikaoLoginActivity

import com.bumptech.glide.Glide
import com.telnevan.BR
import com.telnevan.R
import com.telnevan.databinding.ActivityKotlinLoginBinding
import com.telnevan.gaojijiao.adapter.recycle.BaseViewHolder
import com.telnevan.gaojijiao.adapter.recycle.CommonAdapter
import com.telnevan.gaojijiao.dao.SchoolInfo
import com.telnevan.kotlin.util.FlavorUtils

class ChooseSpecializedActivity : BaseViewModelActivity<ActivityKotlinLoginBinding,LoginViewModel>() {

    /**
     * Null until initViews runs, so the observer reaches it through a safe call.
     */
    var adapter:MajorAdapter?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeMajors()
        initViews()
        viewModel.getMajors()
    }

    // 获取回调
    fun observeMajors() {
        // If liveDataMajors is null, no observer is registered and the list stays empty.
        viewModel.liveDataMajors?.observe(this, Observer{
            adapter?.setData(it)
        })
    }

    fun initViews() {
        // In the KS flavor the back icon is hidden and the header text is replaced.
        if (FlavorUtils.isKS()) {
            setTitleAndBackspace("登录入口")
            hideBackIcon()
            val title = findViewById<TextView>(R.id.tv_title)
            title.text = "考生您好！\n请选择您的登录入口"
        } else {
            setTitleAndBackspace("学校")
        }
        adapter = MajorAdapter(this)
        findViewById<RecyclerView>(R.id.recycle_view).adapter = adapter
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setColorSchemeResources(R.color.colorPrimary)
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener {
            viewModel.getMajors()
            // The spinner is cleared as soon as the request is issued, without waiting for the new
            // list.
            findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
        }
    }

    /**
     * Declared inner so the click handler can call this activity's finish().
     */
    inner class MajorAdapter(context: Context) : CommonAdapter<SchoolInfo>(context, R.layout.layout_choose_major_item) {
        override fun convert(holder: BaseViewHolder?, t: SchoolInfo?, position: Int) {
            // Loads the entry's img into the item's image, which is also its click target.
            Glide.with(mContext).load(t?.img).into(holder!!.getView<ImageView>(R.id.button_major))
            holder?.setOnClickListener(R.id.button_major){

                val intent = Intent(mContext, ZikaoLoginActivity::class.java)
                intent.putExtra("data",t)
                mContext.startActivity(intent)
                // Closing here means back from the login screen does not return to this list.
                finish()

            }

        }

    }
    override fun initVariableId(): Int = BR.loginViewModel

    override fun initContentView(): Int =R.layout.activity_choose_specialized
}
