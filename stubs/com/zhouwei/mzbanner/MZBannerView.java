// Stand-in for com.zhouwei.mzbanner.MZBannerView: a small replacement written from the app's calls.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager of the holders' views with a row of indicator dots. Each page gets a new holder from
 * the creator, whose createView and onBind run on that same holder. start() pages automatically
 * every few seconds (looping) once there are two or more pages; pause() stops it.
 */
public class MZBannerView<T> extends FrameLayout {
    private static final long DELAY_MS = 3000;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<T> mData = new ArrayList<>();
    private MZHolderCreator mCreator;
    private Drawable mUnselected;
    private Drawable mSelected;
    private boolean mRunning;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (!mRunning || mData.size() < 2) {
                return;
            }
            // From the last page this slides back across all pages to page 0 (three pages: 2 goes
            // to 0); the library's MZBannerView loops forward through a much larger page count
            // instead.
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mData.size(), true);
            mHandler.postDelayed(this, DELAY_MS);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        // The pager fills the view and shows exactly one page; the library's MZBannerView by
        // default also shows the neighbouring pages at its sides, scaled down.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(mIndicator, lp);
        mUnselected = dot(0x88FFFFFF);
        mSelected = dot(Color.WHITE);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private Drawable dot(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        d.setSize(dp(6), dp(6));
        return d;
    }

    /** The app's own drawables for the unselected and selected dots. */
    public void setIndicatorRes(int unSelectRes, int selectRes) {
        mUnselected = ContextCompat.getDrawable(getContext(), unSelectRes);
        mSelected = ContextCompat.getDrawable(getContext(), selectRes);
        buildIndicator();
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicator.setVisibility(visible ? VISIBLE : GONE);
    }

    public void addPageChangeLisnter(ViewPager.OnPageChangeListener listener) {
        mViewPager.addOnPageChangeListener(listener);
    }

    public void setPages(List<T> datas, MZHolderCreator creator) {
        pause();
        mData.clear();
        if (datas != null) {
            mData.addAll(datas);
        }
        mCreator = creator;
        mViewPager.setAdapter(new Adapter());
        buildIndicator();
    }

    public void start() {
        pause();
        if (mCreator == null || mData.size() < 2) {
            return;
        }
        mRunning = true;
        mHandler.postDelayed(mNext, DELAY_MS);
    }

    public void pause() {
        mRunning = false;
        mHandler.removeCallbacks(mNext);
    }

    @Override
    protected void onDetachedFromWindow() {
        pause();
        super.onDetachedFromWindow();
    }

    private void buildIndicator() {
        mIndicator.removeAllViews();
        if (mData.size() < 2) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            mIndicator.addView(dot, lp);
        }
        updateIndicator(mViewPager.getCurrentItem());
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            Drawable d = i == position ? mSelected : mUnselected;
            Drawable.ConstantState state = d == null ? null : d.getConstantState();
            ((ImageView) mIndicator.getChildAt(i)).setImageDrawable(state == null ? d : state.newDrawable());
        }
    }

    private class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MZViewHolder<T> holder = mCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, mData.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
