/*
 * Shows a full-screen AgentWeb page at the URL passed as the "url" extra, after
 * Urls.getBaseUrlPathNoAll rewrites it. The web view and its parent are made transparent. The page
 * gets a JavaScript object named "android" whose closeWindow ends the activity with RESULT_OK,
 * since back presses are swallowed. onPause, onResume and onDestroy forward to AgentWeb's
 * webLifeCycle. They assume onCreate has set mAgentWeb.
 */
package com.telnevan.kotlin.home

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.LinearLayout

import com.telnevan.R
import com.telnevan.gaojijiao.utils.Urls
import com.just.agentweb.AgentWeb

class FocusActivity : Activity() {
    var url: String? = ""
    var mAgentWeb: AgentWeb? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_focus)

        // getStringExtra returns null if the extra is missing, and that null is still passed to
        // Urls.
        url = intent.getStringExtra("url")
        url = Urls.getBaseUrlPathNoAll(url)

        // go(url) starts loading the rewritten URL inside R.id.linearLayout, filling it in both
        // directions.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(findViewById(R.id.linearLayout), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url)

        setTransparentBackground(mAgentWeb!!.webCreator.webView)
        setTransparentBackground(mAgentWeb!!.webCreator.webParentLayout)

        // If no holder exists, the object is not registered, and the page cannot close the
        // activity itself.
        if (mAgentWeb?.jsInterfaceHolder != null) {
            mAgentWeb!!.jsInterfaceHolder.addJavaObject("android", AndroidInterface(mAgentWeb!!, this@FocusActivity))
        }


    }

    // Back is disabled; the page closes itself through closeWindow()
    override fun onBackPressed() {

    }

    override fun onPause() {
        // The web content is paused before the activity's own onPause runs.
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

    private fun setTransparentBackground(view: View) {
        view.setBackgroundColor(Color.TRANSPARENT)

    }

    /**
     * It is an inner class so that closeWindow can call setResult and finish on this activity.
     */
    inner class AndroidInterface {
        @JavascriptInterface
        fun closeWindow() {
            // A caller that started this activity for a result receives RESULT_OK.
            setResult(Activity.RESULT_OK)
            finish()
        }

        constructor(agentWeb: AgentWeb, context: Context)
    }
}
