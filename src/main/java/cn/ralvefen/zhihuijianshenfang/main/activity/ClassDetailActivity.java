/*
 * Shows one private class for a coach, using the coach id and class id taken from the intent.
 * onCreate reads both ids and requests the class; the success callback fills the title, price,
 * count, duration and image, and stores the data. The description starts collapsed to one line
 * through TextViewSpanUtil, and each tap toggles it between one line and full length. The pay
 * button forwards the stored data and both ids to BuyClassActivity.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.bean.ClassDetailBean;
import cn.ralvefen.zhihuijianshenfang.utils.TextViewSpanUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/***
 *
 *私教详情页面
 */

public class ClassDetailActivity extends BaseActivity {

    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.banner)
    ImageView mBanner;
    @BindView(R.id.tv_banner_indicator)
    TextView mTvBannerIndicator;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_class_num)
    TextView mTvClassNum;
    @BindView(R.id.tv_class_time)
    TextView mTvClassTime;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    /**
     * Starts false, so the description opens collapsed and the first tap expands it.
     */
    boolean isExpandDescripe = false;
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    /**
     * Both ids default to -1 when the extra is missing; no check follows, so -1 is sent to the
     * server as is.
     */
    private int mCoachId;
    private List<String> mBanners;
    /**
     * Filled only by the load's success callback; tv_pay forwards it to BuyClassActivity.
     */
    public ClassDetailBean.DataBean mData;

    private Context mContext;

    /**
     * Created in initTextViewSpan, so it stays null until the description has loaded.
     */
    private TextViewSpanUtil mSpanUtil;
    /**
     * Kept so each tap redraws the description from the same text.
     */
    private String mDes;

    private String path = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1534434194487&di=942aace351f22faecf52a1fbc28da403&imgtype=0&src=http%3A%2F%2Fpic.feizl.com%2Fupload%2Fallimg%2F180126%2F291186uuwuygmswlt.png";
    private int mPrivateClassId;

    /**
     * The extra keys must match the ones resoveIntent reads.
     */
    public static Intent getIntent(Context context, int coachId, int id) {
        Intent intent = new Intent(context, ClassDetailActivity.class);
        intent.putExtra("coachId", coachId);
        intent.putExtra("privateClassId", id);

        return intent;
    }


    private void resoveIntent() {

        Intent intent = getIntent();
        mCoachId = intent.getIntExtra("coachId", -1);
        mPrivateClassId = intent.getIntExtra("privateClassId", -1);

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_class_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored for the TextViewSpanUtil calls made later from click handlers.
        mContext = this;
        resoveIntent();
        initTitleBar();
        // Must run after resoveIntent, because the request uses both ids.
        setCoachInfor();
    }


    /**
     * Limits the view to one line, then lets TextViewSpanUtil draw the text in its collapsed or
     * expanded form according to isExpandDescripe, using the highlight colour.
     */
    public void initTextViewSpan(String mDes) {
        this.mDes = mDes;
        mSpanUtil = new TextViewSpanUtil();
        mTvDescription.setMaxLines(1);
        mSpanUtil.toggleEllipsize(mContext, mTvDescription, 1, this.mDes, R.color.color_EF611E, isExpandDescripe);
    }


    private void setCoachInfor() {

        // No waiting dialog is shown; on failure nothing changes, and the views keep their layout
        // defaults.
        MainHttp.get().pClass(mPrivateClassId, mCoachId, new Bean01Callback<ClassDetailBean>() {
            @Override
            public void onSuccess(ClassDetailBean classDetailBean) {

                mData = classDetailBean.data;

                mTvTitle.setText(mData.className);
                mTvPrice.setText("￥" + mData.classFee + "");
                // The R.string.qishou_ template is filled with lowestClass through String.format.
                mTvClassNum.setText(String.format(ResUtil.getString(R.string.qishou_), classDetailBean.data.lowestClass));

                mTvClassTime.setText(String.format(ResUtil.getString(R.string.yijiefenzhongshu_), mData.classTime));
                initTextViewSpan(mData.classDetail);
                Glide.with(getActivity())
                        .load(mData.firstImgUrl)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(mBanner);
            }

            @Override
            public void onFailure(String msg, Throwable e) {

            }
        });
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
    }

    @OnClick({R.id.tv_pay, R.id.tv_description})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                startActivity(BuyClassActivity.NewIntent(ClassDetailActivity.this, mData, mCoachId, mPrivateClassId));
                break;
            case R.id.tv_description:
                if (mSpanUtil == null) {
                    break;
                }
                // Expanding lifts the line cap to Integer.MAX_VALUE; collapsing returns to one
                // line, matching initTextViewSpan.
                if (isExpandDescripe) {
                    isExpandDescripe = false;
                    mTvDescription.setMaxLines(1);
                } else {
                    isExpandDescripe = true;
                    mTvDescription.setMaxLines(Integer.MAX_VALUE);
                }
                // mSpanUtil is created only after a successful load, so taps on the description
                // before then are ignored.
                mSpanUtil.toggleEllipsize(mContext, mTvDescription, 1, mDes, R.color.color_EF611E, isExpandDescripe);
                break;
        }
    }
}
