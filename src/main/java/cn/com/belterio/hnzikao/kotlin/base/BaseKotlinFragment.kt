/*
 * Base fragment whose subclasses supply a layout id through initContentView and optional setup
 * through initData. onCreateView inflates that layout, and onViewCreated then calls initData, so
 * setup code can already query the view. setTitleAndBackspace searches the fragment's own view for
 * the toolbar, so it works only from initData or later.
 */
package cn.com.belterio.hnzikao.kotlin.base

import android.os.Bundle
import android.support.annotation.DrawableRes
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.telnevan.gaojijiao.listener.OnBackListener
import com.telnevan.R

import me.yokeyword.fragmentation.SupportFragment

abstract class BaseKotlinFragment : SupportFragment() {

    protected var toolbar: Toolbar? = null

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With a null root, the layout_* attributes on the layout's top element are ignored when
        // it is inflated.
        return inflater.inflate(initContentView(), null)
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    //设置布局
    protected abstract fun initContentView(): Int

    //业务初始化
    protected open fun initData() {

    }

    //设置标题和返回键的点击事件  1.标题字样  2.返回键图标（0为不显示） 3.点击事件
    protected fun setTitleAndBackspace(title: String,
                                       @DrawableRes iconId: Int = 0,
                                       listener: OnBackListener? = null) {
        toolbar = view?.findViewById(R.id.toolbar)
        if (toolbar != null) {
            val toolbarTitle = toolbar?.findViewById<TextView>(R.id.toolbar_title)
            when (toolbarTitle == null) {
                true -> toolbar?.title = title
                else -> toolbarTitle.text = title
            }

            // With the default iconId of 0, the title is still set, but no navigation icon or
            // click handler is installed.
            if (iconId != 0) {
                //ToolBar左侧距离优化
                toolbar?.setContentInsetStartWithNavigation(0)
                //ToolBar导航图标样式设置
                toolbar?.setNavigationIcon(iconId)
                //点击返回键点击事件
                toolbar?.setNavigationOnClickListener {
                    // With no listener, a click finishes the host activity, or does nothing if the
                    // fragment is detached.
                    listener?.onBackListener() ?: activity?.finish()
                }
            }
        }
    }

}
