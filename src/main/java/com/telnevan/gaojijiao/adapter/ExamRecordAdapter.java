/*
 * Binds exam attempt records showing the attempt number, the start time, and a score line built as
 * HTML with the value inside an orange font tag.
 */
package com.telnevan.gaojijiao.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.telnevan.R;
import com.telnevan.gaojijiao.adapter.recycle.BaseViewHolder;
import com.telnevan.gaojijiao.adapter.recycle.CommonAdapter;
import com.telnevan.gaojijiao.base.BaseApplication;
import com.telnevan.gaojijiao.bean.exam.ExamRecord;

public class ExamRecordAdapter extends CommonAdapter<ExamRecord> {
    public ExamRecordAdapter(Context context) {
        super(context, R.layout.exam_record_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamRecord item, int position) {
        holder.setText(R.id.tv_record_name, "第" + item.examNo + "次考试")
                .setText(R.id.tv_begin_time, "开考时间：" + item.getBeginTimeStr());

        TextView tv_score = holder.getView(R.id.tv_score);
        String scoreT = "得分：";
        // Unchecked records show the scoring-in-progress text. Checked records show the score, or
        // the empty-paper text when the score is negative.
        if (item.checked) {
            if (item.score >= 0) {
                // Rounds to one decimal place. For example, 87.46 gives round(874.6) = 875, and
                // dividing by 10f gives 87.5.
                tv_score.setText(Html.fromHtml(scoreT + "<font color=\"@android:color/holo_orange_dark\">" + Math.round(item.score * 10) / 10f + "</font>"));
            } else {
                tv_score.setText(Html.fromHtml(scoreT + "<font color=\"@android:color/holo_orange_dark\">" + BaseApplication.getInstance().getString(R.string.empty_paper) + "</font>"));
            }
        } else {
            tv_score.setText(Html.fromHtml(scoreT + "<font color=\"@android:color/holo_orange_dark\">" + BaseApplication.getInstance().getString(R.string.score_in_process) + "</font>"));
        }
    }
}
