/*
 * Hosts the main bottom-navigation screen, where each menu item shows one fragment from a shared
 * list and hides the one shown before. A start-up config request decides whether two extra order
 * tabs (choice and cart) are inserted. The same config also supplies a queue of pages to open one
 * after another, followed by a one-time notice. Two RxBus subscriptions let other screens switch
 * the selected tab or update the cart badge. Both subscriptions are dropped in onDestroy.
 */
package cn.com.belterio.hnzikao.kotlin.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.design.internal.BottomNavigationItemView
import android.support.design.widget.BottomNavigationView
import android.text.TextUtils
import android.view.animation.BounceInterpolator
import android.view.animation.TranslateAnimation
import cn.com.belterio.hnzikao.kotlin.base.BaseKotlinActivity
import com.alibaba.fastjson.TypeReference
import com.aliyun.apsaravideo.sophon.mqtt.LiveDataBus
import com.telnevan.R
import com.telnevan.exam_gk.other.EduSharedPreferences
import com.telnevan.gaojijiao.base.BaseApplication
import com.telnevan.gaojijiao.base.BaseResponse
import com.telnevan.gaojijiao.event.CarNumberEvent
import com.telnevan.gaojijiao.event.MainPageTabChangeEvent
import com.telnevan.gaojijiao.okhttp.JsonCallback
import com.telnevan.gaojijiao.presenter.UpdateAppPresenter
import com.telnevan.gaojijiao.utils.DialogUtils
import com.telnevan.gaojijiao.utils.RxBus
import com.telnevan.gaojijiao.utils.ToastUtils
import com.telnevan.gaojijiao.utils.Urls
import com.telnevan.kotlin.home.FocusActivity
import com.telnevan.kotlin.home.MyChoiceClassFragment
import com.telnevan.kotlin.home.NoticeDialogFragment
import com.telnevan.kotlin.home.ShoppingCartFragment
import com.telnevan.kotlin.home.model.TabConfig
import com.telnevan.kotlin.util.BottomNavigationViewHelper
import com.lzy.okgo.OkGo
import kotlinx.android.synthetic.main.activity_kotlin_main.*
import me.yokeyword.fragmentation.SupportFragment
import okhttp3.Call
import okhttp3.Response
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class ZikaoMainActivity : BaseKotlinActivity() {
    private var badge: Badge? = null
    private var homeFragment: HomeFragment? = null
    private var shoppingCartFragment: ShoppingCartFragment? = null
    private var myChoiceClassFragment: MyChoiceClassFragment? = null
    private var infoFragment: InfoFragment? = null
    /**
     * Index order matches tab positions: home is always at 0 and info is always last, with the
     * order fragments inserted between them by showOrderTabs.
     */
    var fragments: ArrayList<SupportFragment>? = ArrayList()
    var cartItemView: BottomNavigationItemView? = null
    /**
     * Set only after a successful config response; showH5Dialog consumes its AlterURL list from
     * the front.
     */
    var myTabConfig: TabConfig? = null

    /**
     * getTabConfig runs last because it only starts an async request; the tabs and listener must
     * already exist when its callback applies the config.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kotlin_main)
        initTab()
        val navigation = findViewById<BottomNavigationView>(R.id.nav_view)
        navigation.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener)

        BottomNavigationViewHelper.disableShiftMode(nav_view)
        UpdateAppPresenter(this).start(false)
        initEvent()
        getTabConfig()
        LiveDataBus.get().with("login").value = "666"
        detectEmulator(true, "我的考试")
    }

    override fun onRestart() {
        super.onRestart()
        LiveDataBus.get().with("KEY_STOP_SERVICE").value = "888"
    }

    fun initTab() {
        homeFragment = HomeFragment()
        fragments?.add(homeFragment!!)

        infoFragment = InfoFragment()
        fragments?.add(infoFragment!!)

        // Adds both fragments to fl_container and shows index 0 (home), so lastIndex starting at 0
        // matches what is visible.
        loadMultipleRootFragment(R.id.fl_container, 0, homeFragment, infoFragment)
    }

    /**
     * Applies the fetched config: shows the order tabs if asked, retitles the
     * choice-class page and starts the page queue in showH5Dialog.
     */
    fun applyTabConfig(tabConfig: TabConfig) {
        if (tabConfig.IsShowOrderModule) showOrderTabs()
        myChoiceClassFragment?.changeTitle(tabConfig.OrderModuleName)
        showH5Dialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 66 is the one showH5Dialog uses. Only an OK result opens the next queued
        // page, so leaving a page any other way stops the remaining pages and the notice.
        if (resultCode == Activity.RESULT_OK && requestCode == 66) {
            showH5Dialog()
        }
    }

    // Opens the queued pages one at a time, then shows the notice once none are left.
    fun showH5Dialog() {
        if (myTabConfig != null) {
            if (myTabConfig?.AlterURL != null) {
                // Opening the head and then removing it lets each call advance the queue. For
                // example, [a, b] opens a and leaves [b]; the next OK result opens b and leaves
                // []; the call after that reaches the notice check.
                if (myTabConfig?.AlterURL?.size!! > 0) {
                    val intent = Intent(this, FocusActivity::class.java)
                    intent.putExtra("url", myTabConfig?.AlterURL!!.get(0))
                    startActivityForResult(intent, 66)
                    myTabConfig?.AlterURL!!.removeAt(0)

                    return
                }
            }
        }
        val notice = EduSharedPreferences.getValue("KEY_NOTICE")
        // The notice is shown only while nothing is stored under KEY_NOTICE and the config has a
        // non-empty ShowMessage.
        if (TextUtils.isEmpty(notice)) {
            if (!TextUtils.isEmpty(myTabConfig?.ShowMessage)) {
                NoticeDialogFragment(myTabConfig?.ShowMessage!!).show(fragmentManager, "333")
            }
        }
    }

    /**
     * Maps menu items to fragment indices; the choice and cart indices only point at the right
     * fragments after showOrderTabs has inserted them.
     */
    private val onNavigationItemSelectedListener: BottomNavigationView.OnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.navigation_home -> {
                changeTab(0)
            }
            R.id.navigation_dashboard -> {
                // The dashboard always targets the last fragment (info): index 1 without the order
                // tabs and 3 with them.
                changeTab(fragments?.size!! - 1)
            }
            R.id.navigation_choice -> changeTab(1)
            R.id.navigation_cart -> changeTab(2)

            else -> {
            }
        }
        // Returning true lets the navigation view mark the tapped item as selected.
        return@OnNavigationItemSelectedListener true
    }

    /**
     * Index in fragments of the fragment currently shown; showOrderTabs shifts it when inserting.
     */
    private var lastIndex: Int = 0

    fun changeTab(position: Int) {
        // Out-of-range positions are ignored, so nothing is shown or hidden and lastIndex stays
        // the same.
        if (position >= 0 && position < fragments!!.size) {
            // Shows the new fragment and hides the previous one; when both are the same index, the
            // same fragment is passed twice.
            showHideFragment(fragments?.get(position), fragments?.get(lastIndex))
            lastIndex = position
        }
    }

    private fun initEvent() {
        val tabChangeSubscription = RxBus.getDefault().toObservable(MainPageTabChangeEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Action1<MainPageTabChangeEvent> {
                    override fun call(t: MainPageTabChangeEvent) {
                        Handler().postDelayed({

                            // Clamps the index to the last menu item, so with 4 items a pageIndex
                            // of 9 becomes 3. Setting selectedItemId goes through the item
                            // listener and therefore changeTab.
                            if (t.pageIndex >= nav_view.menu.size()) {
                                t.pageIndex = nav_view.menu.size() - 1
                            }

                            nav_view.selectedItemId = nav_view.menu.getItem(t.pageIndex).itemId
                        }, 300)


                    }
                })

        // Registered under this activity so the unSubscribe call in onDestroy can release it.
        RxBus.getDefault().addSubscription(this, tabChangeSubscription)

        val cartNumberSubscription = RxBus.getDefault().toObservable(CarNumberEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Action1<CarNumberEvent?> {
                    override fun call(t: CarNumberEvent?) {

                        if (t != null) {
                            // A zero count with an existing badge resets and hides the badge, then
                            // returns without animating. Without a badge, the event falls through
                            // to cartAnim, which does nothing while cartItemView is null.
                            if (t.num == 0) {
                                if (badge != null) {
                                    badge?.setBadgeText("0")
                                    badge!!.hide(false)
                                    return
                                }
                            }
                        }


                        // The badge update and bounce start 700 ms after the event arrives.
                        Handler().postDelayed({
                            cartAnim(t!!)
                        }, 700)


                    }
                })

        RxBus.getDefault().addSubscription(this, cartNumberSubscription)

    }

    fun cartAnim(t: CarNumberEvent) {
        if (cartItemView != null) {
            // The cart icon starts 20 px lower and bounces back into place over 700 ms.
            val anim = TranslateAnimation(0f, 0f, 20f, 0f)
            anim.setInterpolator(BounceInterpolator())
            anim.setDuration(700)
            cartItemView?.startAnimation(anim)
            // Counts above 99 display "..." (120 shows "..."), while 42 shows "42".
            if (t.num > 99) {
                badge?.setBadgeText("...")
            } else {
                badge?.setBadgeText(t.num.toString())
            }
            badge!!.setShowShadow(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every subscription registered under this activity, which means both bus
        // subscriptions.
        RxBus.getDefault().unSubscribe(this)
    }

    /** 选课 and 购物车 tabs (menu items 1 and 2) between 我的考试 and 我的; the cart item carries the badge. */
    private fun showOrderTabs() {
        // Returns early if the tabs are already added, so a repeated config cannot insert the
        // fragments twice.
        if (myChoiceClassFragment != null) return
        myChoiceClassFragment = MyChoiceClassFragment()
        shoppingCartFragment = ShoppingCartFragment()
        // Inserting at 1 keeps info last: [home, info] becomes [home, choice, cart, info].
        fragments?.addAll(1, listOf(myChoiceClassFragment!!, shoppingCartFragment!!))
        // If info was showing at index 1, it moves to 3, so lastIndex must follow it or the next
        // changeTab would hide the wrong fragment.
        if (lastIndex > 0) lastIndex += 2
        // Committed immediately so both fragments exist, hidden, before any tab selection can show
        // them.
        supportFragmentManager.beginTransaction().add(R.id.fl_container, myChoiceClassFragment!!).hide(myChoiceClassFragment!!)
                .add(R.id.fl_container, shoppingCartFragment!!).hide(shoppingCartFragment!!).commitNowAllowingStateLoss()
        nav_view.menu.findItem(R.id.navigation_choice).isVisible = true
        nav_view.menu.findItem(R.id.navigation_cart).isVisible = true
        cartItemView = nav_view.findViewById(R.id.navigation_cart)
        // The badge is bound to the cart item and starts hidden until a CarNumberEvent sets its
        // count.
        badge = QBadgeView(this).bindTarget(cartItemView)
        badge?.hide(false)
        // Posted so the cart item has been laid out before its window position is read and passed
        // to the choice fragment.
        nav_view.post { myChoiceClassFragment?.setLocation(IntArray(2).also { cartItemView?.getLocationInWindow(it) }) }
    }

    fun getTabConfig() {
        DialogUtils.showLoadingDialog(this)
        // The anonymous subclass keeps the generic type BaseResponse<TabConfig> available to
        // fastjson at runtime.
        val type = object : TypeReference<BaseResponse<TabConfig>>() {}
        OkGo.get(Urls.getBaseUrlPath(Urls.URL_APP_START_INFO)).execute(object : JsonCallback<BaseResponse<TabConfig>>(type) {
            override fun onSuccess(t: BaseResponse<TabConfig>?, call: Call?, response: Response?) {
                runOnUiThread {
                    DialogUtils.disMissLoadingDialog()
                    // A response without success leaves myTabConfig unchanged and shows the server
                    // message instead.
                    if (t?.success!!) {
                        // Stored before applyTabConfig so showH5Dialog reads the new AlterURL queue and
                        // showMessage.
                        myTabConfig = t?.data
                        BaseApplication.getInstance().saveConfig(t.data)
                        applyTabConfig(t.data)
                    } else {
                        ToastUtils.showToast(t?.message)
                    }
                }
            }

            override fun onError(call: Call?, response: Response?, e: Exception?) {
                runOnUiThread {
                    DialogUtils.disMissLoadingDialog()
                    // A failed request also clears the loading dialog and shows the exception
                    // message, leaving the order tabs hidden.
                    ToastUtils.showToast("服务器错误:${e?.message}")
                }
            }
        })
    }

}
