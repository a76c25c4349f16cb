/*
 * Clips its drawing to a rounded rectangle: onDraw rebuilds a path from the current size and draws
 * the image inside it.
 */
package cn.ralvefen.zhihuijianshenfang.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView whose picture is clipped to a rectangle with rounded corners (radius 8dp), as the
 * banner pages show it.
 */
public class RoundRectImageView extends AppCompatImageView {

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public RoundRectImageView(Context context) {
        this(context, null);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts dp to px: with density 3 the radius is 24px.
        mRadius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on each draw so the corners follow any size change.
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        int save = canvas.save();
        // Only what super.onDraw draws is clipped; the background is drawn before onDraw and keeps
        // square corners.
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        // Restores the save so the clip does not reach what is drawn afterwards.
        canvas.restoreToCount(save);
    }
}
