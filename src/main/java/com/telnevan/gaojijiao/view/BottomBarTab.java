/*
 * Builds a vertical, centred tab from an icon resource and a title: a 24dp icon over a 12sp label,
 * with 4dp padding above and below. setSelected tints both views with colorPrimary or the fixed
 * grey. BottomBar sets the tab's index through the package-private accessors.
 */
package com.telnevan.gaojijiao.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnevan.R;
import com.telnevan.gaojijiao.utils.DensityUtils;

/**
 * One tab of the BottomBar: icon over title, tinted with colorPrimary while selected.
 */
public class BottomBarTab extends LinearLayout {
    private static final int UNSELECTED_COLOR = Color.parseColor("#8a8a8a");
    private final ImageView mIcon;
    private final TextView mTitle;
    /**
     * Stays -1 until BottomBar.addItem assigns the tab's index.
     */
    private int mTabPosition = -1;

    public BottomBarTab(Context context, int icon, String title) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = DensityUtils.dp2px(4);
        setPadding(0, padding, 0, padding);
        mIcon = new ImageView(context);
        mIcon.setImageResource(icon);
        int size = DensityUtils.dp2px(24);
        addView(mIcon, new LayoutParams(size, size));
        mTitle = new TextView(context);
        mTitle.setText(title);
        mTitle.setTextSize(12);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Called after both child views exist, because setSelected tints them; every tab starts
        // grey.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        // Keeps the View's own selected state as well, then applies the matching tint to the icon
        // and the title.
        super.setSelected(selected);
        int color = selected ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : UNSELECTED_COLOR;
        mIcon.setColorFilter(color);
        mTitle.setTextColor(color);
    }

    void setTabPosition(int position) {
        mTabPosition = position;
    }

    int getTabPosition() {
        return mTabPosition;
    }
}
