/*
 * Binds messages with a title, send time and unread marker, treating a statusID of "0" as unread
 * and any other value, null included, as read. removeMarkByPosition turns an unread item into a
 * read one and refreshes only that row.
 */
package com.telnevan.gaojijiao.adapter;

import android.content.Context;
import android.view.View;

import com.telnevan.R;
import com.telnevan.gaojijiao.adapter.recycle.BaseViewHolder;
import com.telnevan.gaojijiao.adapter.recycle.CommonAdapter;
import com.telnevan.gaojijiao.bean.MessageBean;

public class MessageListAdapter extends CommonAdapter<MessageBean> {

    public MessageListAdapter(Context context) {
        super(context, R.layout.item_message);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageBean messageBean, int position) {
        holder.setText(R.id.text_title, messageBean.MessageTitle);
        holder.setText(R.id.text_time, messageBean.sendTime);
        // The marker is INVISIBLE rather than GONE, so it keeps its space and read and unread
        // titles stay aligned.
        holder.setVisible(R.id.text_red, "0".equals(messageBean.statusID) ? View.VISIBLE : View.INVISIBLE);
        if ("0".equals(messageBean.statusID)) {
            holder.setTextColor(R.id.text_title, mContext.getResources().getColor( R.color.primary_text));
        } else {
            holder.setTextColor(R.id.text_title, mContext.getResources().getColor(R.color.tab_unselect));
        }
    }

    public void removeMarkByPosition(int pos) {
        if (pos > -1) {
            // Only unread items change, so a repeated call for the same position refreshes
            // nothing. pos must be a valid index.
            if ("0".equals(getItemData(pos).statusID)) {
                getItemData(pos).statusID = "1";

                // Uses the inherited callback's range notification when one is set, and otherwise
                // notifies the adapter directly.
                if (mCallback != null) {
                    mCallback.notifyItemRangeDataChanged(pos, 1);
                } else {
                    notifyItemChanged(pos);
                }
            }

        }
    }
}
