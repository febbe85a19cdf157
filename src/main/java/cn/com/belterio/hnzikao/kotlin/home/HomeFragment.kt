/*
 * Shows the user's exam list and sends each exam through optional face verification to either the
 * exam page or its record. initData sets up the toolbar, the throttled swipe-refresh and the
 * LiveData observers, then asks the view model for the user info and the list, and fetches the
 * login notice. The exam path runs faceToExam, then an optional FaceFragment, then getExamUrl,
 * getRealExamUrl and finally ExamPaperActivity. The record path runs faceToExamRecord, then an
 * optional FaceFragment, then toExamRecord. Both paths first demand the overlay permission on
 * Android M and above, and they set needRefresh so that onResume reloads the list once.
 */
package cn.com.belterio.hnzikao.kotlin.home

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.com.belterio.hnzikao.kotlin.base.BaseViewModelFragment
import cn.com.belterio.hnzikao.kotlin.home.viewModel.HomeViewModel

import com.telnevan.BR
import com.telnevan.R
import com.telnevan.databinding.FragmentHomeBinding
import com.telnevan.exam_gk.ExamPaperActivity
import com.telnevan.exam_gk.ExamRecordActivity
import com.telnevan.exam_gk.other.EduSharedPreferences
import com.telnevan.gaojijiao.adapter.recycle.BaseViewHolder
import com.telnevan.gaojijiao.adapter.recycle.CommonAdapter
import com.telnevan.gaojijiao.base.BaseApplication
import com.telnevan.gaojijiao.base.BaseResponse
import com.telnevan.gaojijiao.okhttp.JsonCallback
import com.telnevan.gaojijiao.utils.DialogUtils
import com.telnevan.gaojijiao.utils.NetUtils
import com.telnevan.gaojijiao.utils.PopupWindowList
import com.telnevan.gaojijiao.utils.ToastUtils
import com.telnevan.gaojijiao.utils.Urls
import com.telnevan.gaojijiao.utils.UserAgreementUtils
import com.telnevan.kotlin.exam.SubjectsExamListActivity
import com.telnevan.kotlin.face.FaceConfigBean
import com.telnevan.kotlin.face.FaceFragment
import com.telnevan.kotlin.home.LoginShowFragment
import com.telnevan.kotlin.home.model.Major
import com.telnevan.kotlin.home.model.NewClass
import com.telnevan.kotlin.home.model.UserInfo
import com.telnevan.kotlin.log.WebLogUtils
import com.telnevan.kotlin.selectmode.SelectModeActivity
import com.telnevan.kotlin.util.FlavorUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.StringConvert
import com.lzy.okrx.RxAdapter
import com.rey.material.app.Dialog
import com.alibaba.fastjson.TypeReference

import org.json.JSONException
import org.json.JSONObject

import q.rorbin.badgeview.Badge

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

import okhttp3.Call
import okhttp3.Response

import com.aliyun.apsaravideo.sophon.mqtt.MqttConfig

/**
 * As the PopupWindowList callback, choosing a Major only writes its name into the toolbar title.
 */
