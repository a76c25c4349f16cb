// Stand-in for com.yinglan.alphatabs.AlphaTabsIndicator: a small replacement written from the app's calls.
package com.yinglan.alphatabs;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A LinearLayout of AlphaTabView children (declared in the layout) bound to a ViewPager: tapping
 * tab i shows page i, and the tabs' looks follow the pager.
 */
public class AlphaTabsIndicator extends LinearLayout {
    private final List<AlphaTabView> mTabs = new ArrayList<>();
    private ViewPager mViewPager;

    public AlphaTabsIndicator(Context context) {
        super(context);
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mTabs.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Other children are skipped here, whereas the library throws unless every child is an
            // AlphaTabView and there are as many tabs as pages.
            if (child instanceof AlphaTabView) {
                final int index = mTabs.size();
                mTabs.add((AlphaTabView) child);
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index, false);
                    }
                });
            }
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (positionOffset == 0f) {
                    select(position);
                } else if (position + 1 < mTabs.size()) {
                    mTabs.get(position).setIconAlpha(1f - positionOffset);
                    mTabs.get(position + 1).setIconAlpha(positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).setIconAlpha(i == position ? 1f : 0f);
        }
    }
}
