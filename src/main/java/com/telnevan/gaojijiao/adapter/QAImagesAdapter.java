/*
 * Loads question images into drawee views. Strings that start with "http" are used as URIs, and
 * any other string is treated as a local file path.
 */
package com.telnevan.gaojijiao.adapter;

import android.content.Context;
import android.net.Uri;

import com.telnevan.R;
import com.telnevan.gaojijiao.adapter.recycle.BaseViewHolder;
import com.telnevan.gaojijiao.adapter.recycle.CommonAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.Utils;

public class QAImagesAdapter extends CommonAdapter<String> {

    public QAImagesAdapter(Context context, int height) {
        super(context, R.layout.view_question_image_item, -1, height);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item, int position) {
        if (item.startsWith("http")) {
            // The requested image size is the row view's current width and height.
            Utils.setImageSrc((SimpleDraweeView) holder.getView(R.id.image_question), Uri.parse(item),
                    holder.itemView.getWidth(), holder.itemView.getHeight());
        } else {
            Utils.setImageSrc((SimpleDraweeView) holder.getView(R.id.image_question),
                    Uri.parse("file:///" + item),
                    holder.itemView.getWidth(), holder.itemView.getHeight());
        }
    }
}
