/*
 * Shows the exam list for this screen in a swipe-to-refresh list, and takes the user from a row
 * through optional face verification into either the exam paper or the exam record. loadClass
 * shows a loading dialog, clears the adapter and asks HomeViewModel for the list; the examInfo
 * observer hides the dialog and hands the single returned NewClass to ClassAdapter. A start tap
 * runs faceToExam, then an optional FaceFragment, then getExamUrl, then getRealExamUrl, which
 * opens ExamPaperActivity. A record tap runs faceToExamRecord, then an optional FaceFragment, then
 * toExamRecord. needRefresh makes onResume reload the list after such a trip, and requestRunning
 * stops a second start tap from firing while a start request is in flight.
 */
package cn.com.belterio.hnzikao.kotlin.home

import android.Manifest
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.View
import android.widget.Button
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
import com.telnevan.gaojijiao.utils.DialogUtils
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences
import com.telnevan.gaojijiao.utils.NetUtils
import com.telnevan.gaojijiao.utils.PopupWindowList
import com.telnevan.gaojijiao.utils.ToastUtils
import com.telnevan.gaojijiao.utils.Urls
import com.telnevan.kotlin.face.FaceConfigBean
import com.telnevan.kotlin.face.FaceFragment
import com.telnevan.kotlin.home.LoginShowFragment
import com.telnevan.kotlin.home.model.Major
import com.telnevan.kotlin.home.model.NewClass
import com.telnevan.kotlin.log.WebLogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.StringConvert
import com.lzy.okrx.RxAdapter
import com.rey.material.app.Dialog
import com.tbruyelle.rxpermissions.RxPermissions

import kotlinx.android.synthetic.main.fragment_home.*

import org.json.JSONException
import org.json.JSONObject

import q.rorbin.badgeview.Badge

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

/**
 * Also acts as the PopupWindowList callback for Major items, whose choice only sets the toolbar
 * title.
 */
class SubjectsExamListFragment : BaseViewModelFragment<FragmentHomeBinding,HomeViewModel>(), PopupWindowList.PopupWindowListCallBack<Major> {
    private var dialogFragment: LoginShowFragment? = null
    /**
     * Set to true whenever the user leaves for an exam or a record, and on every start request.
     * onResume reloads the list once and then clears the flag.
     */
    var needRefresh = false
    private lateinit var adapter: ClassAdapter
    private var badge: Badge? = null
    /**
     * Holds the time of the last accepted pull-to-refresh. It starts at construction time, so a
     * pull made within about six seconds of creation is refused.
     */
    var lastRefreshTime = System.currentTimeMillis()
    /**
     * Given in seconds and compared against whole elapsed seconds in onRefresh.
     */
    private val refreshTime: Int = 5
    var alertDialog: AlertDialog? = null
    /**
     * True from the moment getExamUrl sends its request until the second request ends or either
     * request fails. The start button's click handlers ignore taps while it is set.
     */
    var requestRunning = false
    /**
     * The face configs whose QuitCount already has the row's cut count taken off; a row tapped
     * again keeps its config, a reloaded list brings new ones.
     */
    private val quitCounted = HashSet<FaceConfigBean>()
    override fun initContentView(): Int {
        return R.layout.fragment_home
    }

    override fun initVariableId(): Int {
        return BR.homeViewModel
    }


    /**
     * Dismisses the held LoginShowFragment, if there is one, before the base class tears down.
     */
    override fun onDestroy() {
        if (dialogFragment != null) {
            dialogFragment!!.dismiss()
        }
        super.onDestroy()
    }

