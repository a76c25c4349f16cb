// Stand-in for MagicIndicator's LinePagerIndicator: a small replacement written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

/** A line under the selected title that slides with the pager. */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title view. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line is as wide as the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line has a fixed width, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mLineHeight;
    private final float mLineWidth;
    private int mMode;
    private List<Integer> mColors;
    private LinearLayout mTitles;
    private int mPosition;
    private float mOffset;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

    public LinePagerIndicator(Context context) {
        super(context);
        // Line height and width are fixed here at 3 dp and 10 dp, the same defaults as
        // MagicIndicator's LinePagerIndicator, but MagicIndicator also offers setters to change
        // them, and this stub has none.
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        invalidate();
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    @Override
    public void setTitleContainer(LinearLayout titleContainer) {
        mTitles = titleContainer;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            mPosition = position;
            mOffset = 0f;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitles == null || mTitles.getChildCount() == 0) {
            return;
        }
        int n = mTitles.getChildCount();
        int p = Math.max(0, Math.min(mPosition, n - 1));
        int q = Math.min(p + 1, n - 1);
        float[] a = lineBounds(mTitles.getChildAt(p));
        float[] b = lineBounds(mTitles.getChildAt(q));
        float left = a[0] + (b[0] - a[0]) * mOffset;
        float right = a[1] + (b[1] - a[1]) * mOffset;
        if (mColors != null && !mColors.isEmpty()) {
            int from = mColors.get(p % mColors.size());
            int to = mColors.get(q % mColors.size());
            mPaint.setColor(ArgbEvaluatorHolder.eval(mOffset, from, to));
        }
        float bottom = getHeight();
        canvas.drawRect(left, bottom - mLineHeight, right, bottom, mPaint);
    }

    private float[] lineBounds(View title) {
        float l = title.getLeft();
        float r = title.getRight();
        float center = (l + r) / 2f;
        if (mMode == MODE_WRAP_CONTENT) {
            float w;
            if (title instanceof TextView) {
                TextView tv = (TextView) title;
                w = tv.getPaint().measureText(String.valueOf(tv.getText()));
            } else {
                w = title.getWidth() - title.getPaddingLeft() - title.getPaddingRight();
            }
            return new float[]{center - w / 2f, center + w / 2f};
        }
        if (mMode == MODE_EXACTLY) {
            return new float[]{center - mLineWidth / 2f, center + mLineWidth / 2f};
        }
        return new float[]{l, r};
    }
}
