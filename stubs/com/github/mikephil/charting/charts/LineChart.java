// Stand-in for MPAndroidChart's LineChart: a small replacement written from the app's calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Locale;

/**
 * A line chart drawn on a Canvas: the x axis with its labels, the left and right y axes when
 * enabled, optional grid lines, and each data set as straight segments with circled points and
 * their values. It has no touch, drag or zoom; description and legend are not drawn.
 */
public class LineChart extends View {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private LineData mData;
    /**
     * Grid background drawing is on by default here, while MPAndroidChart leaves it off until
     * setDrawGridBackground(true) is called.
     */
    private boolean mDrawGridBackground = true;
    private float mPhaseX = 1f;
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** This stand-in takes no touch input. */
    public void setTouchEnabled(boolean enabled) {
    }

    /** This stand-in takes no touch input. */
    public void setDragEnabled(boolean enabled) {
    }

    /** This stand-in takes no touch input. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** This stand-in takes no touch input. */
    public void setPinchZoom(boolean enabled) {
    }

    /** Draws the lines in from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        notifyDataSetChanged();
    }

    /** Works the axis ranges and label positions out again from the data, then redraws. */
    public void notifyDataSetChanged() {
        if (mData != null && !mData.isEmpty()) {
            mXMin = mData.getXMin();
            mXMax = mData.getXMax();
            if (mXMin == mXMax) {
                mXMin -= 1f;
                mXMax += 1f;
            }
            float yMin = mData.getYMin();
            float yMax = mData.getYMax();
            if (yMin == yMax) {
                yMin -= 1f;
                yMax += 1f;
            }
            float space = (yMax - yMin) * 0.1f;
            mYMin = yMin - space;
            mYMax = yMax + space;
            mXAxis.computeEntries(mXMin, mXMax);
            mAxisLeft.computeEntries(mYMin, mYMax);
            // Both y axes get one shared range built from every data set, whereas the library
            // works each axis's range out from the data sets bound to that axis.
            mAxisRight.computeEntries(mYMin, mYMax);
        }
        invalidate();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float widestLabel(YAxis axis) {
        if (!axis.isEnabled()) {
            return 0f;
        }
        float widest = 0f;
        for (float v : axis.mEntries) {
            widest = Math.max(widest, mPaint.measureText(axis.getFormattedLabel(v)));
        }
        return widest + dp(6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setTextSize(dp(10));
        mPaint.setPathEffect(null);
        if (mData == null || mData.isEmpty()) {
            mPaint.setColor(0xFFF7BD33);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float textH = fm.descent - fm.ascent;
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float xLabelSpace = mXAxis.isEnabled() ? textH + dp(4) : 0f;
        float left = getPaddingLeft() + dp(8) + widestLabel(mAxisLeft);
        float right = getWidth() - getPaddingRight() - dp(8) - widestLabel(mAxisRight);
        float top = getPaddingTop() + dp(12) + (xBottom ? 0f : xLabelSpace);
        float bottom = getHeight() - getPaddingBottom() - dp(4) - (xBottom ? xLabelSpace : 0f);
        if (right <= left || bottom <= top) {
            return;
        }
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
        drawXAxis(canvas, left, top, right, bottom, xBottom, fm);
        drawYAxis(canvas, mAxisLeft, left, top, bottom, left, right, true, textH);
        drawYAxis(canvas, mAxisRight, right, top, bottom, left, right, false, textH);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            drawDataSet(canvas, mData.getDataSetByIndex(s), left, top, right, bottom);
        }
    }

    private float xPx(float x, float left, float right) {
        return left + (x - mXMin) / (mXMax - mXMin) * (right - left);
    }

    private float yPx(float y, float top, float bottom) {
        return bottom - (y - mYMin) / (mYMax - mYMin) * (bottom - top);
    }

    private void gridPaint(AxisBase axis) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        mPaint.setColor(0xFFA0A0A0);
        float[] dash = axis.getGridDash();
        mPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, 0f));
    }

    private void drawXAxis(Canvas canvas, float left, float top, float right, float bottom, boolean xBottom,
                           Paint.FontMetrics fm) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        float axisY = xBottom ? bottom : top;
        if (mXAxis.isDrawGridLinesEnabled()) {
            gridPaint(mXAxis);
            for (float v : mXAxis.mEntries) {
                float x = xPx(v, left, right);
                canvas.drawLine(x, top, x, bottom, mPaint);
            }
        }
        mPaint.setPathEffect(null);
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(0xFF808080);
            canvas.drawLine(left, axisY, right, axisY, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mXAxis.getTextColor());
        mPaint.setTextAlign(Paint.Align.CENTER);
        float baseline = xBottom ? bottom + dp(4) - fm.ascent : top - dp(4) - fm.descent;
        for (float v : mXAxis.mEntries) {
            if (v < mXMin || v > mXMax) {
                continue;
            }
            canvas.drawText(mXAxis.getFormattedLabel(v), xPx(v, left, right), baseline, mPaint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float axisX, float top, float bottom, float left, float right,
                           boolean isLeft, float textH) {
        if (!axis.isEnabled()) {
            return;
        }
        if (axis.isDrawGridLinesEnabled()) {
            gridPaint(axis);
            for (float v : axis.mEntries) {
                float y = yPx(v, top, bottom);
                canvas.drawLine(left, y, right, y, mPaint);
            }
        }
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        if (axis.isDrawZeroLineEnabled() && mYMin < 0 && mYMax > 0) {
            mPaint.setColor(0xFF808080);
            float y = yPx(0f, top, bottom);
            canvas.drawLine(left, y, right, y, mPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(0xFF808080);
            canvas.drawLine(axisX, top, axisX, bottom, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(axis.getTextColor());
        mPaint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = isLeft ? axisX - dp(4) : axisX + dp(4);
        for (float v : axis.mEntries) {
            canvas.drawText(axis.getFormattedLabel(v), x, yPx(v, top, bottom) + textH / 3f, mPaint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, float left, float top, float right, float bottom) {
        int shown = (int) Math.ceil(set.getEntryCount() * mPhaseX);
        if (shown == 0) {
            return;
        }
        mPath.reset();
        for (int i = 0; i < shown; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = xPx(e.getX(), left, right);
            float y = yPx(e.getY(), top, bottom);
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        mPaint.setColor(set.getColor());
        canvas.drawPath(mPath, mPaint);
        float radius = dp(set.getCircleRadius());
        mPaint.setTextSize(dp(set.getValueTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < shown; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = xPx(e.getX(), left, right);
            float y = yPx(e.getY(), top, bottom);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, radius, mPaint);
            // The hole here is always white and half the circle's radius, whereas the library
            // takes the hole's colour and radius from the data set, with white and 4 dp by
            // default.
            if (set.isDrawCircleHoleEnabled()) {
                mPaint.setColor(0xFFFFFFFF);
                canvas.drawCircle(x, y, radius / 2f, mPaint);
            }
            mPaint.setColor(set.getValueTextColor());
            canvas.drawText(formatValue(e.getY()), x, y - radius - dp(3), mPaint);
        }
        mPaint.setTextSize(dp(10));
    }

    private static String formatValue(float value) {
        // Values here always show one decimal place, whereas the library's default value formatter
        // picks its number of digits from the range of the data.
        return String.format(Locale.US, "%.1f", value);
    }
}
