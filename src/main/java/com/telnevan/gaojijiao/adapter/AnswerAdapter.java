/*
 * Binds each answer to a list row: a good-answer badge and an admin badge shown by the item's
 * flags, plus the author alias, creation time and content converted from HTML to plain text.
 */
package com.telnevan.gaojijiao.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.telnevan.R;
import com.telnevan.gaojijiao.adapter.recycle.BaseViewHolder;
import com.telnevan.gaojijiao.adapter.recycle.CommonAdapter;
import com.telnevan.gaojijiao.bean.qa.Answer;

public class AnswerAdapter extends CommonAdapter<Answer> {

    public AnswerAdapter(Context context) {
        super(context, R.layout.view_question_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Answer item, int position) {
        ImageView goodAnswerView = (ImageView) holder.getView(R.id.img_good_answer);
        // Both branches set the visibility, so a reused row never keeps the previous item's badge.
        // GONE means a hidden badge takes no space.
        if (item.isGoodAnswer) {
            goodAnswerView.setVisibility(View.VISIBLE);
            goodAnswerView.setImageResource(R.mipmap.ic_good);
        } else {
            goodAnswerView.setVisibility(View.GONE);
        }
        ImageView adminView = (ImageView) holder.getView(R.id.img_admin);
        // An answerType of 1 or 2 shows the admin badge. Every other value hides it.
        if (item.answerType == 1 || item.answerType == 2) {
            adminView.setVisibility(View.VISIBLE);
            adminView.setImageResource(R.mipmap.ic_admin);
        } else {
            adminView.setVisibility(View.GONE);
        }

        // Trimming happens both before and after the HTML conversion, which drops the source's
        // surrounding whitespace and any trailing breaks the conversion adds. The content must not
        // be null.
        holder.setText(R.id.account, item.creatorAlias)
                .setText(R.id.create_time, item.createTime)
                .setText(R.id.content, Html.fromHtml(item.content.trim()).toString().trim());
    }
}
