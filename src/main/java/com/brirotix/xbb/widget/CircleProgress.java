/*
 * Draws a grey full ring, then an arc in the title colour starting at the top and covering the
 * stored percent, then the rounded percent as text in the centre. setProgress clamps the value and
 * redraws.
 */
package com.brirotix.xbb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.brirotix.xbb.R;

/**
 * A ring showing a percentage, with the number in its middle.
 */
public class CircleProgress extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(12);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(32);
        textPaint.setColor(ContextCompat.getColor(context, R.color.title_bg));
        setClickable(true);
    }

    /** percent runs from 0 to 100. */
    public void setProgress(float percent) {
        // Values out of range are clamped: 130 becomes 100 and -5 becomes 0.
        progress = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half of the 12 px stroke, so the ring is not cut off at the view's
        // edges.
        float half = ringPaint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        ringPaint.setColor(0xFFE0E0E0);
        canvas.drawArc(rect, 0, 360, false, ringPaint);
        ringPaint.setColor(ContextCompat.getColor(getContext(), R.color.title_bg));
        // -90 starts the arc at twelve o'clock, and each percent is 3.6 degrees, so 25 sweeps 90
        // degrees clockwise.
        canvas.drawArc(rect, -90, progress * 3.6f, false, ringPaint);
        // The baseline sits 12 px below the centre, so the 32 px digits appear roughly centred.
        canvas.drawText(Math.round(progress) + "%", getWidth() / 2f, getHeight() / 2f + 12, textPaint);
    }
}
