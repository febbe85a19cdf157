/*
 * Fetches the list of majors, then builds one tab and one MajorInfoFragment per major and pages
 * through them with a ViewPager. The network callback stores the list in majorList and then calls
 * initTab and initViewPage, in that order. That order matters because initTab reads majorList with
 * a non-null assertion, and initViewPage needs the fragmentList that initTab fills. TabAdapter
 * serves the fragments and takes page titles from majorList by the same index. The two line up
 * because fragmentList is built in majorList's order.
 */
package com.telnevan.kotlin.info

import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.View
import com.alibaba.fastjson.TypeReference
import com.telnevan.R
import com.telnevan.gaojijiao.base.BaseActivity
import com.telnevan.gaojijiao.base.BaseResponse
import com.telnevan.gaojijiao.okhttp.JsonCallback
import com.telnevan.gaojijiao.utils.DialogUtils
import com.telnevan.gaojijiao.utils.ToastUtils
import com.telnevan.gaojijiao.utils.Urls
import com.telnevan.kotlin.info.model.MajorClassData
import com.lzy.okgo.OkGo
import kotlinx.android.synthetic.main.activity_major_class.*
import okhttp3.Call
import okhttp3.Response

class MajorClassActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_major_class)
        setTitleAndBackspace("专业课程")
        loadData()
    }

    var majorList: List<MajorClassData>? = null
    /**
     * Filled by initTab and read by initViewPage and TabAdapter; stays null until a non-empty
     * successful response arrives.
     */
    var fragmentList: ArrayList<MajorInfoFragment>? = null

    fun loadData() {
        // The dialog shown here is dismissed in both onSuccess and onError.
        DialogUtils.showLoadingDialog(this)
        val type = object : TypeReference<BaseResponse<List<MajorClassData>>>() {}
        OkGo.get(Urls.getBaseUrlPath(Urls.URL_GET_MAJOR_CLASS))
                .execute(object : JsonCallback<BaseResponse<List<MajorClassData>>>(type) {
                    override fun onSuccess(t: BaseResponse<List<MajorClassData>>?, call: Call?, response: Response?) {
                        runOnUiThread {
                            DialogUtils.disMissLoadingDialog()
                            if (t?.success == true) {
                                val data = t?.data
                                // A null or empty list skips building tabs and pages and only
                                // shows a toast.
                                if (data != null && data.isNotEmpty()) {
                                    majorList = data
                                    initTab()
                                    initViewPage()
                                } else {
                                    ToastUtils.showToast("暂无信息")
                                }
                            } else {
                                ToastUtils.showToast(t?.message)
                            }
                        }
                    }

                    override fun onError(call: Call?, response: Response?, e: Exception?) {
                        runOnUiThread {
                            DialogUtils.disMissLoadingDialog()
                            ToastUtils.showToast("错误:" + e?.message)
                        }
                    }

                })
    }

    /**
     * 初始化tab
     */
    public fun initTab() {
        tab.visibility = View.VISIBLE
        fragmentList = ArrayList()
        // Each major gets a blank tab and a fragment holding that major's data, so three majors
        // give three tabs and three fragments.
        majorList!!.forEach { maj ->
            tab.addTab(tab.newTab())
            val fragment = MajorInfoFragment()
            fragment.majorClassData = maj
            fragmentList?.add(fragment)
        }
    }


    fun initViewPage() {
        if (fragmentList != null && fragmentList!!.size > 0) {
            // The adapter is attached 800 ms later, and only if the view still exists. Setting the
            // offscreen limit to the page count keeps every fragment alive once it has been
            // created.
            Handler().postDelayed({
                if (viewPager != null) {
                    viewPager.adapter = TabAdapter(supportFragmentManager, fragmentList!!)
                    viewPager.offscreenPageLimit = fragmentList!!.size
                }
            }, 800)
            tab.setupWithViewPager(viewPager)
        }
    }


    inner class TabAdapter : FragmentPagerAdapter {

        var fm: FragmentManager? = null
        var fragments: ArrayList<MajorInfoFragment>

        constructor(fm: FragmentManager?, fragments: ArrayList<MajorInfoFragment>) : super(fm) {
            this.fm = fm
            this.fragments = fragments
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Titles come from majorList at the same position as the fragment, so position 2 shows
            // the third major's name.
            return majorList?.get(position)?.majorName
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }
}
