/*
 * Each row shows questionTitle, ownerUserid as given, and createTime formatted by
 * AppUtils.formatTime.
 */
package com.telnevan.gaojijiao.adapter;

import android.content.Context;

import com.telnevan.R;
import com.telnevan.gaojijiao.adapter.recycle.BaseViewHolder;
import com.telnevan.gaojijiao.adapter.recycle.CommonAdapter;
import com.telnevan.gaojijiao.bean.qa.Question;
import com.telnevan.gaojijiao.utils.AppUtils;

/**
 * The follow-up questions of a question: text, asker and time.
 */
public class AddQuestionAdapter extends CommonAdapter<Question> {

    public AddQuestionAdapter(Context context) {
        // Uses the two-argument constructor, so rows keep the layout's own size.
        super(context, R.layout.layout_superaddadd_question_info);
    }

    @Override
    protected void convert(BaseViewHolder holder, Question item, int position) {
        // Calls are chained because each setter returns the holder. Every row sets all three
        // texts, so a recycled row keeps no old values.
        holder.setText(R.id.text_view_question_content, item.questionTitle)
                .setText(R.id.text_view_question_user, item.ownerUserid)
                .setText(R.id.text_view_question_answer_time, AppUtils.formatTime(item.createTime));
    }
}
