/*
 * Builds a study-report screen from one course-detail value held by StudyViewModel. onCreate
 * registers an observer on viewModel.courseInfoDetail before calling getStudyReport with four
 * intent extras, so the loaded result reaches the observer. For each non-null section of the
 * detail, the observer inflates a section layout, fills its text views through the setViewText
 * overloads, and appends it to layout_report. Sections are added in a fixed order (kj, cp, zy, qm,
 * xxbc), and addDivider places a spacer after every section except the last.
 */
package com.telnevan.kotlin.study

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.belterio.hnzikao.kotlin.base.BaseViewModelActivity
import cn.com.belterio.hnzikao.kotlin.util.spanString4length

import com.telnevan.BR
import com.telnevan.R
import com.telnevan.databinding.ActivityStudyReportBinding
import com.telnevan.kotlin.study.bean.CourseInfoDetail
import com.telnevan.kotlin.study.viewModel.StudyViewModel

import kotlinx.android.synthetic.main.activity_study_report.*

import org.jetbrains.anko.dip

class StudyReportActivity : BaseViewModelActivity<ActivityStudyReportBinding, StudyViewModel>() {
    /**
     * Layout resource handed to the base activity for the data-binding content view.
     */
    override fun initContentView(): Int {
        return R.layout.activity_study_report
    }

    /**
     * Binding variable that receives the StudyViewModel instance.
     */
    override fun initVariableId(): Int {
        return BR.studyViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleAndBackspace("学习报告")
        // A null emission adds nothing; a non-null one appends all present sections to whatever
        // layout_report already holds.
        viewModel.courseInfoDetail.observe(this, Observer<CourseInfoDetail?> {
            if (it != null) {
                val inflater = layoutInflater
                // The label "总分:" is three characters, which matches the 3 passed to
                // spanString4length. The same pairing holds for every "权重:" and "得分:" label below.
                text_title_score.text = spanString4length("总分:".plus(it.finalScore), 3)
                if (it.kjInfo != null) {
                    // Delegates to addVideoItem, which also skips an empty list, so this section
                    // can be missing even when kjInfo is non-null.
                    addVideoItem(it.kjInfo!!)
                }
                if (it.cpInfo != null) {
                    val item = inflater.inflate(R.layout.layout_study_report_2, layout_report, false)
                    setViewText(R.id.text_title, it.cpInfo!!.showName, item)
                    setViewText(R.id.text_quanzhong, spanString4length("权重:".plus(it.cpInfo!!.cpRate).plus("%"), 3), item)
                    setViewText(R.id.text_quanzhong_score, spanString4length("得分:".plus(it.cpInfo!!.cpScore), 3), item)
                    setViewText(R.id.text_count, it.cpInfo!!.totalCount, item)
                    setViewText(R.id.text_right, it.cpInfo!!.getCount, item)
                    setViewText(R.id.text_score, it.cpInfo!!.getScore, item)
                    layout_report.addView(item)
                    addDivider(layout_report)
                }
                // The emptiness check is what makes the zyInfo!![0] lookups below valid. The
                // header shows the first entry's name, rate and score, while each entry gets its
                // own row.
                if (it.zyInfo != null && it.zyInfo!!.isNotEmpty()) {
                    val item = inflater.inflate(R.layout.layout_study_report_3, layout_report, false)
                    setViewText(R.id.text_title, it.zyInfo!![0].showName, item)
                    setViewText(R.id.text_quanzhong, spanString4length("权重:".plus(it.zyInfo!![0].zyRate).plus("%"), 3), item)
                    setViewText(R.id.text_quanzhong_score, spanString4length("得分:".plus(it.zyInfo!![0].zyScore), 3), item)
                    val items = item.findViewById<LinearLayout>(R.id.layout_items)
                    for (zy in it.zyInfo!!) {
                        val zyItem = inflater.inflate(R.layout.layout_study_report_3_item, items, false)
                        // When courseName is null the row's text_name keeps whatever text the
                        // layout gives it.
                        if (zy.courseName != null) {
                            setViewText(R.id.text_name, zy.courseName!!, zyItem)
                        }
                        setViewText(R.id.text_status, zy.examCount, zyItem)
                        setViewText(R.id.text_count_score, zy.totalScore, zyItem)
                        setViewText(R.id.text_score, zy.getScore, zyItem)
                        items.addView(zyItem)
                    }
                    layout_report.addView(item)
                    addDivider(layout_report)
                }

                if (it.qmInfo != null) {
                    // Reuses the same section layout as zy, but fills exactly one row from qmInfo
                    // itself.
                    val item = inflater.inflate(R.layout.layout_study_report_3, layout_report, false)
                    setViewText(R.id.text_title, it.qmInfo!!.showName, item)
                    setViewText(R.id.text_quanzhong, spanString4length("权重:".plus(it.qmInfo!!.qmRate).plus("%"), 3), item)
                    setViewText(R.id.text_quanzhong_score, spanString4length("得分:".plus(it.qmInfo!!.qmScore), 3), item)
                    val items = item.findViewById<LinearLayout>(R.id.layout_items)
                    val qm = it.qmInfo!!
                    val qmItem = inflater.inflate(R.layout.layout_study_report_3_item, items, false)
                    if (qm.courseName != null) {
                        setViewText(R.id.text_name, qm.courseName!!, qmItem)
                    }
                    setViewText(R.id.text_status, qm.examCount, qmItem)
                    setViewText(R.id.text_count_score, qm.totalScore, qmItem)
                    setViewText(R.id.text_score, qm.getScore, qmItem)
                    items.addView(qmItem)
                    layout_report.addView(item)
                    addDivider(layout_report)
                }

                // Last section: no divider follows it. The icon is tinted with colorPrimary,
                // text_title2 gets a fixed label, and text_study_time shows oldcpScore.
                if (it.xxbcInfo != null) {
                    val item = inflater.inflate(R.layout.layout_study_report_4, layout_report, false)
                    item.findViewById<ImageView>(R.id.imageView2).setColorFilter(resources.getColor(R.color.colorPrimary))
                    setViewText(R.id.text_title, it.xxbcInfo!!.showName, item)
                    setViewText(R.id.text_quanzhong, spanString4length("权重:".plus(it.xxbcInfo!!.cpRate).plus("%"), 3), item)
                    setViewText(R.id.text_quanzhong_score, spanString4length("得分:".plus(it.xxbcInfo!!.cpScore), 3), item)
                    setViewText(R.id.text_title2, "得分", item)
                    if (it.xxbcInfo!!.courseName != null) {
                        setViewText(R.id.text_name, it.xxbcInfo!!.courseName!!, item)
                    }
                    setViewText(R.id.text_study_time, it.xxbcInfo!!.oldcpScore, item)
                    layout_report.addView(item)
                }
            }
        })
        // getStringExtra returns null for any missing extra, and that null is passed on unchanged.
        viewModel.getStudyReport(intent.getStringExtra("classId"), intent.getStringExtra("ename"), intent.getStringExtra("courseSource"), intent.getStringExtra("ProceduralTypeID"))
    }

