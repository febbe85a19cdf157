/*
 * Shows the exams of one class module in a list and lets the user start an exam or open its
 * record. The ClassModuleInfo comes from the argument bundle in onCreate. onLazyInitView builds
 * the views and makes the first load, and onResume loads again. Each load either replaces the
 * adapter items or switches the status layout to its empty or error state. Starting an exam runs a
 * chain: an optional exam-code dialog (isVerification), an optional face check (faceToExam), a
 * request to the item's stu_study URL (canExam), then a request whose URL opens ExamPaperActivity
 * (getExamUrl). All click paths share the requesting flag.
 */
package com.telnevan.gaojijiao.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.telnevan.R
import com.telnevan.exam_gk.ExamPaperActivity
import com.telnevan.exam_gk.ExamRecordActivity
import com.telnevan.gaojijiao.adapter.recycle.BaseViewHolder
import com.telnevan.gaojijiao.adapter.recycle.CommonAdapter
import com.telnevan.gaojijiao.base.BaseApplication
import com.telnevan.gaojijiao.bean.ClassData
import com.telnevan.gaojijiao.bean.ClassModuleInfo
import com.telnevan.gaojijiao.bean.exam.NewExam
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences
import com.telnevan.gaojijiao.utils.ToastUtils
import com.telnevan.gaojijiao.utils.Urls
import com.telnevan.gaojijiao.view.LoadMoreRecyclerView
import com.telnevan.gaojijiao.view.MultiStatusLayout
import com.telnevan.kotlin.face.FaceConfigBean
import com.telnevan.kotlin.face.FaceFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.Converter
import com.lzy.okrx.RxAdapter
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import rx.android.schedulers.AndroidSchedulers

class NewExamListFragment : StudyBaseFragment() {

    companion object {

        /**
         * Stores the info under "class_module_url", the key onCreate reads. Callers should pass a
         * non-null value, because onCreate casts the stored value to a non-null ClassModuleInfo.
         */
        fun newInstance(classModuleInfo: ClassModuleInfo?): NewExamListFragment? {
            val fragment = NewExamListFragment()
            val bundle = Bundle()
            bundle.putSerializable("class_module_url", classModuleInfo)
            fragment.arguments = bundle

            return fragment
        }
    }

