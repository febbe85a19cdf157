/*
 * Grid adapter that shows exam questions as square cells, each labelled with the question's label
 * and coloured by whether the user has answered it. Answers are looked up by question id in the
 * LongSparseArray passed in, which is kept, not copied, so changes to it appear when the grid
 * redraws. Tapping a cell passes its question to the callback.
 */
package com.telnevan.gaojijiao.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnevan.R;
import com.telnevan.gaojijiao.bean.exam.QuestionInfo;

import java.util.ArrayList;

public class QuestionInfoAdapter extends BaseAdapter {

    /**
     * Receives the tapped question. The click handler calls it without a null check, so a callback
     * must be supplied.
     */
    public interface QuestionInfoAdapterCallback {
        public void onQuestionInfoClick(QuestionInfo qInfo);
    }

    private Context mContext;
    /**
     * Side length of each square cell, given to LayoutParams in pixels.
     */
    private int mItemWidth;
    private QuestionInfoAdapterCallback mCallback;
    /**
     * Maps question id to the user's answer. A question counts as answered when its entry is
     * non-null.
     */
    private LongSparseArray<String> mUserAnswers;
    private ArrayList<QuestionInfo> listQuestion;

    public QuestionInfoAdapter(Context context, int itemWidth, LongSparseArray<String> userAnswers, ArrayList<QuestionInfo> listQuestion, QuestionInfoAdapterCallback callback) {
        mContext = context;
        mItemWidth = itemWidth;
        mUserAnswers = userAnswers;
        mCallback = callback;
        this.listQuestion = listQuestion;
    }

    @Override
    public int getCount() {
        return listQuestion == null ? 0 : listQuestion.size();
    }

    @Override
    public Object getItem(int position) {
        return listQuestion == null ? null : listQuestion.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position also serves as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Inflates only when no view is offered for reuse. A recycled view is rebound below.
        if (view == null) {
            view = View.inflate(mContext, R.layout.question_item, null);
        }

        view.setClickable(true);
        Object item = getItem(position);
        if (item != null) {
            final QuestionInfo qInfo = (QuestionInfo) item;
            final TextView tvQuestionInfo = view.findViewById(R.id.tv_question_item);
            tvQuestionInfo.setText(qInfo.getLabel());

            // Equal width and height make every cell square. For example, mItemWidth = 120 gives a
            // 120 by 120 cell.
            LinearLayout.LayoutParams tvLP = new LinearLayout.LayoutParams(mItemWidth, mItemWidth);
            tvQuestionInfo.setLayoutParams(tvLP);

            // highlight questions that already have an answer
            if (mUserAnswers != null && mUserAnswers.get(qInfo.getId()) != null) {
                tvQuestionInfo.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
                tvQuestionInfo.setTextColor(Color.WHITE);
            } else {
                // Unanswered cells get the selector and dark text back, so a reused cell loses any
                // earlier highlight.
                tvQuestionInfo.setBackgroundResource(R.drawable.grid_item_selector);
                tvQuestionInfo.setTextColor(Color.parseColor("#333333"));
            }

            // A new listener is attached on each bind, so a click reports the question currently
            // shown in the cell.
            tvQuestionInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onQuestionInfoClick(qInfo);
                }
            });
        }

        return view;
    }
}
