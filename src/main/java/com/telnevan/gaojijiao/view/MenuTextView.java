/*
 * Styles itself once in the constructor with a shared icon font, white 20sp centred text and 12dp
 * side padding. setMenuTextView then sets the text and a click handler. Each tap starts a press
 * animation and calls the listener at once, without waiting for the animation to finish.
 */
package com.telnevan.gaojijiao.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.telnevan.gaojijiao.utils.DensityUtils;

/**
 * Toolbar action view (menu actionViewClass) showing an icon-font glyph or a short text in white.
 */
public class MenuTextView extends TextView {

    public interface MenuTextViewListener {
        void onClickAnim(View v);
    }

    /**
     * Static, so the first instance loads the font from assets and every later instance reuses it.
     */
    private static Typeface sIconFont;

    public MenuTextView(Context context) {
        this(context, null);
    }

    public MenuTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (sIconFont == null) sIconFont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
        setTypeface(sIconFont);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        setGravity(Gravity.CENTER);
        int padding = DensityUtils.dp2px(12);
        setPadding(padding, 0, padding, 0);
    }

    /** Shows text; a tap plays a short press animation and calls the listener. */
    public void setMenuTextView(String text, MenuTextViewListener listener) {
        setText(text);
        setOnClickListener(v -> {
            // The pivot is read at click time from the laid-out size, so the view shrinks toward
            // its own centre.
            ScaleAnimation press = new ScaleAnimation(1f, 0.8f, 1f, 0.8f, getWidth() / 2f, getHeight() / 2f);
            press.setDuration(100);
            // One repeat in REVERSE mode scales down to 0.8 in 100 ms and back to 1 in another 100
            // ms, so the view ends at full size.
            press.setRepeatCount(1);
            press.setRepeatMode(ScaleAnimation.REVERSE);
            startAnimation(press);
            // A null listener still gets the animation.
            if (listener != null) listener.onClickAnim(v);
        });
    }
}
