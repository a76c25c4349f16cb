/*
 * Builds a screen with three swipeable pages and a matching row of tab titles. onCreate first
 * fills a ViewPager with three ShopFragment instances, each given a "type" argument built from its
 * index. It then builds a MagicIndicator navigator whose titles come from goodsTypeList. Tapping a
 * title moves the pager to that index, and ViewPagerHelper.bind keeps the indicator's highlight in
 * step with swipes, so page order and title order share the same indices.
 */
package cn.ralvefen.zhihuijianshenfang.found.activity;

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
import cn.ralvefen.zhihuijianshenfang.found.fragment.ShopFragment;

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

public class StoresCommunityActivity extends BaseActivity {

    /**
     * These views are filled by id through the binding class and are used right after
     * super.onCreate, so they must be bound by then.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.tb_stores_community)
    TitleBar mTbStoresCommunity;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * The adapter is handed this list, and its order fixes each page's index, which the tab titles
     * rely on.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private MyFragmentAdapter myFragmentAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_stores_community;
    }

    /**
     * Tab titles, one per page. Its length drives the navigator's count, so it must stay equal to
     * the number of fragments built in initViewPager.
     */
    public String[] goodsTypeList = new String[]{"同城", "热门", "我的"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTbStoresCommunity.leftExit(this);
        initViewPager();
        initMagicIndicator();
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // The count of 3 is fixed here apart from goodsTypeList.length, so both must agree or a
        // title would point at a missing page.
        for (int i = 0; i < 3; i++) {
            Bundle bundle = new Bundle();
            // The index is turned into a string, so the three pages receive "0", "1" and "2" under
            // the key "type".
            bundle.putString("type", i + "");
            ShopFragment fragment = new ShopFragment();
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(myFragmentAdapter);
    }

    /**
     * 初始化MagicIndicator
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Three titles, matching the three fragments added above.
                return goodsTypeList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getActivity().getResources().getColor(R.color.color_999));
                simplePagerTitleView.setSelectedColor(getActivity().getResources().getColor(R.color.color_EF611E));
                simplePagerTitleView.setText(goodsTypeList[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each listener keeps its own tab position; tapping the
                        // third title calls setCurrentItem(2).
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getActivity().getResources().getColor(R.color.color_EF611E));
                // The underline spans the title's text rather than the whole tab width.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        // Adjust mode spreads the titles evenly over the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        mMagicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // 2 dip is converted to pixels for the current screen density.
        titleContainer.setDividerPadding(UIUtil.dip2px(getActivity(), 2));
        // Without this binding, swipes would not move the highlight, because the title clicks only
        // drive the pager the other way.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }


}
