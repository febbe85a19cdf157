/*
 * Binds ClassScheduleData rows into the shared item_term_query layout, reusing its title and time
 * slots.
 */
package com.telnevan.gaojijiao.adapter;

import android.content.Context;

import com.telnevan.R;
import com.telnevan.gaojijiao.adapter.recycle.BaseViewHolder;
import com.telnevan.gaojijiao.adapter.recycle.CommonAdapter;
import com.telnevan.gaojijiao.bean.studies.ClassScheduleData;

/**
 * The class schedule of a term: each course with its teacher.
 */
public class ClassScheduleAdapter extends CommonAdapter<ClassScheduleData> {

    public ClassScheduleAdapter(Context context) {
        super(context, R.layout.item_term_query);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassScheduleData data, int position) {
        // The teacher name goes into the text_time view because the layout is shared with
        // ScoreQueryAdapter's score rows.
        holder.setText(R.id.text_title, data.courseName).setText(R.id.text_time, data.teacherName);
    }
}
