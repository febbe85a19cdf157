/*
 * Setters store the text, text size and shadow and then request a new layout or a redraw;
 * onMeasure sizes a pill at least as wide as it is high, or an 8dp dot for empty text, and onDraw
 * fills it and centres the text in it.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for BadgeView's QBadgeView (q.rorbin, not served by any registry): a small red round badge with white
 * text. bindTarget puts the target and the badge into a FrameLayout in the target's place, the badge at its
 * top-right corner.
 */
public class QBadgeView extends View implements Badge {
    private final Paint mBack = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mBadgeText;
    private boolean mShadow;

    public QBadgeView(Context context) {
        super(context);
        mBack.setColor(0xFFE84E40);
        mText.setColor(Color.WHITE);
        mText.setTextAlign(Paint.Align.CENTER);
        mText.setTextSize(dp(11));
        setVisibility(GONE);
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (targetView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) targetView.getParent();
            int index = parent.indexOfChild(targetView);
            ViewGroup.LayoutParams lp = targetView.getLayoutParams();
            parent.removeView(targetView);
            FrameLayout box = new FrameLayout(getContext());
            box.addView(targetView, new FrameLayout.LayoutParams(lp.width, lp.height, Gravity.CENTER));
            box.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            parent.addView(box, index, lp);
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        return setBadgeText(badgeNumber == 0 ? null : String.valueOf(badgeNumber));
    }

    @Override
    public Badge setBadgeText(String badgeText) {
        mBadgeText = badgeText;
        setVisibility(badgeText == null ? GONE : VISIBLE);
        requestLayout();
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        mText.setTextSize(isSpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()) : size);
        requestLayout();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        mShadow = showShadow;
        if (showShadow) mBack.setShadowLayer(dp(1), 0, dp(1), 0x55000000); else mBack.clearShadowLayer();
        invalidate();
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // animate is ignored here, so the badge always hides at once, whereas the library's
        // QBadgeView plays a disappearing animation when animate is true.
        mBadgeText = null;
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float h = mBadgeText == null || mBadgeText.isEmpty() ? dp(8) : mText.getTextSize() + dp(4);
        float w = Math.max(h, mBadgeText == null ? 0 : mText.measureText(mBadgeText) + dp(6));
        int pad = mShadow ? (int) dp(2) : 0;
        setMeasuredDimension((int) Math.ceil(w) + pad, (int) Math.ceil(h) + pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBadgeText == null) return;
        float pad = mShadow ? dp(2) : 0, w = getWidth() - pad, h = getHeight() - pad, r = h / 2;
        canvas.drawRoundRect(new RectF(0, 0, w, h), r, r, mBack);
        Paint.FontMetrics fm = mText.getFontMetrics();
        canvas.drawText(mBadgeText, w / 2, h / 2 - (fm.ascent + fm.descent) / 2, mText);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
