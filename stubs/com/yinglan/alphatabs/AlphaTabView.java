// Stand-in for com.yinglan.alphatabs.AlphaTabView: a small replacement written from the app's calls.
package com.yinglan.alphatabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One tab: an icon above a text. The selected icon fades in over the normal one and the text
 * colour follows, as the pager moves. Reads app:tabText, app:tabIconNormal, app:tabIconSelected,
 * app:tabTextSize, app:textColorNormal and app:textColorSelected by name from the AttributeSet.
 */
public class AlphaTabView extends View {
    private static final String NS = "http://schemas.android.com/apk/res-auto";
    private static final Pattern DIMEN = Pattern.compile("([-0-9.]+)\\s*([a-z]*)");

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mGap;
    private String mText;
    private Drawable mIconNormal;
    private Drawable mIconSelected;
    private int mColorNormal = 0xFF999999;
    private int mColorSelected = 0xFF46C01B;
    private float mAlpha;

    public AlphaTabView(Context context) {
        this(context, null);
    }

    public AlphaTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        mGap = (int) (3 * getResources().getDisplayMetrics().density);
        if (attrs != null) {
            mText = readString(attrs, "tabText");
            mIconNormal = readDrawable(attrs, "tabIconNormal");
            mIconSelected = readDrawable(attrs, "tabIconSelected");
            textSize = readDimension(attrs, "tabTextSize", textSize);
            mColorNormal = readColor(attrs, "textColorNormal", mColorNormal);
            mColorSelected = readColor(attrs, "textColorSelected", mColorSelected);
        }
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** 0 shows the normal look, 1 the selected one. */
    public void setIconAlpha(float alpha) {
        mAlpha = Math.max(0f, Math.min(1f, alpha));
        invalidate();
    }

    private String readString(AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        return res != 0 ? getContext().getString(res) : attrs.getAttributeValue(NS, name);
    }

    private Drawable readDrawable(AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        if (res == 0) {
            return null;
        }
        Drawable d = ContextCompat.getDrawable(getContext(), res);
        return d == null ? null : d.mutate();
    }

    private int readColor(AttributeSet attrs, String name, int fallback) {
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        if (res != 0) {
            return ContextCompat.getColor(getContext(), res);
        }
        String value = attrs.getAttributeValue(NS, name);
        if (value == null) {
            return fallback;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    private float readDimension(AttributeSet attrs, String name, float fallback) {
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        if (res != 0) {
            return getResources().getDimension(res);
        }
        String value = attrs.getAttributeValue(NS, name);
        if (value == null) {
            return fallback;
        }
        Matcher m = DIMEN.matcher(value.trim());
        if (!m.matches()) {
            return fallback;
        }
        float number = Float.parseFloat(m.group(1));
        String unit = m.group(2);
        int u;
        if (unit.equals("sp")) {
            u = TypedValue.COMPLEX_UNIT_SP;
        } else if (unit.equals("dp") || unit.equals("dip")) {
            u = TypedValue.COMPLEX_UNIT_DIP;
        } else if (unit.equals("pt")) {
            u = TypedValue.COMPLEX_UNIT_PT;
        } else if (unit.equals("in")) {
            u = TypedValue.COMPLEX_UNIT_IN;
        } else if (unit.equals("mm")) {
            u = TypedValue.COMPLEX_UNIT_MM;
        } else {
            u = TypedValue.COMPLEX_UNIT_PX;
        }
        return TypedValue.applyDimension(u, number, getResources().getDisplayMetrics());
    }

    private float textHeight() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return mText == null ? 0 : fm.descent - fm.ascent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int iconW = mIconNormal == null ? 0 : Math.max(0, mIconNormal.getIntrinsicWidth());
        int iconH = mIconNormal == null ? 0 : Math.max(0, mIconNormal.getIntrinsicHeight());
        float textW = mText == null ? 0 : mTextPaint.measureText(mText);
        int w = (int) Math.max(iconW, textW) + getPaddingLeft() + getPaddingRight();
        int h = (int) (iconH + mGap + textHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textH = textHeight();
        int availW = getWidth() - getPaddingLeft() - getPaddingRight();
        int availH = getHeight() - getPaddingTop() - getPaddingBottom();
        int iconH = 0;
        int iconW = 0;
        if (mIconNormal != null) {
            int ih = mIconNormal.getIntrinsicHeight() > 0 ? mIconNormal.getIntrinsicHeight() : availH;
            int iw = mIconNormal.getIntrinsicWidth() > 0 ? mIconNormal.getIntrinsicWidth() : ih;
            float scale = Math.min(1f, Math.min((availH - textH - mGap) / ih, (float) availW / iw));
            iconH = Math.max(0, (int) (ih * scale));
            iconW = Math.max(0, (int) (iw * scale));
        }
        float contentH = iconH + (mText == null ? 0 : mGap + textH);
        float top = getPaddingTop() + (availH - contentH) / 2f;
        float centerX = getPaddingLeft() + availW / 2f;
        if (iconH > 0) {
            int left = (int) (centerX - iconW / 2f);
            drawIcon(canvas, mIconNormal, left, (int) top, iconW, iconH, 1f - (mIconSelected == null ? 0f : mAlpha));
            drawIcon(canvas, mIconSelected, left, (int) top, iconW, iconH, mAlpha);
        }
        if (mText != null) {
            mTextPaint.setColor(blend(mColorNormal, mColorSelected, mAlpha));
            float baseline = top + iconH + mGap - mTextPaint.getFontMetrics().ascent;
            canvas.drawText(mText, centerX, baseline, mTextPaint);
        }
    }

    private static void drawIcon(Canvas canvas, Drawable d, int left, int top, int w, int h, float alpha) {
        if (d == null || alpha <= 0f) {
            return;
        }
        d.setBounds(left, top, left + w, top + h);
        d.setAlpha((int) (alpha * 255));
        d.draw(canvas);
    }

    private static int blend(int from, int to, float f) {
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f);
        return Color.argb(a, r, g, b);
    }
}
