/*
 * Binds each similar Question to a list row: creation time, answer count and title.
 */
package com.telnevan.gaojijiao.adapter;

import android.content.Context;

import com.telnevan.R;
import com.telnevan.gaojijiao.adapter.recycle.BaseViewHolder;
import com.telnevan.gaojijiao.adapter.recycle.CommonAdapter;
import com.telnevan.gaojijiao.bean.qa.Question;
import com.telnevan.gaojijiao.utils.AppUtils;

/**
 * Questions of the room like the one being typed, listed under the editor.
 */
public class SimilarityQuestionListAdapter extends CommonAdapter<Question> {

    public SimilarityQuestionListAdapter(Context context) {
        super(context, R.layout.fragment_question_answer_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Question item, int position) {
        // answerNum is joined with the Chinese suffix for "answers", so 3 shows as 3个回答. The time
        // goes through AppUtils.formatTime.
        holder.setText(R.id.text_view_question_time, AppUtils.formatTime(item.createTime))
                .setText(R.id.text_view_question_answer_count, item.answerNum + "个回答")
                .setText(R.id.text_view_question_content, item.questionTitle);
    }
}
