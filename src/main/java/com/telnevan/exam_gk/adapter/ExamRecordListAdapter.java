/*
 * Renders exam attempts as rows. setDatas copies the list into the adapter's own list, and
 * setExamRecord supplies exam-wide flags that gate each row's score and view-paper button. Button
 * clicks go to the callback with that row's record. Binding keeps no per-holder state, so every
 * bind resets text, visibility and listeners.
 */
package com.telnevan.exam_gk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnevan.R;
import com.telnevan.exam_gk.bean.ExamRecord;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * One row per attempt of an exam: title, start time, score (when it may be seen), and the
 * "继续考试" / "查看答卷" buttons when the attempt allows them.
 */
public class ExamRecordListAdapter extends RecyclerView.Adapter<ExamRecordListAdapter.Holder> {

    public interface ExamRecordListAdapterCallBack {
        void onClickContinueExam(ExamRecord.RecordsBean bean);

        void onClickResultExam(ExamRecord.RecordsBean bean);
    }

    private final Context mContext;
    private final int mLayoutRes;
    private final ExamRecordListAdapterCallBack mCallBack;
    private final List<ExamRecord.RecordsBean> mDatas = new ArrayList<>();
    /**
     * Null means no exam-wide limit, and each row's own flags decide alone.
     */
    private ExamRecord mExamRecord;

    public ExamRecordListAdapter(Context context, int layoutRes, ExamRecordListAdapterCallBack callBack) {
        mContext = context;
        mLayoutRes = layoutRes;
        mCallBack = callBack;
    }

    /** The exam-wide flags viewScore / viewResult, read together with each row's own. */
    public void setExamRecord(ExamRecord examRecord) {
        mExamRecord = examRecord;
    }

    public void setDatas(List<ExamRecord.RecordsBean> datas) {
        mDatas.clear();
        // A null list leaves the adapter empty instead of failing.
        if (datas != null) mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(mLayoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder h, int position) {
        final ExamRecord.RecordsBean bean = mDatas.get(position);
        // Both flags must allow it. For example, an exam viewScore of false hides every score
        // whatever the rows say.
        boolean allScore = mExamRecord == null || mExamRecord.viewScore;
        boolean allResult = mExamRecord == null || mExamRecord.viewResult;
        h.title.setText(bean.examTitle);
        String time = bean.getBeginTimeStr();
        h.time.setText("开考时间：" + (time == null ? "--" : time));
        h.score.setVisibility(allScore && bean.viewScore ? View.VISIBLE : View.GONE);
        // A non-empty scoreName replaces the number. Otherwise, with pattern #####.#, 90.0 shows
        // as 90 and 92.5 as 92.5.
        h.score.setText("成绩：" + (TextUtils.isEmpty(bean.scoreName) ? new DecimalFormat("#####.#").format(bean.score) : bean.scoreName));
        // Continue depends only on the row's suspendContinue, not on the exam-wide flags.
        h.continueExam.setVisibility(bean.suspendContinue ? View.VISIBLE : View.GONE);
        // Listeners are set again on every bind, because holders are reused for other rows.
        h.continueExam.setOnClickListener(v -> mCallBack.onClickContinueExam(bean));
        h.viewPaper.setVisibility(allResult && bean.viewResult ? View.VISIBLE : View.GONE);
        h.viewPaper.setOnClickListener(v -> mCallBack.onClickResultExam(bean));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title, time, score;
        final View continueExam, viewPaper;

        Holder(View v) {
            super(v);
            title = v.findViewById(R.id.tv_record_title);
            time = v.findViewById(R.id.tv_record_time);
            score = v.findViewById(R.id.tv_record_score);
            continueExam = v.findViewById(R.id.bn_continue_exam);
            viewPaper = v.findViewById(R.id.bn_view_paper);
        }
    }
}