    /**
     * Wires up refresh, the list observer and the toolbar buttons, then does the first load. The
     * adapter must exist before loadClass runs, because loadClass clears it. It must also exist
     * before examInfo first emits, because the field is lateinit.
     */
    override fun initData() {
        toolbar_title?.text = "考试详情"
        swipeLayout.setColorSchemeResources(R.color.colorPrimary)
        swipeLayout.setOnRefreshListener(object: SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                // The elapsed time is cut to whole seconds by long division before being compared,
                // so a pull is accepted only after 6 full seconds. For example, 5999 ms gives 5,
                // which is refused, and 6000 ms gives 6, which is accepted.
                if ((System.currentTimeMillis() - lastRefreshTime) / 1000 > refreshTime) {
                    // The spinner is stopped at once in both branches; progress is shown by the
                    // loading dialog that loadClass opens instead.
                    swipeLayout.isRefreshing = false
                    loadClass()
                    lastRefreshTime = System.currentTimeMillis()
                } else {
                    ToastUtils.showToast("刷新太频繁，请稍后再试！")
                    swipeLayout.isRefreshing = false
                }
            }
        })

        toolbar_title?.setOnClickListener {
        }

        // Closes the loading dialog from loadClass. A non-null exam becomes a one-row list. A null
        // value leaves the list empty, because loadClass already cleared it.
        viewModel.examInfo.observe(this, Observer {
            DialogUtils.disMissLoadingDialog()
            it?.let {
                adapter.setData(listOf(it))
            }
        })
        initButton()

        adapter = ClassAdapter(context!!)
        recyclerView.adapter = adapter
        loadClass()
    }

    /**
     * Popup selection only renames the toolbar title; it does not reload anything.
     */
    override fun onItemClick(position: Int, t: Major) {
        toolbar_title.text = t.name
    }

    override fun setItemContent(textView: TextView, t: Major) {
        textView.text = t.name
    }

    override fun onDismissCallback() {
    }

    /**
     * Reloads only after a trip started from a row. Permissions are requested again on every
     * resume, so a denial shows the dialog each time the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            loadClass()
            needRefresh = false;
        }
        onPermissions()
    }

    /**
     * Asks for camera, storage and audio permissions at once. A denial of any of them, or an error
     * from the request, opens the same failure dialog.
     */
    fun onPermissions() {
        RxPermissions.getInstance(context)
            .request(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
            )
            .subscribe(object : Action1<Boolean> {
                override fun call(granted: Boolean) {
                    if (!granted) {
                        permissionsFail()
                    }
                }
            }, object : Action1<Throwable> {
                override fun call(throwable: Throwable?) {
                    permissionsFail()
                }
            });
    }

    fun permissionsFail() {
        // The positive button opens the app settings screen. The negative button ends the whole
        // process with System.exit, so the user cannot continue without going to settings. Nothing
        // is shown when the fragment has no context.
        alertDialog = context?.let { AlertDialog.Builder(it, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
            .setTitle("权限申请")
            .setMessage("获取相机、录音、浮窗、存储等权限失败！请开启全部权限，避免影响正常考试！")
            .setPositiveButton("去设置", DialogInterface.OnClickListener { dialog, which ->
                val intent = Intent(Settings.ACTION_APPLICATION_SETTINGS)
                startActivityForResult(intent, 1)
            })
            .setNegativeButton("取消", DialogInterface.OnClickListener { _, _ ->
                System.exit(0)
            })
            .show() }
    }

    /**
     * Shows the loading dialog and empties the list before asking the view model to load. The
     * dialog is closed by the examInfo observer, so a load that never emits leaves it open.
     */
    private fun loadClass() {
        DialogUtils.showLoadingDialog(context)
        adapter.clear()
        viewModel.onLoadExamList()
    }

    /**
     * Binds one exam row. Every branch sets the enabled state, background and listener of both
     * buttons, and the visibility of the message views, because recycled holders keep whatever the
     * previous row set.
     */
    inner class ClassAdapter(context: Context) :
        CommonAdapter<NewClass?>(context, R.layout.fragment_exam_item) {
        override fun convert(
            holder: BaseViewHolder?,
            item: NewClass?,
            position: Int
        ) {
            // A null row is left exactly as the recycled holder had it.
            if (item == null) {
                return
            }
            holder!!.setText(R.id.text_view_exam_name, item.examName)
                .setText(R.id.text_view_has_exam_count, item.surplusExamNums.toString())
                .setText(R.id.text_view_start_time, item.time)
            val button = holder.getView<Button>(R.id.button_start_exam)
            val isStart: Boolean
            // The exam can start only when the row has no message and at least one attempt is
            // left. A row with no message throws if surplusExamNums is null. For example, an empty
            // message with 2 attempts starts, while an empty message with 0 attempts does not.
            if (TextUtils.isEmpty(item.message)) {
                isStart = item.surplusExamNums!! > 0
            } else {
                isStart = false;
            }
            if (isStart) {
                button.isEnabled = true
                button.setBackgroundResource(R.drawable.bg_button)
                button.setOnClickListener(object: View.OnClickListener {
                    override fun onClick(v: View?) {
                        WebLogUtils.instance.uploadAction("点击开始考试")
                        // Ignores the tap while a start request is still running, so repeated taps
                        // cannot send duplicate start requests.
                        if (!requestRunning)
                            faceToExam(item)
                    }
                })
            } else {
                button.isEnabled = false
                button.setBackgroundResource(R.drawable.bg_button_enabled)
                button.setOnClickListener {
                    ToastUtils.showToast(item.message)
                }
            }
            val recordButton = holder.getView<Button>(R.id.button_exam_record)
            recordButton.isEnabled = true
            recordButton.setOnClickListener {
                WebLogUtils.instance.uploadAction("点击考试记录")
                faceToExamRecord(item)
            }
            // Any message overrides the setup above. The start button is disabled with an empty
            // listener, and the message is shown over the row.
            if (!TextUtils.isEmpty(item.message)) {
                button.isEnabled = false
                button.setBackgroundResource(R.drawable.bg_button_enabled)
                button.setOnClickListener {

                }
                // Only a message that begins with this fixed prefix keeps the record button
                // usable. Any other message also disables the record button. A null message never
                // reaches this line, because of the isEmpty check.
                if (item.message?.startsWith("考试次数已用完")!!) {
                    recordButton.isEnabled = true
                    recordButton.setBackgroundResource(R.drawable.bg_bt_exam_color)
                    recordButton.setTextColor(this@SubjectsExamListFragment.context!!.resources.getColor(R.color.colorPrimary))
                    recordButton.setOnClickListener {
                        WebLogUtils.instance.uploadAction("点击考试记录")
                        faceToExamRecord(item)
                    }
                } else {
                    recordButton.isEnabled = false
                    recordButton.setBackgroundResource(R.drawable.bg_button_enabled)
                    recordButton.setTextColor(this@SubjectsExamListFragment.context!!.resources.getColor(R.color.white))
                    recordButton.setOnClickListener {

                    }
                }
                holder.setText(R.id.text, item.message);
                holder.getView<View>(R.id.text).setVisibility(View.VISIBLE);
                holder.getView<View>(R.id.bg_text).setVisibility(View.VISIBLE)
            } else {
                // Only with attempts left; otherwise the disabled setup above stays.
                if (isStart) {
                    button.isEnabled = true
                    button.setBackgroundResource(R.drawable.bg_button)
                    button.setOnClickListener {
                        WebLogUtils.instance.uploadAction("点击开始考试")
                        if (!requestRunning)
                            faceToExam(item)
                    }
                }
                // With no message, the record button is always enabled and styled as active, and
                // the message views are hidden.
                recordButton.isEnabled = true
                recordButton.setBackgroundResource(R.drawable.bg_bt_exam_color)
                recordButton.setTextColor(this@SubjectsExamListFragment.context!!.resources.getColor(R.color.colorPrimary))
                recordButton.setOnClickListener {
                    WebLogUtils.instance.uploadAction("点击考试记录")
                    faceToExamRecord(item)
                }
                holder.getView<View>(R.id.text).setVisibility(View.GONE);
                holder.getView<View>(R.id.bg_text).setVisibility(View.GONE)
            }
        }
    }

    /**
     * Hides iv_test and iv_change and shows iv_tz, whose tap finishes the host activity.
     */
    private fun initButton() {
        iv_test.visibility = View.GONE
        iv_change.visibility = View.GONE
        iv_tz.visibility = View.VISIBLE
        iv_tz.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.finish()
            }
        })
    }

    /**
     * Does nothing until the view model has user info. Otherwise it builds a test face config from
     * the user's photo and message, with isTest set to "1" and limits of 100, and shows
     * FaceFragment with a success callback that does nothing.
     */
    fun toFaceTest() {
        if (viewModel.userInfo.value == null) {
            return;
        }
        var faceTest = FaceConfigBean()
        faceTest.AlterMatchMessage = viewModel.userInfo.value?.faceMessage
        faceTest.FaceType = "2"
        faceTest.UploadType = 2
        faceTest.face_db = 1
        faceTest.imageURL = viewModel.userInfo.value?.photo
        faceTest.imageStatus = 1
        faceTest.face_cs = 100
        faceTest.FaceMatchFailureTimes = 100
        faceTest.FaceMatchFailureHour = 100
        faceTest.isTest = "1"
        faceTest.around = "0"
        faceTest.type = "0"
        FaceFragment.get(faceTest, object : FaceFragment.FaceFragmentCallBack {
            override fun success() {
            }
        }, true).show(fragmentManager)
    }

    /**
     * On API 23 and above, the exam cannot start without the overlay permission, and the user is
     * sent to grant it instead. Without a face config, or when its isShowDialog is false, the exam
     * URL is requested directly with no face check.
     */
    fun faceToExam(item: NewClass) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            showPermissionDialog()
        } else {
            EduSharedPreferences.saveValue("KEY_EXAM_NAME", item.examName)
            needRefresh = true;
            if (item.faceConfig != null && item.faceConfig?.isShowDialog()!!) {
                // Reduces the allowed quit count by the row's cut count, for example 3 - 1 = 2.
                // Either value being null throws. The config object is modified in place, so this
                // happens once per config.
                if (quitCounted.add(item.faceConfig!!)) item.faceConfig!!.QuitCount = (
                    item.faceConfig!!.QuitCount!! - item.countCutNums!!
                )
                // These fields are written into the shared config before FaceFragment sees it. The
                // same object is later passed to ExamPaperActivity, so the exam screen receives
                // the code, the name and the adjusted QuitCount.
                item.faceConfig!!.examCode = item.code
                item.faceConfig!!.domain = "0"
                item.faceConfig!!.type = "0"
                item.faceConfig!!.around = "0"
                item.faceConfig!!.isTest = "0"
                // The code, and the snapshot times when present, are stored before verification,
                // so they are saved even if face verification never succeeds.
                EduSharedPreferences.saveValue("KEY_EXAM_CODE", item.code)
                item.faceConfig?.SnapshotTimes
                    ?.let { EduSharedPreferences.saveValue("KEY_SNAPSHOT_TIMES", it) }
                item.faceConfig!!.examName = item.examName + ""
                FaceFragment.get(item.faceConfig!!, object : FaceFragment.FaceFragmentCallBack {
                    override fun success() {
                        getExamUrl(item.code, item.examName, item.faceConfig)
                    }
                }, true).show(fragmentManager)
            } else {
                getExamUrl(item.code, item.examName, item.faceConfig)
            }
        }
    }

    /**
     * Follows the same path as faceToExam, but uses faceConfigRecord and ends in toExamRecord. It
     * does not save the exam name here, because toExamRecord does that. It takes the same
     * overlay-permission check and makes the same one-time QuitCount cut per config object.
     */
    fun faceToExamRecord(item: NewClass) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            showPermissionDialog()
        } else {
            if (item.faceConfigRecord != null && item.faceConfigRecord?.isShowDialog()!!) {
                if (quitCounted.add(item.faceConfigRecord!!)) item.faceConfigRecord!!.QuitCount = (
                    item.faceConfigRecord!!.QuitCount!! - item.countCutNums!!
                )
                item.faceConfigRecord!!.examCode = item.code
                item.faceConfigRecord!!.domain = "0"
                item.faceConfigRecord!!.type = "0"
                item.faceConfigRecord!!.around = "0"
                item.faceConfigRecord!!.isTest = "0"
                EduSharedPreferences.saveValue("KEY_EXAM_CODE", item.code)
                item.faceConfigRecord?.SnapshotTimes
                    ?.let { EduSharedPreferences.saveValue("KEY_SNAPSHOT_TIMES", it) }
                item.faceConfigRecord!!.examName = item.examName + ""
                FaceFragment.get(item.faceConfigRecord!!, object :
                    FaceFragment.FaceFragmentCallBack {
                    override fun success() {
                        toExamRecord(item)
                    }
                }, true).show(fragmentManager)
            } else {
                toExamRecord(item)
            }
        }
    }

    /**
     * This is the first of the two start requests. It returns early with a toast when there is no
     * network, leaving requestRunning unset. It sends the exam code together with the current time
     * in milliseconds.
     */
    fun getExamUrl(code: String?, title: String?, faceConfig: FaceConfigBean?) {
        if (!NetUtils.isConnected()) {
            ToastUtils.showToast("网络连接失败，请连接网络")
            return;
        }
        requestRunning = true
        needRefresh = true;
        // Held by the view model, so leaving the screen (destroy) cancels the request.
        viewModel.compositeSubscription.add(OkGo.get(Urls.getBaseUrlPath(Urls.URL_START_EXAM))
            .params("examLogicId", code)
            .params("systemTime", System.currentTimeMillis())
            .getCall(object : StringConvert() {}, RxAdapter.create<String>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Action1<String> {
                override fun call(data: String?) {
                    // Cleared first: getRealExamUrl below sets it again while the second request runs.
                    requestRunning = false
                    try {
                        // A missing "success" key, a missing "data" object or a missing
                        // "startExam" string throws a JSONException. That is caught below and
                        // shows the generic load error.
                        val jsonObject = JSONObject(data)

                        if (jsonObject.getBoolean("success")) {
                            val jo = jsonObject.getJSONObject("data")
                            if (jo != null) {
                                // Starts the second request with the returned URL, and then sends
                                // the sign request for the same exam.
                                getRealExamUrl(jo.getString("startExam"), title, faceConfig)
                                sendSign(faceConfig, code);
                                needRefresh = true;
                            } else {
                                ToastUtils.showToast("返回出错了 data空")
                            }
                        } else {
                            // When success is false, the server's "message" text is shown as the
                            // toast.
                            val temp = jsonObject.getString("message")
                            ToastUtils.showToast(temp)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        ToastUtils.showToast(R.string.load_error_msg)
                    }
                }
            }, object : Action1<Throwable> {
                // A network or conversion failure clears requestRunning, so the start button works
                // again.
                override fun call(throwable: Throwable) {
                    ToastUtils.showToast(R.string.load_error_msg)
                    requestRunning = false
                }
            }))
    }

    /**
     * This second request fetches the URL returned by getExamUrl. On success it opens
     * ExamPaperActivity with the paper URL, the title and the face config, then finishes the host
     * activity. On failure it shows the "errMsg" text from the response, which is a different key
     * from the first request's "message".
     */
    fun getRealExamUrl(url: String?, title: String?, faceConfig: FaceConfigBean?) {
        requestRunning = true
        needRefresh = true;
        viewModel.compositeSubscription.add(OkGo.get(url)
            .getCall(object : StringConvert() {}, RxAdapter.create<String>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Action1<String> {
                override fun call(data: String?) {
                    try {
                        val jsonObject = JSONObject(data)
                        if (jsonObject.getBoolean("success")) {
                            val intent = Intent(
                                context,
                                ExamPaperActivity::class.java
                            )
                            intent.putExtra("url", jsonObject.getString("url"))
                            intent.putExtra("exam_title", title)
                            intent.putExtra("EXAM_FACE_CONFIG", faceConfig)
                            context?.startActivity(intent)
                            activity?.finish()
                        } else {
                            val temp = jsonObject.getString("errMsg")
                            ToastUtils.showToast(temp)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        ToastUtils.showToast(R.string.load_error_msg)
                    }
                    // Cleared after either outcome of a parsed response, including a JSON error,
                    // so a failed start can be retried.
                    requestRunning = false
                }
            }, object : Action1<Throwable> {
                override fun call(throwable: Throwable) {
                    ToastUtils.showToast(R.string.load_error_msg)
                    requestRunning = false
                }
            }))
    }

    /**
     * Stores the exam name and opens ExamRecordActivity. The exam code is passed under "test_url",
     * along with the record face config. The host activity is then finished, so needRefresh only
     * matters if this fragment is resumed again.
     */
    fun toExamRecord(item: NewClass) {
        EduSharedPreferences.saveValue("KEY_EXAM_NAME", item.examName)
        val intent = Intent(activity, ExamRecordActivity::class.java)
        intent.putExtra("test_url", item.code)
        intent.putExtra("exam_comprehensive", false)
        intent.putExtra("EXAM_FACE_CONFIG", item.faceConfigRecord)
        startActivity(intent)
        needRefresh = true;
        activity?.finish()
    }

    /**
     * Opens the system overlay-permission screen for this package in a new task. faceToExam and
     * faceToExamRecord call this when the permission is missing, and both do nothing else in that
     * case.
     */
    fun showPermissionDialog() {
        DialogUtils.showDialog(context, "提示", "打开“显示在其他应用的上层”或“悬浮窗”权限后才能正常考试", "去打开", "", object :
            DialogUtils.OnDialogListener2 {
            override fun onPositiveActionClicked(dialog: Dialog) {
                dialog.dismiss()
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.data = Uri.parse("package:" + context?.getPackageName())
                startActivity(intent)
            }

            override fun onNegativeActionClicked(dialog: Dialog) {
                dialog.dismiss()
            }
        })
    }

    /**
     * Returns without sending when isShowSign is true; a null faceConfig throws here. Otherwise it
     * posts the token, the school's ename and the exam code, and ignores both the response and any
     * error.
     */
    fun sendSign(faceConfig: FaceConfigBean?, code: String?) {
        if (faceConfig?.isShowSign!!) {
            return;
        }
        OkGo.post(Urls.getBaseUrlPathNoAll(Urls.URL_SIGN_DEFAULT))
            .params("token", GaoJiJaoSharedPreferences.getValue("token"))
            .params("ename", BaseApplication.getInstance().getSchoolInfo().getEname())
            .params("examLogicId", code)
            .getCall(object : StringConvert() {}, RxAdapter.create<String>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Action1<String?> {
                override fun call(data: String?) {
                }
            }, object : Action1<Throwable> {
                override fun call(throwable: Throwable) {
                }
            })
    }

}
