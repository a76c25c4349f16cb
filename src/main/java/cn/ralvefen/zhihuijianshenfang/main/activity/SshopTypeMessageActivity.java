/*
 * Shows one product's detail: an image carousel, name, price and freight, plus two swipeable tabs
 * for description and reviews. The goods id comes from the launch intent, and a single detail
 * request fills `mBean` before anything that depends on it is built. The add-to-cart and buy
 * buttons both open a specification dialog. After a choice, add-to-cart posts the selection to the
 * server. Buy copies the choice into `mBean` and opens the confirm-order screen with it. The
 * banner is started and paused along with the activity's resume and pause.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.adapter.CommonPagerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.base.BaseBean;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.bean.GoodsDetailBean;
import cn.ralvefen.zhihuijianshenfang.main.fragment.PingjiaFragment;
import cn.ralvefen.zhihuijianshenfang.main.fragment.SshopTypeMessageFragment;
import cn.ralvefen.zhihuijianshenfang.main.widget.SpecificationDialog;
import cn.ralvefen.zhihuijianshenfang.utils.BannerViewHolder2;

import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.Arrays;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class SshopTypeMessageActivity extends BaseActivity {
    /**
     * Intent key used by both `newIntent` and `resolveIntent`.
     */
    private static final String EXTRA_ID = "extra_id";
    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.banner)
    MZBannerView mBanner;
    @BindView(R.id.shop_name_tv)
    TextView mShopNameTv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.freight_tv)
    TextView mFreightTv;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.add_car_tv)
    TextView mAddCarTv;
    @BindView(R.id.pay_tv)
    TextView mPayTv;

    private CommonPagerAdapter mCommonPagerAdapter;
    private String mGoodsId;
    /**
     * Null until the detail request succeeds; `showDiaLog` returns early while it is null, so taps
     * before loading do nothing.
     */
    public GoodsDetailBean.DataBean mBean;

    public static Intent newIntent(Context context, String msg) {
        Intent intent = new Intent(context, SshopTypeMessageActivity.class);
        intent.putExtra(EXTRA_ID, msg);
        return intent;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_sshop_type_message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveIntent();

        initTitleBar();
        initData();
    }

    /**
     * The banner's autoplay follows the activity's visibility, resuming here and pausing in
     * `onPause`.
     */
    @Override
    public void onResume() {
        super.onResume();
        mBanner.start();

    }

    @Override
    public void onPause() {
        super.onPause();
        mBanner.pause();
    }

    private void resolveIntent() {
        mGoodsId = getIntent().getStringExtra(EXTRA_ID);
        // Both a null and an empty id abort creation with an exception.
        if (TextUtils.isEmpty(mGoodsId)) {
            throw new RuntimeException("请使用newIntent跳转SshopTypeMessageActivity");
        }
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
        // Shown before the request; each callback dismisses it first, so it never outlives the
        // call.
        showWaitingDialog(R.string.jiazaizhong,false);
        MainHttp.get().getGoodsDetail(mGoodsId, new Bean01Callback<GoodsDetailBean>() {
            @Override
            public void onSuccess(GoodsDetailBean goodsDetailBean) {
                dismissWaitingDialog();
                mBean = goodsDetailBean.data;
                // The carousel field holds comma-separated URLs; "a.jpg,b.jpg" becomes two pages.
                // When the field is empty, the banner is not given pages.
                if (!TextUtils.isEmpty(goodsDetailBean.data.carouselImgUrl)) {
                    mBanner.setPages(Arrays.asList(goodsDetailBean.data.carouselImgUrl.split(",")), new MZHolderCreator<BannerViewHolder2>() {
                        @Override
                        public BannerViewHolder2 createViewHolder() {
                            return new BannerViewHolder2(getActivity());
                        }
                    });
                    mBanner.start();
                }

                // The display name is the product name, a space, then its color.
                mShopNameTv.setText(goodsDetailBean.data.name + " " + goodsDetailBean.data.color);
                mPriceTv.setText("¥" + goodsDetailBean.data.price);
                mFreightTv.setText("运费：¥" + goodsDetailBean.data.freight);

                // Built only after `mBean` is set, because the description tab reads
                // `mBean.remark`.
                initViewPager();

            }

            @Override
            public void onFailure(String s, Throwable throwable) {
                dismissWaitingDialog();
                showOneToast(s);

            }
        });
    }

    public void initViewPager() {

        // Exactly two pages: the description built from the remark text, then `PingjiaFragment`
        // keyed by the goods id.
        SshopTypeMessageFragment sshopTypeMessageFragment = SshopTypeMessageFragment.newInstance(mBean.remark);
        PingjiaFragment pingjiaFragment = PingjiaFragment.newInstance(mGoodsId);
        mCommonPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), sshopTypeMessageFragment,pingjiaFragment);
        mViewPager.setAdapter(mCommonPagerAdapter);
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        // The tab labels and their count come from this string array, not from the pager adapter.
        final String[] mStringArray = getResources().getStringArray(R.array.message);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the tabs evenly across the full width.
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
                colorTransitionPagerTitleView.setTextSize(16f);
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
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(getActivity().getResources().getColor(R.color.color_FF3600));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return linePagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // The divider padding is `length - 1` dip converted to pixels; with two labels, that is 1
        // dip.
        titleContainer.setDividerPadding(UIUtil.dip2px(getActivity(), mStringArray.length-1));
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * Both buttons open the specification dialog; 1 means add to cart and 2 means buy now.
     */
    @OnClick({R.id.add_car_tv, R.id.pay_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_car_tv:
                showDiaLog(1);
                break;
            case R.id.pay_tv:
                showDiaLog(2);
                break;
        }
    }

    private void showDiaLog(final int type) {
        if (mBean == null) {
            return;
        }
        final SpecificationDialog dialog = new SpecificationDialog(this);
        // The dialog shows the image, the same name-and-color text as the header, the price with a
        // "¥" prefix, and the available specifications.
        dialog.setView(mBean.imgUrl, mBean.name + " " + mBean.color, "¥" + mBean.price, mBean.specification);
        dialog.setCallBack(new SpecificationDialog.CallBack() {
            @Override
            public void callBack(String color, String type1, String quantity) {
                // `type` is the captured dialog mode; `type1` is the chosen size or type from the
                // dialog.
                if (type == 1) {
                    addShoppingCart(color, type1, quantity, dialog);
                } else if (type == 2) {
                    // Buying writes the choice into the shared `mBean` before passing it on, so
                    // later purchases overwrite earlier selections.
                    mBean.colour = color;
                    mBean.measure = type1;
                    // `Integer.valueOf` throws `NumberFormatException` if the dialog returns a
                    // non-numeric quantity.
                    mBean.number = Integer.valueOf(quantity);
                    startActivity(SshopConfirmOrderActivity.newIntent(SshopTypeMessageActivity.this, mBean,2));
                }
            }
        });
        dialog.show();
    }

    /**
     * Sends the product fields together with the chosen color, type and quantity.
     */
    public void addShoppingCart(String color, String type1, String quantity, final SpecificationDialog dialog) {

        showWaitingDialog(R.string.qingshaohou,false);
        MainHttp.get().addShoppingCart(mBean.goodsId, quantity, mBean.name,
                                       mBean.price, color, mBean.imgUrl,
                                       type1, mBean.style, new Bean01Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        dismissWaitingDialog();
                        showOneToast("添加成功");
                        // The dialog is closed only on success; after a failure it stays open
                        // beside the error toast, so the user can try again.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(String s, Throwable throwable) {
                        dismissWaitingDialog();
                        showOneToast(s);
                    }
                });
    }
}
