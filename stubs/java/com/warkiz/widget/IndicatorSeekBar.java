// Stands in for IndicatorSeekBar (com.warkiz.widget); not served by any registry.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar with an indicator text over the thumb (the format with ${PROGRESS} replaced by the
 * progress); dragging can be switched off so the bar only shows progress.
 */
public class IndicatorSeekBar extends SeekBar {

    private boolean showIndicator;
    private boolean dragEnable = true;
    private boolean indicatorCloseToTrack;
    private String indicatorTextFormat = "${PROGRESS}";
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                context.getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFF666666);
    }

    public void showIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        invalidate();
    }

    public void setmDragEnable(boolean dragEnable) {
        this.dragEnable = dragEnable;
    }

    /** true: the indicator text sits right above the track instead of at the top. */
    public void setIndicatorCloseToTrack(boolean closeToTrack) {
        this.indicatorCloseToTrack = closeToTrack;
        invalidate();
    }

    public void setIndicatorTextFormat(String format) {
        this.indicatorTextFormat = format;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return dragEnable && super.onTouchEvent(event);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showIndicator) {
            return;
        }
        String text = indicatorTextFormat.replace("${PROGRESS}", String.valueOf(getProgress()));
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = getPaddingLeft() + (getMax() > 0 ? available * getProgress() / (float) getMax() : 0);
        float y = indicatorCloseToTrack ? getHeight() / 2f - textPaint.getTextSize() / 2 : textPaint.getTextSize();
        canvas.drawText(text, x, y, textPaint);
    }
}
