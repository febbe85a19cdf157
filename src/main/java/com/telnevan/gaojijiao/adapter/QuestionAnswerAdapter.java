/*
 * Binds question rows with the time, answer count and title, and puts an inline icon before the
 * title for classic questions or vote questions. The icon is made from an img tag whose src is the
 * drawable id. An ImageGetter parses that id back and loads the drawable at 20dp square.
 */
package com.telnevan.gaojijiao.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.telnevan.R;
import com.telnevan.gaojijiao.adapter.recycle.BaseViewHolder;
import com.telnevan.gaojijiao.adapter.recycle.CommonAdapter;
import com.telnevan.gaojijiao.bean.qa.Question;
import com.telnevan.gaojijiao.utils.AppUtils;
import com.telnevan.gaojijiao.utils.DensityUtils;

public class QuestionAnswerAdapter extends CommonAdapter<Question> {

    public QuestionAnswerAdapter(Context context) {
        super(context, R.layout.fragment_question_answer_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Question item, int position) {
        holder.setText(R.id.text_view_question_time, AppUtils.formatTime(item.createTime))
                .setText(R.id.text_view_question_answer_count, item.questionAnswerNum + "个回答");
        TextView view = holder.getView(R.id.text_view_question_content);

        // Classic status is checked first, so a classic vote question shows the classic icon and
        // keeps the answers label.
        if (item.isClassic) {
            // The src is the drawable id as a decimal string, which getDrawable turns back into an
            // int with Integer.parseInt.
            String html = "<img src='" + R.mipmap.ic_classics + "'/>";
            CharSequence result = Html.fromHtml(html, new Html.ImageGetter() {

                @Override
                public Drawable getDrawable(String s) {
                    int resId = Integer.parseInt(s);
                    Drawable drawable = view.getResources().getDrawable(resId);
                    // Without bounds the image span would have no size.
                    drawable.setBounds(0, 0, DensityUtils.dp2px(20), DensityUtils.dp2px(20));
                    return drawable;
                }
            }, null);

            view.setText(result);
            // append keeps the icon span set just above and adds the title after a space.
            view.append(" " + item.questionTitle);
        } else {
            // Type 0 means a vote question, so its icon and label differ from the plain case.
            if(item.type == 0) {//投票
                String html = "<img src='" + R.mipmap.ic_vote + "'/>";
                CharSequence result = Html.fromHtml(html, new Html.ImageGetter() {

                    @Override
                    public Drawable getDrawable(String s) {
                        int resId = Integer.parseInt(s);
                        Drawable drawable = view.getResources().getDrawable(resId);
                        drawable.setBounds(0, 0, DensityUtils.dp2px(20), DensityUtils.dp2px(20));
                        return drawable;
                    }
                }, null);

                view.setText(result);
                view.append(" "+item.questionTitle);
                // Overwrites the count set above, so vote questions read as votes instead of
                // answers.
                holder.setText(R.id.text_view_question_answer_count,item.questionAnswerNum + "个投票");
            }else{
                // setText replaces any icon left over from a reused row.
                view.setText(item.questionTitle);
            }
        }
    }
}
