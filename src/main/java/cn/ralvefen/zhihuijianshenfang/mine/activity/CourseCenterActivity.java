/*
 * Shows a course center with two swipeable pages, group classes first and private coaching second,
 * under a tab strip. onCreate sets up the title bar, then fills the pager with the two fragments,
 * then builds the tab strip and links it to the pager. Tabs and pages are tied by index: the title
 * at index i in goodsTypeList selects page i of fragmentList. Both lists must therefore keep the
 * same order and length. The title bar's right text opens AboutClassActivity.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.found.adapter.MyFragmentAdapter;
import cn.ralvefen.zhihuijianshenfang.mine.fragment.CoachFragment;
import cn.ralvefen.zhihuijianshenfang.mine.fragment.GroupFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 课程中心
 */
public class CourseCenterActivity extends BaseActivity {
    @BindView(R.id.tb_stores_community)
    TitleBar mTbStoresCommunity;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Tab labels in page order. getCount returns this array's length, so each label needs a
     * fragment at the same index in fragmentList.
     */
    public String[] goodsTypeList = new String[]{"团体课", "私教课"};
    private MyFragmentAdapter myFragmentAdapter;//viewPager的adpater
    /**
     * Filled once in initViewPager, with GroupFragment at index 0 and CoachFragment at index 1 to
     * match goodsTypeList.
     */
    private List<Fragment> fragmentList = new ArrayList<>();//viewPager的数据集合

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        initViewPager();
        initMagicIndicator();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_course_center;
    }

    private void initTitleBar() {
        mTbStoresCommunity.leftExit(this);
        // rightText is the title bar's right-hand text view, and a click on it starts
        // AboutClassActivity.
        mTbStoresCommunity.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(AboutClassActivity.class);
            }
        });
    }


    private void initViewPager() {
        GroupFragment groupFragment = new GroupFragment();
        CoachFragment coachFragment = new CoachFragment();
        fragmentList.add(groupFragment);
        fragmentList.add(coachFragment);
        myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(myFragmentAdapter);//绑定adpter
    }


    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return goodsTypeList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // The title's color blends from color_999 toward color_EF611E as its page becomes
                // the selected one.
                colorTransitionPagerTitleView.setNormalColor(getActivity().getResources().getColor(R.color.color_999));
                colorTransitionPagerTitleView.setSelectedColor(getActivity().getResources().getColor(R.color.color_EF611E));
                colorTransitionPagerTitleView.setText(goodsTypeList[index]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getActivity().getResources().getColor(R.color.color_EF611E));
                // MODE_WRAP_CONTENT makes the underline as wide as the title text rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        // Adjust mode spreads the two titles across the strip's full width instead of laying them
        // out in a scrolling row.
        commonNavigator.setAdjustMode(true);
        mMagicIndicator.setNavigator(commonNavigator);
        // The title container is read after setNavigator, which attaches the navigator to the
        // indicator and lays out its views.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // 2 dp is converted to pixels for the current screen density before it is used as the
        // divider padding.
        titleContainer.setDividerPadding(UIUtil.dip2px(getActivity(), 2));
        // Forwards the pager's scroll and page-change events to the indicator, so swiping moves
        // the underline and recolors the titles. Tab clicks act in the other direction through
        // setCurrentItem.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }
}
