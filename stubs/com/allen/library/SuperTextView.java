package com.allen.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for SuperTextView (com.allen.library, not served by any registry): a horizontal row with a left text
 * and a right icon, set from code (no custom attributes).
 */
public class SuperTextView extends LinearLayout {
    private final TextView mLeft;
    private final ImageView mRightIcon;

    public SuperTextView(Context context) {
        this(context, null);
    }

    /**
     * This stub ignores the library's layout attributes, such as sLeftTextString, so any text set
     * in XML stays empty here.
     */
    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mLeft = new TextView(context);
        addView(mLeft, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mRightIcon = new ImageView(context);
        addView(mRightIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public SuperTextView setLeftString(String string) {
        mLeft.setText(string);
        return this;
    }

    public SuperTextView setRightIcon(Drawable drawable) {
        mRightIcon.setImageDrawable(drawable);
        return this;
    }
}
