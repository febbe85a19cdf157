/*
 * Shows one major's course table in an embedded web view. initData creates an AgentWeb view that
 * fills layout_webView and loads the HTML produced by getAssetsHtml. getAssetsHtml reads an asset
 * template and replaces its @data marker with table rows that getTabString builds from
 * majorClassData. majorClassData must be set before initData runs; otherwise the marker becomes an
 * empty string.
 */
package com.telnevan.kotlin.info

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.LinearLayout
import cn.com.belterio.hnzikao.kotlin.base.BaseKotlinFragment
import com.telnevan.R
import com.telnevan.kotlin.info.model.MajorClassData
import com.just.agentweb.AgentWeb
import kotlinx.android.synthetic.main.fragment_major_info.*
import java.io.IOException
import java.io.InputStream

class MajorInfoFragment : BaseKotlinFragment() {

    var majorClassData: MajorClassData? = null

    override fun initContentView(): Int {
        return R.layout.fragment_major_info
    }

    override fun initData() {
        val agentWeb = AgentWeb.with(this)
                .setAgentWebParent(layout_webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .get()
        agentWeb?.urlLoader?.loadDataWithBaseURL(null,getAssetsHtml(),"text/html", "utf-8",null)
    }

    fun getAssetsHtml(): String{
        try {
            val inputStream: InputStream? = if(context != null && context?.assets != null){
                context?.assets?.open("jwCourseView.html")
            }else{
                null
            }
            // available() is taken as the full file size, so the whole asset is read into one
            // buffer with a single read call.
            val length = inputStream!!.available()//知道文件流的大小
            val buffer = ByteArray(length)
            //将文件中的数据写到缓冲区中
            inputStream.read(buffer)
            inputStream.close()
            //将缓冲区中的数据输出到字符串
            val result = String(buffer)
            return result.replace("@data",getTabString())
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Reached only after an IOException, which gives the web view an empty page.
        return ""
    }

    fun getTabString(): String{
        var html = ""
        if(majorClassData?.courseInfo != null && majorClassData!!.courseInfo!!.isNotEmpty()){
            val list = majorClassData!!.courseInfo
            // Adds one row per course with five cells in a fixed order: course name, course type
            // name, type name, points and checkLookName.
            list?.forEach { info ->
                html += "<tr><td>${escape(info.courseName)}</td><td>${escape(info.courseTypeName)}</td><td>${escape(info.typeName)}</td><td>${escape(info.coursePoint)}</td><td>${escape(info.checkLookName)}</td></tr>"
            }
        }
        return html
    }

    // Server values are placed into HTML, so markup characters are encoded
    private fun escape(value: Any?): String {
        // A null value becomes the text null before encoding.
        return TextUtils.htmlEncode(value.toString())
    }
}
