/*
 * Shows a list of items in a PopupWindow dropped below an anchor view, while a caller-supplied
 * callback fills each row's text, handles clicks and hears about dismissal. showList builds a
 * RecyclerView, sizes the window from the row height and a visible-row limit, and can turn on a
 * shelter view whose click closes the window. The popupWindow field is the only shared state: it
 * is non-null while a window is tracked, and dismissPop, isDismissPop and the dismiss listener
 * read or clear it.
 */
package com.telnevan.gaojijiao.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telnevan.R;
import com.telnevan.gaojijiao.adapter.recycle.BaseViewHolder;
import com.telnevan.gaojijiao.adapter.recycle.CommonAdapter;

import java.util.List;

/**
 * description：对话框式小型列表，广泛适用于 PopupWindow形式的列表，又拥有传值的点击监听
 */
public class PopupWindowList<T> {

    /**
     * The window currently shown, or null. Both dismissPop and the dismiss listener clear it.
     */
    private PopupWindow popupWindow;

    private PopupWindowListCallBack mCallBack;

    public PopupWindowList(PopupWindowListCallBack callBack){
        mCallBack = callBack;
    }

    /**
     * 显示弹出列表
     *
     * @param context  上下文
     * @param anchorView 弹框的位置（以哪个view为参考系）
     * @param width      设置的宽度，如果为0，则将与目标View宽度一致
     * @param list      列表的内容
     * @param showCount 需要显示在界面中的个数
     */
    public void showList(Context context, View anchorView, List<T> list, int width, int showCount) {
        showList(context, anchorView, list, width, showCount, false);
    }

    /**
     * 显示弹出列表
     *
     * @param context  上下文
     * @param anchorView 弹框的位置（以哪个view为参考系）
     * @param width      设置的宽度，如果为0，则将与目标View宽度一致
     * @param list      列表的内容
     * @param showCount 需要显示在界面中的个数
     * @param isShelter 是否需要遮罩
     */
    public void showList(Context context, View anchorView, List<T> list, int width, int showCount, boolean isShelter) {
        // If a window is already open, the call only closes it, so calling showList twice toggles
        // the list. A null or empty list shows nothing.
        if (dismissPop() || list == null || list.isEmpty()) {
            return;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null);
        RecyclerView rc = view.findViewById(com.telnevan.zkks.R.id.recycle_view);
        CommonAdapter adapter = new CommonAdapter<T>(context, R.layout.layout_text_item) {
            @Override
            protected void convert(BaseViewHolder holder, T t, int position) {
                // The callback gets the item layout's text view and decides how each item is
                // rendered.
                mCallBack.setItemContent(holder.getView(R.id.text_view_item), t);
            }
        };
        adapter.setData(list);
        rc.setAdapter(adapter);
        rc.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnItemClickListener((position, v, vh) -> mCallBack.onItemClick(position, list.get(position)));

        // Each row is the item layout height plus 1dp. For example, a 120px item with 1dp = 3px
        // gives 123px per row.
        int height = (int) context.getResources().getDimension(R.dimen.text_item_layout_height) + DensityUtils.dp2px(1);

        if (width == 0) {
            width = anchorView.getWidth();
        }
        int windowHeight = 0;
        // The height is capped at showCount rows. With 123px rows and showCount 4, six items give
        // 492px and three items give 369px.
        if (list.size() > showCount) {
            windowHeight = showCount * (height);
        } else {
            windowHeight = list.size() * height;
        }

        // 选项遮罩
        optionShelter(isShelter, view, rc, windowHeight);

        // The computed height has already been applied to the RecyclerView, so with a shelter the
        // window takes MATCH_PARENT height while the list keeps its limited height.
        if (isShelter) {
            windowHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        popupWindow = new PopupWindow(view, width, windowHeight, true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(true);
        // 防止虚拟软键盘遮住列表
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Clears the field on every close, including outside touches, so the next showList opens a
        // new window instead of only dismissing.
        popupWindow.setOnDismissListener(() -> {
            popupWindow = null;
            mCallBack.onDismissCallback();
        });

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The x offset centres the window under the anchor. A 300px anchor and a 200px window give
        // 50px, and a window wider than its anchor gets a negative offset.
        popupWindow.showAsDropDown(anchorView, (anchorView.getWidth() - width) / 2, 0);
    }

    /**
     * 显示选项遮罩
     * @param isShelter 是否需要遮罩
     * @param view popupWindow的总体view
     * @param rc recycleView列表控件
     * @param height 显示的高度
     */
    private void optionShelter(boolean isShelter, View view, RecyclerView rc, int height) {
        // 遮罩
        View view_shelter = view.findViewById(R.id.view_shelter);
        // popupWindow is read at click time, after showList has assigned it.
        view_shelter.setOnClickListener(v -> popupWindow.dismiss());
        if (isShelter) {
            view_shelter.setVisibility(View.VISIBLE);
            rc.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }else {
            view_shelter.setVisibility(View.GONE);
            rc.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 消失列表图
     *
     * @return 是否关闭了正在显示的列表
     */
    public boolean dismissPop() {
        boolean isDismiss = false;
        if (popupWindow != null) {
            // dismiss fires the dismiss listener, which also nulls the field and calls
            // onDismissCallback.
            popupWindow.dismiss();
            popupWindow = null;
            isDismiss = true;
        }
        return isDismiss;
    }

    /** 判断PopWindow是否已经消失
    * @return: boolean
    */
    public boolean isDismissPop() {
        return popupWindow == null;
    }

    /**
     * description：列表的回调
     */
    public interface PopupWindowListCallBack<T> {
        void setItemContent(TextView textView, T t);

        void onItemClick(int position, T t);

        void onDismissCallback();
    }
}
