package com.telnevan.gaojijiao.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.telnevan.R;
import com.telnevan.gaojijiao.adapter.recycle.BaseViewHolder;
import com.telnevan.gaojijiao.adapter.recycle.CommonAdapter;
import com.telnevan.gaojijiao.bean.EducationalBean;

/**
 * The functions of the teaching-affairs grid, each an itemSize px square with its image and title.
 */
public class EducationalAdapter extends CommonAdapter<EducationalBean> {

    public EducationalAdapter(Context context, int itemSize) {
        super(context, R.layout.item_educational, itemSize, itemSize);
    }

    @Override
    protected void convert(BaseViewHolder holder, EducationalBean bean, int position) {
        holder.setText(R.id.text_title, bean.titlePath);
        ((ImageView) holder.getView(R.id.img)).setImageResource(bean.imgPath);
    }
}
