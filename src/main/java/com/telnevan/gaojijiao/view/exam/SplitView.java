package com.telnevan.gaojijiao.view.exam;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical split of its three children: the primary content, a handle, the secondary content.
 * Dragging the handle up or down moves the split.
 */
public class SplitView extends LinearLayout {

    public SplitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        final View handle = getChildAt(1);
        handle.setOnTouchListener((v, e) -> {
            if (e.getAction() == MotionEvent.ACTION_MOVE) {
                int[] loc = new int[2];
                getLocationOnScreen(loc);
                int h = (int) e.getRawY() - loc[1] - handle.getHeight() / 2;
                setPrimaryHeight(Math.max(0, Math.min(h, getHeight() - handle.getHeight())));
            }
            return true;
        });
    }

    /** The primary content takes all the room; the secondary keeps secondaryHeight px. */
    public void maximizePrimaryContent(int secondaryHeight) {
        setHeights(0, 1, secondaryHeight, 0);
    }

    /** Primary and secondary content get half each of what the handle of barHeight px leaves. */
    public void halfContent(int barHeight) {
        setPrimaryHeight(Math.max(0, (getHeight() - barHeight) / 2));
    }

    private void setPrimaryHeight(int height) {
        setHeights(height, 0, 0, 1);
    }

    private void setHeights(int primary, float primaryWeight, int secondary, float secondaryWeight) {
        for (int i = 0; i < 3; i += 2) {
            LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            lp.height = i == 0 ? primary : secondary;
            lp.weight = i == 0 ? primaryWeight : secondaryWeight;
            getChildAt(i).setLayoutParams(lp);
        }
    }
}