    /**
     * For nullable plain text. A null item makes the call do nothing, but the id must exist in a
     * non-null item's layout.
     */
    private fun setViewText(id: Int, str: String?, item: View?) {
        if (item != null) {
            item.findViewById<TextView>(id).text = str
        }
    }

    /**
     * Overload for the spanned labels produced by spanString4length, so their spans reach the
     * TextView.
     */
    private fun setViewText(id: Int, str: SpannableString, item: View?) {
        if (item != null) {
            item.findViewById<TextView>(id).text = str
        }
    }

    /**
     * Appends a full-width strip 8dp tall, converted to pixels with dip, with the divider colour
     * as its background.
     */
    private fun addDivider(group: ViewGroup) {
        val view = View(this)
        view.setBackgroundResource(R.color.divider)
        group.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(8)))
    }

    /**
     * Does nothing for an empty list. Otherwise the header uses element 0's showName, kjRate and
     * kjScore, and each element adds one row to layout_video_item.
     */
    fun addVideoItem(kjInfo: List<CourseInfoDetail.KjInfoBean>) {
        if (kjInfo.isNotEmpty()) {
            val inflater = layoutInflater
            val item = inflater.inflate(R.layout.layout_study_report_1, layout_report, false)
            setViewText(R.id.text_title, kjInfo[0].showName, item)
            setViewText(R.id.text_quanzhong, spanString4length("权重:".plus(kjInfo[0].kjRate).plus("%"), 3), item)
            setViewText(R.id.text_quanzhong_score, spanString4length("得分:".plus(kjInfo[0].kjScore), 3), item)
            val items = item.findViewById<LinearLayout>(R.id.layout_video_item)
            for (kj in kjInfo) {
                val kjItem = inflater.inflate(R.layout.layout_study_report_1_item, items, false)
                if (kj.courseName != null) {
                    setViewText(R.id.text_name, kj.courseName!!, kjItem)
                }
                // Joins learn and total time with a slash plus a unit suffix. For example,
                // learnTime "30" and totalTime "45" produce "30/45(分钟)".
                setViewText(R.id.text_study_time, kj.learnTime.plus("/").plus(kj.totalTime).plus("(分钟)"), kjItem)
                items.addView(kjItem)
            }
            layout_report.addView(item)
            addDivider(layout_report)
        }
    }
}
