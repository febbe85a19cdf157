/*
 * Binds each major class in a popup list by putting its name into the left text of the row's
 * SuperTextView.
 */
package com.telnevan.gaojijiao.adapter;

import android.content.Context;

import com.allen.library.SuperTextView;
import com.telnevan.R;
import com.telnevan.gaojijiao.adapter.recycle.BaseViewHolder;
import com.telnevan.gaojijiao.adapter.recycle.CommonAdapter;
import com.telnevan.gaojijiao.bean.ClassAndSemester;

public class ClassPopAdapter extends CommonAdapter<ClassAndSemester.MajorClass> {

    public ClassPopAdapter(Context context) {
        // Uses the popup list row by default. The second constructor takes another layout, which
        // must still contain a text_content SuperTextView.
        this(context, R.layout.pop_list_item);
    }

    public ClassPopAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassAndSemester.MajorClass majorClass, int position) {
        SuperTextView txtClassName = holder.getView(R.id.text_content);
        txtClassName.setLeftString(majorClass.name);
    }

}
