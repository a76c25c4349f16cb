/*
 * Shows one product category as swipeable pages of product lists, one page per subcategory plus a
 * leading all-items page. The category arrives as a serialized bean in the launch intent. Once it
 * is resolved, the title is set and a network call fetches the child categories. Only when that
 * call succeeds are the pager, its fragments and the tab indicator built, all from the same list.
 * Because of that, the tab count and the page count stay equal.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.adapter.CommonPagerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.bean.ShopChildTypeBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.ShopTypeBean;
import cn.ralvefen.zhihuijianshenfang.main.fragment.SshopTypeFragment;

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

public class SshopTypeActivity extends BaseActivity {

    /**
     * Intent key shared by `newIntent` and `resolveIntent`; both must use it for the bean to be
     * found.
     */
    private static final String EXTRA_BEAN = "extra_bean";
    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;

    private ShopTypeBean.DataBean mItem;
    private CommonPagerAdapter mCommonPagerAdapter;
    /**
     * Stays null until the child-category request succeeds; `initViewPager` and the indicator
     * adapter read it only after that point.
     */
    public List<ShopChildTypeBean.DataBean> mList;

    /**
     * The bean is read back with `getSerializableExtra` and cast, so callers must pass a
     * `ShopTypeBean.DataBean` through this method.
     */
    public static Intent newIntent(Context context, ShopTypeBean.DataBean data) {
        Intent intent = new Intent(context, SshopTypeActivity.class);
        intent.putExtra(EXTRA_BEAN, data);
        return intent;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_sshop_type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before `initTitleBar` and `initData`, which both dereference `mItem`.
        resolveIntent();

        initTitleBar();
        initData();
    }

    private void resolveIntent() {
        mItem = (ShopTypeBean.DataBean) getIntent().getSerializableExtra(EXTRA_BEAN);
        // A missing extra aborts creation with an exception rather than showing an empty screen.
        if (mItem == null) {
            throw new RuntimeException("请使用newIntent跳转SshopTypeActivity");
        }
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
        mTitleBar.setTitle(mItem.categoryName);
        mTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ShopCarActivity.class);
            }
        });
    }

    private void initData() {
        // Requests the children of the category's `goodsCategoryId`; the pager is built only
        // inside the success callback.
        MainHttp.get().getShopChildType(mItem.goodsCategoryId, new Bean01Callback<ShopChildTypeBean>() {
            @Override
            public void onSuccess(ShopChildTypeBean shopChildTypeBean) {
                mList = shopChildTypeBean.data;
                initViewPager();
            }

            // On failure nothing is built and the empty view is left visible, because only
            // `initViewPager` hides it.
            @Override
            public void onFailure(String s, Throwable throwable) {

            }
        });
    }

    public void initViewPager() {
        // Hides the empty view first, since reaching this method means data arrived.
        mEmptyView.setVisibility(View.GONE);
        List<Fragment> fragmentList = new ArrayList<>();
        // Page 0 uses child id -1 for the whole category; each later page uses a child's id. For
        // example, 3 children give 4 fragments in list order.
        fragmentList.add(SshopTypeFragment.newInstance(mItem.goodsCategoryId,-1));
        for (ShopChildTypeBean.DataBean dataBean : mList) {
            fragmentList.add(SshopTypeFragment.newInstance(mItem.goodsCategoryId,dataBean.id));
        }
        mCommonPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(mCommonPagerAdapter);
        // Keeps up to two pages on each side of the current one alive instead of the default one.
        mViewPager.setOffscreenPageLimit(2);
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, tabs keep their natural width and the strip can scroll when there
        // are many subcategories.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The +1 accounts for the leading all-items page, so tab index i always matches
                // pager page i.
                return mList.size() + 1;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getActivity().getResources().getColor(R.color.color_666));
                simplePagerTitleView.setSelectedColor(getActivity().getResources().getColor(R.color.color_FF3600));
                // Tab 0 is labeled "全部" (all); tab i shows the child at `i - 1`. With 3 children,
                // tab 2 shows the second child's `nextCategoryName`.
                if (index == 0)
                simplePagerTitleView.setText("全部");
                else
                    simplePagerTitleView.setText(mList.get(index-1).nextCategoryName);
                // The dimension is already in pixels, so it is applied with `COMPLEX_UNIT_PX` to
                // avoid a second scaling.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (getResources().getDimensionPixelSize(R.dimen.normal_36sp)));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // `index` is final and captured, so each tab switches to its own page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(getActivity().getResources().getColor(R.color.color_FF3600));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return linePagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Links pager scrolling to the indicator so swipes move the underline and tab colors.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }
}
