/*
 * Loads the "url" extra in an AgentWeb view that fills the layout container, and shows the "title"
 * extra through setTitleAndBackspace. The activity's onPause, onResume and onDestroy are forwarded
 * to the web view's lifecycle.
 */
package com.telnevan.kotlin.sign

import android.os.Bundle
import android.widget.LinearLayout

import cn.com.belterio.hnzikao.kotlin.base.BaseKotlinActivity

import com.telnevan.R
import com.just.agentweb.AgentWeb

class VerticalSignActivity : BaseKotlinActivity() {

    private var mAgentWeb: AgentWeb? = null
    private var url: String? = null
    private var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_vertical)
        initView()
    }

    fun initView(){
        url = intent.getStringExtra("url")
        title = intent.getStringExtra("title")
        // A missing title becomes empty, so the non-null assertion below cannot throw.
        if (title == null) {
            title = ""
        }
        setTitleAndBackspace(title!!)
        mAgentWeb = AgentWeb.with(this).setAgentWebParent(findViewById<LinearLayout>(R.id.layout), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator().createAgentWeb().ready().go(url)
        val userAgent = mAgentWeb?.agentWebSettings?.webSettings?.userAgentString
        // The existing user agent is kept, and the marker is appended after a space.
        val ua = userAgent + " hxdd_zkks"
        mAgentWeb?.agentWebSettings?.webSettings?.userAgentString = ua
    }

    override fun onPause() {
        // Each lifecycle callback relies on initView having set mAgentWeb during onCreate.
        mAgentWeb!!.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb!!.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        mAgentWeb!!.webLifeCycle.onDestroy()
        super.onDestroy()
    }
}
