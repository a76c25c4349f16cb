/*
 * Shows shop orders as four swipeable tabs with a top tab strip that tracks the pager.
 * onViewCreated saves the context, then initTab builds mTabs, pairing each tab name with an
 * OrderFragment for order types 1 to 4. initMagicIndicator gives the pager an adapter over mTabs
 * and builds the strip, whose count and titles are also read from mTabs, so initTab must run
 * first. Tapping a title moves the pager, and ViewPagerHelper.bind keeps the strip following
 * swipes.
 */
package cn.ralvefen.zhihuijianshenfang.mine.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseFragment;
import cn.ralvefen.zhihuijianshenfang.main.adapter.OrderPagerAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.OrderTab;
import cn.ralvefen.zhihuijianshenfang.main.fragment.OrderFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 说明：商城订单
 */

public class ShopOrderFragment extends BaseFragment {

    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Saved in onViewCreated and later used to read the title and indicator colors.
     */
    public Context mContext;

    /**
     * The tab list shared by the pager adapter and the strip adapter; both index it in the same
     * order.
     */
    public ArrayList<OrderTab> mTabs;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_order;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mContext = getContext();

        initTab();

        initMagicIndicator();
    }


    /**
     * Types run from 1 to 4, so index 0 becomes type 1, named 全部, and index 3 becomes type 4,
     * named 待收货.
     */
    private void initTab() {
        mTabs = new ArrayList<>();

        for (int i = 0; i < 4; i++) {
            OrderFragment orderFragment = OrderFragment.getInstance(i + 1);
            mTabs.add(new OrderTab(getTabName(i + 1), orderFragment));
        }
    }

    //初始化MagicIndicator
    private void initMagicIndicator() {
        // The child fragment manager is used because the pages are fragments nested in this one.
        mViewPager.setAdapter(new OrderPagerAdapter(getChildFragmentManager(), mTabs));
        mMagicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode gives the four titles an equal share of the strip's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while mTabs is unset, so no titles are built before initTab has run.
                return mTabs == null ? 0 : mTabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.color_999));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.color_EF611E));
                simplePagerTitleView.setText(mTabs.get(index).getTabName());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(mContext.getResources().getColor(R.color.color_EF611E));
                linePagerIndicator.setMode(1);
                return linePagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * Maps the order types 1 to 4 to their tab labels; any other type falls through every check
     * and returns an empty string.
     */
    private String getTabName(int type) {
        String name = "";
        if (type == 1) {
            name = "全部";
        }
        if (type == 2) {
            name = "待付款";
        }
        if (type == 3) {
            name = "待发货";
        }
        if (type == 4) {
            name = "待收货";
        }
        return name;
    }
}
