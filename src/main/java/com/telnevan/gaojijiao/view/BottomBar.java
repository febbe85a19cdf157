/*
 * addItem numbers each tab by its order, routes its click to select() and gives it weight 1 so
 * that tabs share the width equally. select() is the one path for taps and setCurrentItem. It
 * ignores positions out of range, reports a repeated choice as a reselect, and otherwise moves the
 * selected state and notifies the listener.
 */
package com.telnevan.gaojijiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of BottomBarTabs of equal width; tapping a tab selects it and tells the listener.
 */
public class BottomBar extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    /**
     * Starts at 0, so the first tab added shows as selected.
     */
    private int mCurrentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(BottomBarTab tab) {
        tab.setTabPosition(mTabs.size());
        tab.setOnClickListener(v -> select(tab.getTabPosition()));
        // Before the add, the new tab's index equals the list size, so only the tab at
        // mCurrentPosition starts selected.
        tab.setSelected(mTabs.size() == mCurrentPosition);
        mTabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /** Selects the tab as a tap on it would. */
    public void setCurrentItem(int position) {
        select(position);
    }

    private void select(int position) {
        if (position < 0 || position >= mTabs.size()) return;
        if (position == mCurrentPosition) {
            if (mListener != null) mListener.onTabReselected(position);
            return;
        }
        int pre = mCurrentPosition;
        mCurrentPosition = position;
        mTabs.get(pre).setSelected(false);
        mTabs.get(position).setSelected(true);
        if (mListener != null) {
            // onTabSelected comes before onTabUnselected. E.g. tapping tab 2 while on tab 0 gives
            // onTabSelected(2, 0) and then onTabUnselected(0).
            mListener.onTabSelected(position, pre);
            mListener.onTabUnselected(pre);
        }
    }
}
