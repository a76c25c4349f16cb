/*
 * Runs the sports tab. onViewCreated binds the three class-record counts, builds one
 * SportsTypeFragment per entry of mTypeNames with its index as "type", ties the tab strip to the
 * pager and loads the record. The record loads again each time the tab becomes visible while its
 * views exist. onDestroyView nulls the record views, and that null is the check both
 * setUserVisibleHint and the request callback use to skip work after the view is gone.
 */
package cn.ralvefen.zhihuijianshenfang.sports.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.adapter.CommonPagerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseFragment;
import cn.ralvefen.zhihuijianshenfang.sports.SportsHttp;
import cn.ralvefen.zhihuijianshenfang.sports.bean.SportsBean;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 运动 tab: the user's class record (team and private classes, activity) on top and one
 * SportsTypeFragment page per sport type below. The page at index i gets type i: 0 overview,
 * 1 run, 2 walk, 3 ride, 4 gym.
 */
public class SportsFragment extends BaseFragment {

    /**
     * Tab titles by sport type; the index is the "type" handed to each page.
     */
    public String[] mTypeNames = new String[]{"总览", "户外跑", "行走", "骑行", "健身"};

    /**
     * Set in onViewCreated and nulled in onDestroyView. A null here tells callers the view is
     * gone.
     */
    private TextView mTeamClassCountTv;
    private TextView mPrivateClassCountTv;
    private TextView mActivityTv;
    /**
     * The tab strip. initMagicIndicator binds it to mViewPager, so the pager must already be set
     * up.
     */
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sports;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTeamClassCountTv = (TextView) view.findViewById(R.id.tv_team_class_count);
        mPrivateClassCountTv = (TextView) view.findViewById(R.id.tv_private_class_count);
        mActivityTv = (TextView) view.findViewById(R.id.tv_activity);
        mMagicIndicator = (MagicIndicator) view.findViewById(R.id.magic_indicator);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        initViewPager();
        initMagicIndicator();
        // The first load. A visibility change before this point is skipped because the views are
        // still null.
        getSportRecord();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The main pager keeps this tab alive; coming back to it refreshes the record, once the
        // views exist.
        if (isVisibleToUser && mTeamClassCountTv != null) {
            getSportRecord();
        }
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        // One page per entry of mTypeNames, so the page count and the tab count always match. Page
        // i reads type i from its arguments.
        for (int i = 0; i < mTypeNames.length; i++) {
            SportsTypeFragment fragment = new SportsTypeFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // Nested in this tab, so the pages belong to the child fragment manager.
        mViewPager.setAdapter(new CommonPagerAdapter(getChildFragmentManager(), fragments));
    }

    private void initMagicIndicator() {
        final Context context = getContext();
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the titles across the strip's full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTypeNames.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title fades between grey and the accent colour as the pager swipes toward
                // or away from it.
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(context.getResources().getColor(R.color.color_999));
                titleView.setSelectedColor(context.getResources().getColor(R.color.color_EF611E));
                titleView.setText(mTypeNames[index]);
                // Tapping a title moves the pager, and the pager binding then moves the strip with
                // it.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(context.getResources().getColor(R.color.color_EF611E));
                // The line under the selected title is as wide as the title's text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Passes the pager's scroll and selection events to the strip.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    private void getSportRecord() {
        // Each call is a separate request. Coming back to the tab several times sends several
        // requests, and each reply writes the same three views.
        SportsHttp.get().sportRecord(new Bean01Callback<SportsBean>() {
            @Override
            public void onSuccess(SportsBean bean) {
                // The reply may come after the view is gone.
                if (mTeamClassCountTv == null || bean.data == null) {
                    return;
                }
                // A missing count shows as "0", not as blank or "null".
                mTeamClassCountTv.setText(nonNull(bean.data.teamClassCount));
                mPrivateClassCountTv.setText(nonNull(bean.data.privateClassCount));
                mActivityTv.setText(nonNull(bean.data.activity));
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // Left quiet like the type pages: the tab loads in the background at start-up.
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only these three are cleared; their being null is what pending replies and visibility
        // changes check.
        mTeamClassCountTv = null;
        mPrivateClassCountTv = null;
        mActivityTv = null;
    }

    private static String nonNull(String text) {
        // Missing values become "0" because all three fields are counts.
        return text == null ? "0" : text;
    }
}