class HomeFragment : BaseViewModelFragment<FragmentHomeBinding, HomeViewModel>(),
    PopupWindowList.PopupWindowListCallBack<Major> {

    private lateinit var badge: Badge

    /**
     * Stays null until the login-notice response names at least one page; kept so onDestroy can
     * dismiss it.
     */
    private var dialogFragment: LoginShowFragment? = null

    /**
     * Set on the exam and record paths; onResume reloads the list once and then clears it.
     */
    var needRefresh = false
    /**
     * Set to true when either exam request starts, and set back to false by both the success
     * handler and the error handler.
     */
    var requestRunning = false
    /**
     * Starts at creation time, so a pull-to-refresh right after the screen opens is also
     * throttled.
     */
    var lastRefreshTime: Long = System.currentTimeMillis()
    /**
     * Minimum gap between manual refreshes, in seconds.
     */
    private val refreshTime = 5

    // Adapter
    private lateinit var adapter: ClassAdapter

    override fun initContentView(): Int {
        return R.layout.fragment_home
    }

    override fun initVariableId(): Int {
        return BR.homeViewModel
    }

    override fun onDestroy() {
        // Not when the activity is destroyed: its fragments, the notice too, are gone by then.
        if (dialogFragment?.isAdded == true) dialogFragment?.dismiss()
        super.onDestroy()
    }

    override fun initData() {
        view?.findViewById<TextView>(R.id.toolbar_title)?.text = "我的考试"
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.setColorSchemeResources(R.color.colorPrimary)
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.setOnRefreshListener {
            // Integer division floors the gap. At 5.9 s elapsed it gives 5, which is not greater
            // than 5, so the refresh is refused; at 6.0 s it gives 6 and the refresh is accepted.
            // In practice six whole seconds must pass.
            if ((System.currentTimeMillis() - lastRefreshTime) / 1000 > refreshTime) {
                // The spinner is stopped at once; the reload runs without it.
                view?.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
                loadClass()
                lastRefreshTime = System.currentTimeMillis()
            } else {
                ToastUtils.showToast("刷新太频繁，请稍后再试！")
                view?.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
            }
        }

        view?.findViewById<TextView>(R.id.toolbar_title)?.setOnClickListener {

        }

        // The fragment is the lifecycle owner, so updates stop once it is destroyed. A null list
        // is ignored and leaves the adapter unchanged.
        viewModel.courseList.observe(this, Observer {
            it?.let { courses ->
                adapter.setData(courses)
            }
        })
        viewModel.mqttConfig.observe(this, Observer<MqttConfig> {
        })
        viewModel.userInfo.observe(this, Observer<UserInfo> {
        })
        initButton()

        // context!! throws if the fragment is not attached at this point.
        adapter = ClassAdapter(context!!)
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter

        UserAgreementUtils.showDialog(activity)
        // 获取个人信息
        viewModel.getInfo()
        // loadClass repeats this same call after clearing the adapter.
        viewModel.onLoadData()
        showLoginShow()
    }

    /** The login notice (LoginShow): its pages, then a photo matched with the ID photo; shown when the server names pages. */
    private fun showLoginShow() {
        val type = object : TypeReference<BaseResponse<com.alibaba.fastjson.JSONObject>>() {}
        OkGo.get(Urls.getBaseUrlPath(Urls.URL_LOGINSHOW)).execute(object : JsonCallback<BaseResponse<com.alibaba.fastjson.JSONObject>>(type) {
            override fun onSuccess(t: BaseResponse<com.alibaba.fastjson.JSONObject>?, call: Call?, response: Response?) {
                // Null if the response, its data or the AlterURL array is missing; the check below
                // treats that the same as an empty list.
                val pages = t?.data?.getJSONArray("AlterURL")?.toJavaList(String::class.java)
                // A null activity means the fragment is detached, so there is nowhere to show the
                // notice.
                if (pages.isNullOrEmpty() || activity == null) return
                dialogFragment = LoginShowFragment()
                dialogFragment!!.urls = pages
                dialogFragment!!.alter5Message = t.data.getJSONArray("Alter5Message")?.toJavaList(String::class.java)
                // Read when the response arrives; this stays null if getInfo has not yet filled
                // userInfo.
                dialogFragment!!.imageURL = viewModel.userInfo.value?.photo
                // Shown on the activity's fragment manager rather than a child one, so it is not
                // removed together with this fragment.
                dialogFragment!!.show(activity!!.fragmentManager, "loginShow")
            }
        })
    }

    private fun initButton() {
        // The KS flavor hides both toolbar buttons; other flavors wire them up.
        if (FlavorUtils.isKS()) {
            view?.findViewById<ImageView>(R.id.iv_test)?.visibility = View.GONE
            view?.findViewById<ImageView>(R.id.iv_change)?.visibility = View.GONE
        } else {
            view?.findViewById<ImageView>(R.id.iv_test)?.setOnClickListener {
                toFaceTest()
            }
            view?.findViewById<ImageView>(R.id.iv_change)?.setOnClickListener {
                WebLogUtils.instance.uploadAction("点击了切换监控按钮")
                // The account data is cleared first. The new task flags then drop the whole back
                // stack, so the user cannot return to this signed-out screen.
                BaseApplication.getInstance().clearAccountInfo()
                val intent = Intent(activity, SelectModeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                activity?.finish()
            }
        }
    }

    /**
     * Does nothing until userInfo has a value. Otherwise it opens a FaceFragment in test mode
     * (isTest "1") using the user's face message and photo, and its success callback is left
     * empty.
     */
    fun toFaceTest() {
        viewModel.userInfo.value?.let {
            val faceBean = FaceConfigBean()
            faceBean.AlterMatchMessage = viewModel.userInfo.value?.faceMessage
            faceBean.FaceType = "2"
            faceBean.UploadType = 2
            faceBean.face_db = 1
            faceBean.imageURL = viewModel.userInfo.value?.photo
            faceBean.imageStatus = 1
            faceBean.face_cs = 100
            faceBean.FaceMatchFailureTimes = 100
            faceBean.FaceMatchFailureHour = 100
            faceBean.isTest = "1"
            faceBean.around = "0"
            faceBean.type = "0"
            FaceFragment.get(faceBean, object : FaceFragment.FaceFragmentCallBack {
                override fun success() {

                }
            }, true).show(fragmentManager)

        }
    }

    override fun setItemContent(textView: TextView, t: Major) {
        textView.text = t.name
    }

    override fun onItemClick(position: Int, t: Major) {
        view?.findViewById<TextView>(R.id.toolbar_title)?.text = t.name
    }

    override fun onDismissCallback() {

    }

    /**
     * Reloads only when a launched exam or record screen flagged it; the flag is cleared so the
     * reload happens once.
     */
    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            loadClass()
            needRefresh = false
        }
    }

    /**
     * Clearing first removes stale rows while the new list loads.
     */
    private fun loadClass() {
        adapter.clear()
        viewModel.onLoadData()
    }

    /**
     * Binds each NewClass row to its title, time and status icon; tapping a row opens the subject
     * list.
     */
    inner class ClassAdapter(context: Context) : CommonAdapter<NewClass>(context, R.layout.layout_item_home) {
        override fun convert(holder: BaseViewHolder?, item: NewClass?, position: Int) {
            item?.let {
                holder!!.setText(R.id.tv_title, it.examName)
                    .setText(R.id.tv_content, it.time)
                val tvTitle : TextView = holder.getView(R.id.tv_title)
                // An empty or null message removes the end drawable. Otherwise the checks run in
                // order against 未开始, 考试中 and 已结束, so a message containing more than one of these
                // gets the icon of the first match.
                if (TextUtils.isEmpty(item.message)) {
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null , null)
                } else if (item.message!!.contains("未开始")) {
                    val drawableEnd = resources.getDrawable(R.mipmap.ic_state_wks)
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableEnd , null)
                } else if (item.message!!.contains("考试中")) {
                    val drawableEnd = resources.getDrawable(R.mipmap.ic_state_ksz)
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableEnd , null)
                } else if (item.message!!.contains("已结束")) {
                    val drawableEnd = resources.getDrawable(R.mipmap.ic_state_yjs)
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableEnd , null)
                }

                // The exam code is passed through preferences under KEY_EXAM_CODE, not through the
                // intent.
                holder.setOnClickListener(R.id.layout, View.OnClickListener {
                    EduSharedPreferences.saveValue("KEY_EXAM_CODE", item.code)
                    startActivity(Intent(this@HomeFragment.context, SubjectsExamListActivity::class.java))
                })
            }
        }
    }

    /**
     * Starts an exam: it checks the overlay permission, stores the exam name, runs face
     * verification if the config asks for it, and then fetches the exam URL.
     */
    fun faceToExam(item: NewClass) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Settings.canDrawOverlays only exists from API 23, so the check is skipped below M.
            if (!Settings.canDrawOverlays(context)) {
                showPermissionDialog()
                return
            }
        }

        EduSharedPreferences.saveValue("KEY_EXAM_NAME", item.examName)

        // Set before verification, so returning here reloads the list even if verification was
        // abandoned.
        needRefresh = true
        // A null faceConfig skips straight to getExamUrl. Otherwise isShowDialog decides whether
        // verification comes first.
        if (item.faceConfig != null && item.faceConfig?.isShowDialog()!!) {
            item.faceConfig?.let {
                // These values are written into the config object itself. The same object is later
                // passed to getExamUrl and placed in the exam intent, so it carries them there.
                it.examCode = item.code
                it.domain = "0"
                it.type = "0"
                it.around = "0"
                it.isTest = "0"
                EduSharedPreferences.saveValue("KEY_EXAM_CODE", item.code)
                // SnapshotTimes is saved only when it is present; when it is null, the earlier
                // stored value is left as it is.
                item.faceConfig?.SnapshotTimes?.let {
                    EduSharedPreferences.saveValue("KEY_SNAPSHOT_TIMES", it)
                }
                item.faceConfig!!.examName = item.examName.toString()
                // In this branch, getExamUrl runs only from this success callback.
                FaceFragment.get(it, object : FaceFragment.FaceFragmentCallBack {
                    override fun success() {
                        getExamUrl(item.code, item.examName, item.faceConfig)
                    }
                }, true)
                    .show(fragmentManager)
            }
        } else {
            // No verification is needed, so the request starts at once with whatever config the
            // item has.
            getExamUrl(item.code,item.examName,item.faceConfig)
        }
    }

    /**
     * Mirrors faceToExam but uses faceConfigRecord and ends in toExamRecord. toExamRecord stores
     * the exam name and sets needRefresh itself.
     */
    fun faceToExamRecord(item: NewClass) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                showPermissionDialog()
                return
            }
        }
        if (item.faceConfigRecord != null && item.faceConfigRecord?.isShowDialog()!!) {
            item.faceConfigRecord?.let {
                it.examCode = item.code
                it.domain = "0"
                it.type = "0"
                it.around = "0"
                it.isTest = "0"
                EduSharedPreferences.saveValue("KEY_EXAM_CODE", item.code)
                item.faceConfigRecord?.SnapshotTimes?.let {
                    EduSharedPreferences.saveValue("KEY_SNAPSHOT_TIMES", it)
                }
                item.faceConfigRecord!!.examName = item.examName.toString()
                FaceFragment.get(it, object : FaceFragment.FaceFragmentCallBack {
                    override fun success() {
                        toExamRecord(item)
                    }
                }, true)
                    .show(fragmentManager)
            }
        } else {
            toExamRecord(item)
        }
    }

    /**
     * First of two requests: getStartExam returns data.startExam, a URL that getRealExamUrl
     * fetches to get the page for ExamPaperActivity. requestRunning is true while a request is in flight.
     */
    fun getExamUrl(code: String?, title: String?,faceConfig : FaceConfigBean?) {
        // Without a connection nothing is sent and requestRunning is left unchanged.
        if (!NetUtils.isConnected()) {
            ToastUtils.showToast("网络连接失败，请连接网络")
            return
        }
        // From here on, every outcome resets the flag: the success handler after parsing, or the
        // error handler.
        requestRunning = true
        // Held by the view model, so leaving the screen (destroy) cancels the request.
        viewModel.compositeSubscription.add(OkGo.get(Urls.getBaseUrlPath(Urls.URL_START_EXAM))
            .params("examLogicId", code)
            .getCall(object : StringConvert() {

            }, RxAdapter.create<String>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action1<String> { data ->
                try {
                    val jsonObject = JSONObject(data)
                    // A missing success, data or startExam key throws JSONException, which the
                    // catch below turns into the generic load-error toast.
                    if (jsonObject.getBoolean("success")) {
                        val jo = jsonObject.getJSONObject("data")
                        if (jo != null) {
                            // The second request starts from inside this handler, so it always
                            // follows a successful first request.
                            getRealExamUrl(jo.getString("startExam"),title,faceConfig)
                            needRefresh = true
                        } else {
                            ToastUtils.showToast("返回出错了 data空")
                        }
                    } else {
                        // This endpoint reports its failure text under message; the second
                        // endpoint uses errMsg.
                        val temp = jsonObject.getString("message")
                        ToastUtils.showToast(temp)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    ToastUtils.showToast(R.string.load_error_msg)
                }
                // Cleared after parsing whichever branch ran, including the catch. If the second
                // request has just started, this also clears the flag it set.
                requestRunning = false
            }, Action1<Throwable> {
                ToastUtils.showToast(R.string.load_error_msg)
                requestRunning = false
            }))
    }

    /**
     * Second request: fetches the absolute URL from getStartExam, and on success opens
     * ExamPaperActivity with the page URL, the exam title and the face config.
     */
    fun  getRealExamUrl(url: String?, title: String?,faceConfig : FaceConfigBean?) {
        requestRunning = true
        needRefresh = true
        viewModel.compositeSubscription.add(OkGo.get(url)
            .getCall(object : StringConvert() {}, RxAdapter.create<String>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action1<String> { data ->
                try {
                    val jsonObject = JSONObject(data)
                    if (jsonObject.getBoolean("success")) {
                        val intent = Intent(this.context, ExamPaperActivity::class.java)
                        intent.putExtra("url", jsonObject.getString("url"))
                        intent.putExtra("exam_title", title)
                        // The extra is null when the exam has no face config.
                        intent.putExtra("EXAM_FACE_CONFIG", faceConfig)
                        context?.startActivity(intent)
                    } else {
                        // A missing errMsg throws JSONException and falls into the generic error
                        // toast.
                        val temp = jsonObject.getString("errMsg")
                        ToastUtils.showToast(temp)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    ToastUtils.showToast(R.string.load_error_msg)
                }
                requestRunning = false
            }, Action1<Throwable> {
                ToastUtils.showToast(R.string.load_error_msg)
                requestRunning = false
            }))
    }

    /**
     * Opens ExamRecordActivity for the item. Despite its key, the test_url extra holds the exam
     * code, and the record face config goes along as an extra.
     */
    fun toExamRecord(item: NewClass) {
        EduSharedPreferences.saveValue("KEY_EXAM_NAME", item.examName)
        val intent = Intent(activity, ExamRecordActivity::class.java)
        intent.putExtra("test_url", item.code)
        intent.putExtra("exam_comprehensive", false)
        intent.putExtra("EXAM_FACE_CONFIG", item.faceConfigRecord)
        startActivity(intent)
        needRefresh = true
    }

    /**
     * Explains why the overlay permission is needed; the positive button opens the system
     * overlay-permission screen for this app.
     */
    fun showPermissionDialog() {
        DialogUtils.showDialog(
            context, "提示",
            "打开“显示在其他应用的上层”或“悬浮窗”权限后才能正常考试",
            "去打开", "", object : DialogUtils.OnDialogListener2 {
                override fun onPositiveActionClicked(dialog: Dialog) {
                    dialog.dismiss()
                    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                    // FLAG_ACTIVITY_NEW_TASK opens the settings screen in its own task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // The package: URI opens the settings page for this app rather than the full
                    // list of apps.
                    intent.data = Uri.parse("package:" + context?.packageName)
                    this@HomeFragment.startActivity(intent)
                }

                override fun onNegativeActionClicked(dialog: Dialog) {
                    dialog.dismiss()
                }
            })

    }

}
