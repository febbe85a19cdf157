/*
 * Shows the paging state as centred, padded text. Each setter records the type that getLoadType
 * returns and sets the matching text. The empty text is stored separately, so it can be set before
 * the empty state shows or while it shows.
 */
package com.telnevan.gaojijiao.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.telnevan.gaojijiao.utils.DensityUtils;

/**
 * List footer showing the paging state: 0 more can be loaded, 1 empty list, 2 all loaded.
 */
public class LoadMoreView extends TextView {
    public static final int TYPE_LOAD_MORE = 0;
    public static final int TYPE_EMPTY = 1;
    public static final int TYPE_END = 2;

    /**
     * Starts in the load-more state, and the constructor also shows its text.
     */
    private int mLoadType = TYPE_LOAD_MORE;
    private String mEmptyContent = "";

    public LoadMoreView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = DensityUtils.dp2px(12);
        setPadding(padding, padding, padding, padding);
        setLoadMore();
    }

    public int getLoadType() {
        return mLoadType;
    }

    public void setLoadMore() {
        mLoadType = TYPE_LOAD_MORE;
        setText("上拉加载更多");
    }

    public void setLoadEnd() {
        mLoadType = TYPE_END;
        setText("没有更多了");
    }

    public void setLoadEmpty() {
        mLoadType = TYPE_EMPTY;
        setText(mEmptyContent);
    }

    /** Text shown in the empty state. */
    public void setLoadEmptyContent(String content) {
        // Null becomes "". The text changes at once only while the empty state shows; otherwise it
        // waits for setLoadEmpty.
        mEmptyContent = content == null ? "" : content;
        if (mLoadType == TYPE_EMPTY) setText(mEmptyContent);
    }
}
