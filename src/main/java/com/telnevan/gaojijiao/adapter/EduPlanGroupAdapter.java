/*
 * Binds one row per course type of the education plan, showing the type name, the course count,
 * the passed count, and a progress bar filled to passed over total.
 */
package com.telnevan.gaojijiao.adapter;

import android.content.Context;
import android.widget.ProgressBar;

import com.telnevan.R;
import com.telnevan.gaojijiao.adapter.recycle.BaseViewHolder;
import com.telnevan.gaojijiao.adapter.recycle.CommonAdapter;
import com.telnevan.gaojijiao.bean.studies.EduPlanData;

public class EduPlanGroupAdapter extends CommonAdapter<EduPlanData> {
    public EduPlanGroupAdapter(Context context) {
        super(context, R.layout.layout_edu_plan_group);
    }

    @Override
    protected void convert(BaseViewHolder holder, EduPlanData eduPlanData, int position) {
        holder.setText(R.id.text_type, eduPlanData.courseTypeName)
                .setText(R.id.text_edu_plan_group_count, "" + eduPlanData.courseList.size())
                .setText(R.id.text_edu_plan_group_ok_count, "" + eduPlanData.passCount);

        ProgressBar progressBar = holder.getView(R.id.progress_edu_plan_group);
        // The max is the course count, so 3 passed out of 8 courses fills 3/8 of the bar. With an
        // empty course list the max is 0.
        progressBar.setMax(eduPlanData.courseList.size());
        progressBar.setProgress(eduPlanData.passCount);
    }
}
