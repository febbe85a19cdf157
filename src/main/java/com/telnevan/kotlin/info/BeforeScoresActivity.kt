/*
 * Fetches a list of past scores from the server and shows it in a refreshable list. onCreate lays
 * out the screen, initView wires the pull-to-refresh gesture and the list adapter, and loadData
 * sends the request whose callback fills the adapter. Every pull calls loadData again. Both
 * callback branches switch to the UI thread to stop the refresh spinner and dismiss any loading
 * dialog before showing data or a toast. The adapter field is created in initView, so initView
 * must run before any response arrives.
 */
package com.telnevan.kotlin.info

import android.content.Context
import android.os.Bundle
import com.alibaba.fastjson.TypeReference
import com.telnevan.R
import com.telnevan.gaojijiao.adapter.recycle.BaseViewHolder
import com.telnevan.gaojijiao.adapter.recycle.CommonAdapter
import com.telnevan.gaojijiao.base.BaseActivity
import com.telnevan.gaojijiao.base.BaseResponse
import com.telnevan.gaojijiao.okhttp.JsonCallback
import com.telnevan.gaojijiao.utils.DialogUtils
import com.telnevan.gaojijiao.utils.ToastUtils
import com.telnevan.gaojijiao.utils.Urls
import com.telnevan.kotlin.info.model.ScoresData
import com.lzy.okgo.OkGo
import kotlinx.android.synthetic.main.activity_before_scores.*
import okhttp3.Call
import okhttp3.Response

class BeforeScoresActivity : BaseActivity() {

    var adapter: ScoresAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_before_scores)
        setTitleAndBackspace("往期助学成绩")
        initView()
        loadData()
        // The request is asynchronous, so turning the spinner on here still happens before the
        // callbacks that turn it off.
        swipeLayout.isRefreshing = true
    }


    public fun initView(){
        swipeLayout.setColorSchemeResources(R.color.colorPrimary)
        swipeLayout.setOnRefreshListener {
            loadData()
        }
        adapter = ScoresAdapter(this)
        recyclerView.setLinearLayoutManager(false)
        recyclerView.setAdapter(adapter)
    }

    fun loadData() {
        // The anonymous subclass keeps the full generic type, so the JSON parser can build a list
        // of ScoresData inside the response wrapper.
        val type = object : TypeReference<BaseResponse<List<ScoresData>>>() {}
        OkGo.get(Urls.getBaseUrlPath(Urls.URL_GET_SCORES))
                .execute(object : JsonCallback<BaseResponse<List<ScoresData>>>(type) {
                    override fun onSuccess(t: BaseResponse<List<ScoresData>>?, call: Call?, response: Response?) {
                       runOnUiThread {
                           swipeLayout.isRefreshing = false
                           DialogUtils.disMissLoadingDialog()
                           if (t?.success == true) {
                               val list = t?.data
                               // A null or empty list leaves the previous rows on screen and only
                               // shows a toast.
                               if (list != null && list.isNotEmpty()) {
                                   adapter?.setData(list)
                               } else {
                                   ToastUtils.showToast("暂无往期助学成绩")
                               }
                           } else {
                               ToastUtils.showToast(t?.message)
                           }
                       }
                    }

                    override fun onError(call: Call?, response: Response?, e: Exception?) {
                        runOnUiThread {
                            swipeLayout.isRefreshing = false
                            DialogUtils.disMissLoadingDialog()
                            ToastUtils.showToast("错误:" + e?.message)
                        }
                    }

                })
    }

    inner class ScoresAdapter(context: Context) : CommonAdapter<ScoresData>(context, R.layout.item_scores) {

        override fun convert(holder: BaseViewHolder?, t: ScoresData?, position: Int) {
            // Binds three text views per row, from the course name, the ProceduralTypeName field
            // and the displayed score.
            holder?.setText(com.telnevan.zkks.R.id.tv_title, t?.courseName)?.setText(R.id.tv_s, t?.ProceduralTypeName)?.setText(R.id.tv_d, t?.showScore)
        }
    }



}
