package com.telnevan.gaojijiao.adapter;

import android.content.Context;

import com.telnevan.R;
import com.telnevan.gaojijiao.adapter.recycle.BaseViewHolder;
import com.telnevan.gaojijiao.adapter.recycle.CommonAdapter;
import com.telnevan.gaojijiao.base.BaseApplication;
import com.telnevan.gaojijiao.bean.ClassData;

public class ClassAdapter extends CommonAdapter<ClassData> {
    public interface ClassAdapterCallback {
        void onRefreshScore(ClassData data, int position);
    }

    private ClassAdapterCallback mCallback;

    public ClassAdapter(Context context) {
        super(context, R.layout.layout_item_class);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassData data, int position) {
        String imgUri = "res://" + BaseApplication.getInstance().getPackageName() + "/";
        // A null item shows a blank card with a zero score and the first background, and its
        // refresh button reports nothing.
        if (data == null) {
            holder.setText(R.id.courseware_name, "")
                    .setText(R.id.file_size, "得分：0/0")
                    .setText(R.id.txt0, "")
                    .setImage(R.id.img, imgUri + R.mipmap.bg_class_card_0);
            // Clearing the listener keeps a reused row from firing a listener left over from an
            // earlier non-null item.
            holder.getView(R.id.image_refresh_score).setOnClickListener(null);

        } else {
            // pick one of five card backgrounds by class id
            if (Integer.parseInt(data.id) % 5 == 0) {
                // The id must parse as an int. For example, id "17" gives 17 % 5 = 2 and so
                // bg_class_card_2. A negative id gives a negative remainder, which matches no
                // branch and leaves the base URI with no id appended.
                imgUri += R.mipmap.bg_class_card_0;
            } else if (Integer.parseInt(data.id) % 5 == 1) {
                imgUri += R.mipmap.bg_class_card_1;
            } else if (Integer.parseInt(data.id) % 5 == 2) {
                imgUri += R.mipmap.bg_class_card_2;
            } else if (Integer.parseInt(data.id) % 5 == 3) {
                imgUri += R.mipmap.bg_class_card_3;
            } else if (Integer.parseInt(data.id) % 5 == 4) {
                imgUri += R.mipmap.bg_class_card_4;
            }
            holder.setText(R.id.courseware_name, data.name)
                    .setText(R.id.file_size, data.scoreShow)
                    .setText(R.id.txt0, data.name)
                    .setImage(R.id.img, imgUri);

            // The lambda captures data and position at bind time, so the callback gets the
            // position this row was bound with.
            holder.getView(R.id.image_refresh_score).setOnClickListener(v -> {
                if (mCallback != null) {
                    mCallback.onRefreshScore(data, position);
                }
            });

        }
    }
    /**
     * Replaces any earlier callback. Passing null makes refresh taps do nothing.
     */
    public void setClassAdapterCallback(ClassAdapterCallback callback) {
        mCallback = callback;
    }
}
