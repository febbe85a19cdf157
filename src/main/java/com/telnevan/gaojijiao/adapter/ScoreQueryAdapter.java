package com.telnevan.gaojijiao.adapter;

import android.content.Context;

import com.telnevan.R;
import com.telnevan.gaojijiao.adapter.recycle.BaseViewHolder;
import com.telnevan.gaojijiao.adapter.recycle.CommonAdapter;
import com.telnevan.gaojijiao.bean.studies.ScoreQueryData;

/**
 * Courses with their final score (score query of a term, courses of a teaching-plan type).
 */
public class ScoreQueryAdapter extends CommonAdapter<ScoreQueryData> {

    public ScoreQueryAdapter(Context context) {
        super(context, R.layout.item_term_query);
    }

    @Override
    protected void convert(BaseViewHolder holder, ScoreQueryData data, int position) {
        holder.setText(R.id.text_title, data.courseName).setText(R.id.text_time, data.finalScore);
    }
}
