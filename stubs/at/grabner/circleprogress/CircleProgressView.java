/*
 * The maximum is fixed at 100 in this stub, unlike the library's view, where it can be set. The
 * library's cpv_ layout attributes are also ignored here.
 */
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for CircleProgressView (at.grabner.circleprogress, not served by any registry): a grey rim with a
 * blue arc for value / 100 and the value as text in the middle. setValue may be called from any thread.
 */
public class CircleProgressView extends View {
    private final Paint mRim = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private volatile float mValue;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        mRim.setStyle(Paint.Style.STROKE);
        mRim.setStrokeWidth(8 * d);
        mRim.setColor(0xFFDDDDDD);
        mBar.set(mRim);
        mBar.setColor(0xFF2196F3);
        mText.setColor(Color.DKGRAY);
        mText.setTextAlign(Paint.Align.CENTER);
        mText.setTextSize(20 * d);
    }

    public void setValue(float value) {
        mValue = Math.max(0, Math.min(100, value));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mRim.getStrokeWidth() / 2, size = Math.min(getWidth(), getHeight());
        mOval.set(half, half, size - half, size - half);
        canvas.drawArc(mOval, 0, 360, false, mRim);
        canvas.drawArc(mOval, -90, 360 * mValue / 100, false, mBar);
        canvas.drawText(Math.round(mValue) + "%", size / 2, size / 2 - (mText.ascent() + mText.descent()) / 2, mText);
    }
}
