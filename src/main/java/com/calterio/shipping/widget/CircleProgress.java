package com.calterio.shipping.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.calterio.shipping.R;

/**
 * A progress ring: a grey track with an arc from the top, clockwise, over value / maxValue of the
 * circle. A maximum of 0 or less draws no arc, and a value past the maximum fills the ring.
 */
public class CircleProgress extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float value;
    private float maxValue;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float strokeWidth = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring is centred in the smaller side, inset by half the stroke so it is not clipped.
        float half = arcPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        if (maxValue > 0 && value > 0) {
            canvas.drawArc(oval, -90, 360 * Math.min(value / maxValue, 1f), false, arcPaint);
        }
    }
}
