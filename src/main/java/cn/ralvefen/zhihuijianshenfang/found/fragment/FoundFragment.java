/*
 * Hosts two pages, a ChoicenessFragment and an AttentionFragment, in a ViewPager with a
 * MagicIndicator tab strip above it, and a tv_issue button that opens IssueActivity. onViewCreated
 * builds the pager first and the indicator second. The indicator's titles come from goodsTypeList,
 * and its count has to match fragmentList's size, because both are indexed by the same page
 * number. ViewPagerHelper.bind makes the strip follow page scrolls, and a tap on a title selects
 * that page.
 */
package cn.ralvefen.zhihuijianshenfang.found.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseFragment;
import cn.ralvefen.zhihuijianshenfang.found.activity.IssueActivity;
import cn.ralvefen.zhihuijianshenfang.found.adapter.MyFragmentAdapter;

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

public class FoundFragment extends BaseFragment {


    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Child pages in tab order: index 0 pairs with goodsTypeList[0] and index 1 with
     * goodsTypeList[1].
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private MyFragmentAdapter myFragmentAdapter;

    /**
     * Tab titles, which must stay in the same order as fragmentList.
     */
    public String[] goodsTypeList = new String[]{
            "精选",
            "关注"
    };

    public FoundFragment() {
        // Required empty public constructor
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewPager();
        initMagicIndicator();
    }

    private void initViewPager() {
        // New child instances are built on every onViewCreated; the list is emptied first so it
        // always holds exactly one page per title.
        fragmentList.clear();
        ChoicenessFragment choicenessFragment = new ChoicenessFragment();
        AttentionFragment attentionFragment = new AttentionFragment();
        fragmentList.add(choicenessFragment);
        fragmentList.add(attentionFragment);
        // The child fragment manager ties the pages to this fragment rather than to the activity.
        myFragmentAdapter = new MyFragmentAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(myFragmentAdapter);


    }


    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Uses the title array's length, which gives 2 tabs for the 2 pages.
                return goodsTypeList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Titles fade from the normal color to the selected color as the page scrolls.
                colorTransitionPagerTitleView.setNormalColor(getActivity().getResources().getColor(R.color.color_999));
                colorTransitionPagerTitleView.setSelectedColor(getActivity().getResources().getColor(R.color.color_EF611E));
                colorTransitionPagerTitleView.setText(goodsTypeList[index]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the title's position, which is the same as its page index.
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
        // Adjust mode spreads the two titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        mMagicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setDividerPadding(UIUtil.dip2px(getActivity(), 2));
        // Needs the pager's adapter and the navigator both set, so it comes last.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_found;
    }

    /**
     * The issue button opens the screen for publishing a post.
     */
    @OnClick(R.id.tv_issue)
    public void onViewClicked() {
        startActivity(IssueActivity.class);
    }
}
