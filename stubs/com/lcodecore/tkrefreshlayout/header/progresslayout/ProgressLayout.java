// Stand-in for TwinklingRefreshLayout's ProgressLayout header: a small replacement written from the app's calls.
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lcodecore.tkrefreshlayout.IHeaderView;

/** A white disc holding a spinner, tinted with the first scheme colour. */
public class ProgressLayout extends FrameLayout implements IHeaderView {
    private final ProgressBar mProgress;

    public ProgressLayout(Context context) {
        super(context);
        float d = context.getResources().getDisplayMetrics().density;
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(Color.WHITE);
        disc.setStroke(Math.max(1, (int) d), 0x1F000000);
        setBackgroundDrawable(disc);
        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        int size = (int) (28 * d);
        addView(mProgress, new LayoutParams(size, size, Gravity.CENTER));
        setLayoutParams(new LayoutParams((int) (40 * d), (int) (40 * d)));
    }

    public void setColorSchemeResources(int... colorResIds) {
        if (colorResIds == null || colorResIds.length == 0) {
            return;
        }
        int color = ContextCompat.getColor(getContext(), colorResIds[0]);
        if (Build.VERSION.SDK_INT >= 21) {
            mProgress.setIndeterminateTintList(ColorStateList.valueOf(color));
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction) {
        setRotation(Math.min(fraction, 1.5f) * 360f);
    }

    @Override
    public void startAnim() {
        setRotation(0f);
    }

    @Override
    public void reset() {
        setRotation(0f);
    }
}
