/*
 * Shows a two-page pager of MyChoiceClassDetailFragment instances, built with "0" and "1", under a
 * TabLayout whose titles come from TabAdapter. initData sets the title, adds two tabs, builds the
 * page list and schedules the pager adapter to be attached 800 ms later. It then links the tabs to
 * the pager and subscribes to MainPageTabChangeEvent. The first page's fragment is kept in a field
 * so that setLocation can pass an end location to it.
 */
package com.telnevan.kotlin.home

import android.os.Handler
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager

import cn.com.belterio.hnzikao.kotlin.base.BaseKotlinFragment

import com.telnevan.R
import com.telnevan.gaojijiao.event.MainPageTabChangeEvent
import com.telnevan.gaojijiao.utils.RxBus

import me.yokeyword.fragmentation.SupportFragment

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class MyChoiceClassFragment : BaseKotlinFragment() {
    /**
     * Default header text, applied in initData; changeTitle can replace the displayed title later
     * without changing this field.
     */
    var title: String = "我的选课"
    var endLocation: IntArray? = null
    /**
     * Holds the first page only, and stays null until initData runs.
     */
    var myChoiceClassDetailFragment: MyChoiceClassDetailFragment? = null
    override fun initContentView(): Int {
        return R.layout.fragment_my_choice_class
    }

    override fun initData() {
        setTitleAndBackspace(title)
        // Adds two tabs, one for each page added below.
        view!!.findViewById<TabLayout>(R.id.tab).addTab(view!!.findViewById<TabLayout>(R.id.tab).newTab())
        view!!.findViewById<TabLayout>(R.id.tab).addTab(view!!.findViewById<TabLayout>(R.id.tab).newTab())

        var list = ArrayList<SupportFragment>()
        // Kept both in the list and in the field so that the pager and setLocation use the same
        // instance.
        myChoiceClassDetailFragment = MyChoiceClassDetailFragment("0")
        list.add(myChoiceClassDetailFragment!!)
        list.add(MyChoiceClassDetailFragment("1"))

        // The pager adapter is attached after a short delay, unless the view is gone by then
        Handler().postDelayed(object : Runnable {
            override fun run() {
                // The view can be destroyed during the 800 ms delay, so the pager is only
                // configured if it still exists.
                if (view?.findViewById<ViewPager>(R.id.viewPager) != null) {
                    view!!.findViewById<ViewPager>(R.id.viewPager).adapter = TabAdapter(childFragmentManager, list)
                    // A limit equal to the page count (2) keeps both pages alive while the other
                    // one is shown.
                    view!!.findViewById<ViewPager>(R.id.viewPager).setOffscreenPageLimit(list.size)
                }
            }
        }, 800)
        // Runs right away, before the delayed adapter is attached.
        view!!.findViewById<TabLayout>(R.id.tab)
            .setupWithViewPager(view!!.findViewById<ViewPager>(R.id.viewPager))
        initEvent()
    }

    fun changeTitle(title: String) {
        setTitleAndBackspace(title)
    }

    /**
     * Does nothing if initData has not yet created the first detail fragment.
     */
    fun setLocation(e: IntArray) {
        myChoiceClassDetailFragment?.endLocation = e
    }

    fun initEvent() {
        var rxSubscription = RxBus.getDefault().toObservable(MainPageTabChangeEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Action1<MainPageTabChangeEvent> {
                override fun call(t: MainPageTabChangeEvent?) {
                    // Each MainPageTabChangeEvent animates the pager back to page 0; this expects
                    // the fragment's view to exist when the event arrives.
                    if (view!!.findViewById<ViewPager>(R.id.viewPager) != null) {
                        view!!.findViewById<ViewPager>(R.id.viewPager).setCurrentItem(0, true)
                    }
                }
            })
        // Registers the subscription with RxBus under this fragment.
        RxBus.getDefault().addSubscription(this, rxSubscription)
    }

    /**
     * Serves pages from the given list by position, so the page count is the list size.
     */
    class TabAdapter(var fm: FragmentManager?, var fragments: ArrayList<SupportFragment>) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments.get(position)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Position 0 gets "选课列表" and every other position gets "已缴费".
            return if (position == 0) "选课列表" else "已缴费"
        }
    }

}
