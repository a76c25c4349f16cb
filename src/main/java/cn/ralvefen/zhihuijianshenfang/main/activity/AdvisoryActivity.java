/*
 * Shows a tabbed screen of advisory categories. The category names come from a string-array
 * resource, and each name becomes one ViewPager page and one MagicIndicator tab title. onCreate
 * loads the names before it sets up the pager and the tab strip, because both adapters read
 * mStringArray for their counts and titles. Each page is an AdvisoryTypeFragment that receives its
 * position as a "type" argument. The indicator is bound to the pager so that tab clicks and page
 * swipes stay in step, and the title bar's right button opens the shopping cart screen.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.main.fragment.AdvisoryTypeFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class AdvisoryActivity extends BaseActivity {
    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Category titles from R.array.zixun. Its length sets both the page count and the tab count,
     * and mStringArray[i] is the title of page i.
     */
    public String[] mStringArray;

    @Override
    public int getLayoutID() {
        return R.layout.activity_advisory;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        // Must run before initViewPager and initMagicIndicator, because both adapters read
        // mStringArray in getCount and getTitleView.
        initData();
        initViewPager();
        initMagicIndicator();
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
        mTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ShopCarActivity.class);
            }
        });
    }

    private void initData() {
        mStringArray = getResources().getStringArray(R.array.zixun);
    }

    private void initViewPager() {
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                AdvisoryTypeFragment advisoryTypeFragment = new AdvisoryTypeFragment();
                Bundle bundle=new Bundle();
                bundle.putInt("type",position);
                advisoryTypeFragment.setArguments(bundle);
                return advisoryTypeFragment;
            }

            @Override
            public int getCount() {
                return mStringArray.length;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }
        });
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode divides the strip width among the titles instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mStringArray.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getActivity().getResources().getColor(R.color.color_666));
                colorTransitionPagerTitleView.setSelectedColor(getActivity().getResources().getColor(R.color.color_FF3600));
                colorTransitionPagerTitleView.setText(mStringArray[index]);
                colorTransitionPagerTitleView.setTextSize(16);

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
                indicator.setColors(getActivity().getResources().getColor(R.color.color_FF3600));
                // MODE_WRAP_CONTENT makes the underline match the width of the title text rather
                // than the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // The divider padding is taken from the tab count. For example, 4 titles give 3 dp,
        // converted to pixels for this screen's density.
        titleContainer.setDividerPadding(UIUtil.dip2px(getActivity(), mStringArray.length - 1));

        // Feeds the pager's scroll and selection events to the indicator, so the underline and
        // title colors follow swipes as well as clicks.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }
}