    var classModuleInfo: ClassModuleInfo? = null
    var adapter: ExamAdapter? = null
    /**
     * Set to true once ExamPaperActivity has been launched, and set back to false in onResume
     * after the reload starts.
     */
    var refresh = false
    /**
     * Shared by every item button. A tap is ignored while canExam, getExamUrl or toRecord has a
     * request in flight.
     */
    var requesting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every later use goes through classModuleInfo!!, so this must run before initView and
        // onLoad.
        classModuleInfo = arguments!!.getSerializable("class_module_url") as ClassModuleInfo
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_exam, container, false)
    }

    /**
     * initView must run first: it creates the adapter and the listeners that onLoad's callbacks
     * depend on.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        initView()
        view!!.findViewById<MultiStatusLayout>(R.id.multi_status_layout).showLoading()
        onLoad()
    }

    /**
     * Fetches the list again on every resume, including on return from an activity this fragment
     * started.
     */
    override fun onResume() {
        super.onResume()
        onLoad()
        refresh = false
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initView() {
        view!!.findViewById<TextView>(R.id.text).setTextViewTime(classModuleInfo!!.time)
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setColorSchemeResources(R.color.colorPrimary)
        // The swipe spinner is hidden at once, without waiting for the response. The status layout
        // is what reflects the result.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener {
            onLoad()
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
        }
        view!!.findViewById<MultiStatusLayout>(R.id.multi_status_layout).setOnRetryClickListener {
            onLoad()
        }
        // If the fragment has no context, adapter stays null and the later adapter?. calls do
        // nothing.
        adapter = context?.let { ExamAdapter(it) }

        view!!.findViewById<LoadMoreRecyclerView>(R.id.recycle_view).setLinearLayoutManager(true)
        view!!.findViewById<LoadMoreRecyclerView>(R.id.recycle_view).adapter = adapter
    }

    private fun onLoad() {
        // Saves the class ID and ProceduralTypeID to shared preferences before each request, using
        // the same values sent as query parameters below.
        GaoJiJaoSharedPreferences.saveValue("KEY_ID", (classModuleInfo!!.mClassData as ClassData).id)
        GaoJiJaoSharedPreferences.saveValue("KEY_ProceduralTypeID", classModuleInfo!!.mClassData.ProceduralTypeID)
        OkGo.get(Urls.getBaseUrlPath(Urls.URL_NEW_EXAM_LIST))
                .params("ID", (classModuleInfo!!.mClassData as ClassData).id)
                .params("ProceduralTypeID", classModuleInfo!!.mClassData.ProceduralTypeID)
                .params("ename", BaseApplication.getInstance().schoolInfo.ename)
                .params("examType", classModuleInfo!!.examType)
                .params("majorID", GaoJiJaoSharedPreferences.getValue("majorID"))
                .getCall(object : Converter<List<NewExam>> {
                    override fun convertSuccess(response: Response): List<NewExam> {
                        // Parses the whole body as a JSON array of NewExam. This happens in the
                        // converter, before the result reaches the main thread.
                        return Gson().fromJson(response.body()!!.string(), object : TypeToken<List<NewExam>>() {}.type)
                    }
                }, RxAdapter.create<List<NewExam>>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    if (view?.findViewById<MultiStatusLayout>(R.id.multi_status_layout) != null) {
                        // A non-empty list replaces all items. A null or empty list only shows the
                        // empty state and leaves the old items in the adapter. For example, a
                        // 3-item list followed by an empty reply keeps those 3 items behind the
                        // empty view.
                        if (data != null && data.size > 0) {
                            view!!.findViewById<MultiStatusLayout>(R.id.multi_status_layout).showContent()
                            adapter?.clear()
                            adapter?.addAll(data)
                        } else {
                            view!!.findViewById<MultiStatusLayout>(R.id.multi_status_layout).showEmpty()
                        }
                    }
                }, {
                    if (view?.findViewById<MultiStatusLayout>(R.id.multi_status_layout) != null) {
                        view!!.findViewById<MultiStatusLayout>(R.id.multi_status_layout).showError()
                    }
                })
    }

    /**
     * First step of starting an exam. It requests url and continues to getExamUrl only when the
     * JSON "success" is true. Otherwise it shows the server's "message" or a generic error and
     * releases requesting.
     */
    fun canExam(url: String?, title: String?, faceConfig: FaceConfigBean?) {
        // The item buttons ignore clicks while requesting is true. Every request path resets it on
        // both success and error so the list cannot stay locked.
        requesting = true
        OkGo.get(url)
                .getCall(object : Converter<String> {
                    override fun convertSuccess(response: Response): String {
                        return response.body()!!.string()
                    }
                }, RxAdapter.create<String>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    try {
                        val jsonObject = JSONObject(data)
                        // A body that is not JSON, or that lacks "success", "url" or "message",
                        // throws a JSONException. That is caught below and shown as the generic
                        // load error.
                        if (jsonObject.getBoolean("success")) {
                            // getExamUrl keeps requesting true until its own request ends.
                            getExamUrl(jsonObject.getString("url"), title, faceConfig)
                            return@subscribe
                        } else {
                            ToastUtils.showToast(jsonObject.getString("message"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        ToastUtils.showToast(R.string.load_error_msg)
                    }

                    requesting = false
                }, {
                    ToastUtils.showToast(R.string.load_error_msg)
                    requesting = false
                })
    }

    /**
     * Requests the paper URL. If the JSON "success" is true, it opens ExamPaperActivity with that
     * URL, the title and the face config. If not, it shows "errMsg", a different key from the
     * "message" that canExam reads.
     */
    fun getExamUrl(url: String?, title: String?, faceConfig: FaceConfigBean?) {
        requesting = true
        OkGo.get(url)
                .getCall(object : Converter<String> {
                    override fun convertSuccess(response: Response): String {
                        return response.body()!!.string()
                    }
                }, RxAdapter.create<String>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    try {
                        val jsonObject = JSONObject(data)
                        if (jsonObject.getBoolean("success")) {
                            val intent = Intent(context, ExamPaperActivity::class.java)
                            intent.putExtra("url", jsonObject.getString("url"))
                            intent.putExtra("exam_title", title)
                            intent.putExtra("EXAM_FACE_CONFIG", faceConfig)
                            // If the fragment has been detached, context is null and nothing is
                            // started, but refresh is still set.
                            context?.startActivity(intent)
                            refresh = true
                        } else {
                            ToastUtils.showToast(jsonObject.getString("errMsg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        ToastUtils.showToast(R.string.load_error_msg)
                    }

                    requesting = false
                }, {
                    ToastUtils.showToast(R.string.load_error_msg)
                    requesting = false
                })
    }

    /**
     * With a face config whose isShowDialog() is true, this sets FaceType to "1" and shows
     * FaceFragment, and canExam runs only from its success callback. Otherwise canExam runs at
     * once. Either way, item.stu_study is the URL for the first request.
     */
    fun faceToExam(item: NewExam) {
        if (item.faceConfig != null && item.faceConfig?.isShowDialog()!!) {
            item.faceConfig?.apply {
                FaceType = "1"
                FaceFragment.get(this, object : FaceFragment.FaceFragmentCallBack {
                    override fun success() {
                        canExam(item.stu_study, item.examName, item.faceConfig)
                    }
                }, true).show(fragmentManager)
            }
        } else {
            canExam(item.stu_study, item.examName, item.faceConfig)
        }
    }

    /**
     * Requests item.test_url. On "success", it opens ExamRecordActivity with the returned URL,
     * exam_comprehensive false and the item's record face config. On failure, it shows the server
     * "message".
     */
    fun toRecord(item: NewExam) {
        requesting = true
        OkGo.get(item.test_url)
                .getCall(object : Converter<String> {
                    override fun convertSuccess(response: Response): String {
                        return response.body()!!.string()
                    }
                }, RxAdapter.create<String>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    try {
                        val jsonObject = JSONObject(data)
                        if (jsonObject.getBoolean("success")) {
                            val url = jsonObject.getString("url")
                            val intent = Intent(activity, ExamRecordActivity::class.java)
                            intent.putExtra("test_url", url)
                            intent.putExtra("exam_comprehensive", false)
                            intent.putExtra("EXAM_FACE_CONFIG", item.faceConfigRecord)
                            startActivity(intent)
                        } else {
                            ToastUtils.showToast(jsonObject.getString("message"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        ToastUtils.showToast(R.string.load_error_msg)
                    }
                    requesting = false
                }, {
                    ToastUtils.showToast(R.string.load_error_msg)
                    requesting = false
                })
    }

    /**
     * Unwraps IsVerification with !!, so the item must carry a value. When true, an
     * ExamCodeDialogFragment keyed by the class ID must report success before the face step. When
     * false, it goes straight to faceToExam.
     */
    fun isVerification(item: NewExam) {
        if (item.IsVerification!!) {
            val examCodeDialogFragment = ExamCodeDialogFragment()
            examCodeDialogFragment.ID = (classModuleInfo!!.mClassData as ClassData).id
            examCodeDialogFragment.callBack = object : ExamCodeDialogFragment.ExamCodeCallBack {
                override fun success() {
                    faceToExam(item)
                }
            }
            examCodeDialogFragment.show(fragmentManager, "tt")
        } else {
            faceToExam(item)
        }
    }

    /**
     * An inner class, so the click listeners can read requesting and call the fragment's methods
     * on the bound item.
     */
    inner class ExamAdapter(private val context: Context) : CommonAdapter<NewExam>(context, R.layout.fragment_exam_item) {

        override fun convert(holder: BaseViewHolder?, item: NewExam?, position: Int) {
            item?.apply {
                holder!!.setText(R.id.text_view_exam_name, examName)
                        .setText(R.id.text_view_has_exam_count, "" + restExamTimes)
                val btnExam = holder.getView<Button>(R.id.button_start_exam)
                // The start button is enabled only when there is no examMessage and at least one
                // attempt is left. For example, restExamTimes 2 with a null message enables it,
                // while restExamTimes 0 greys it out.
                if (TextUtils.isEmpty(examMessage) && restExamTimes > 0) {
                    btnExam?.isEnabled = true
                    btnExam?.setBackgroundResource(R.drawable.bg_button)
                    btnExam?.setOnClickListener {
                        if (!requesting)
                            isVerification(this)
                    }
                } else {
                    btnExam?.isEnabled = false
                    btnExam?.setBackgroundResource(R.drawable.bg_button_enabled)
                    btnExam?.setOnClickListener {
                        ToastUtils.showToast(this.examMessage)
                    }
                }
                val btnRecord = holder.getView<Button>(R.id.button_exam_record)
                // Holders are reused, so the record button is re-enabled (and recoloured) on every
                // bind before the message check below may disable it again.
                btnRecord.isEnabled = true
                btnRecord.setBackgroundResource(R.drawable.bg_bt_exam_color)
                btnRecord.setOnClickListener {
                    if (!requesting)
                        toRecord(this)
                }
                // A non-empty examMessage disables both buttons and shows the message in the
                // item's hint text. Otherwise the hint is hidden, which clears a message left
                // visible by a previous bind of the reused holder.
                if (!TextUtils.isEmpty(this.examMessage)) {
                    btnRecord.isEnabled = false
                    btnExam?.isEnabled = false
                    btnExam?.setBackgroundResource(R.drawable.bg_button_enabled)
                    btnRecord.setBackgroundResource(R.drawable.bg_button_enabled)
                    holder.setText(R.id.text, this.examMessage)
                    val textViewHint = holder.getView<View>(R.id.text)
                    textViewHint.visibility = View.VISIBLE
                } else {
                    holder.getView<View>(R.id.text).visibility = View.GONE
                }
            }
        }
    }

}
