/*
 * Shows the detail screen for one team class, named by the "id" extra. onCreate binds views with
 * ButterKnife and then initView fetches the class through ShopHttp.teamClass. On success the data
 * is kept in mData and fills the image, labels, info rows, the HTML detail view and a collapsible
 * introduction. The order button reads mData: type 0 books a free place through
 * freeTeamClassOrder, and type 1 opens BuyCardActivity with the class data. Tapping the
 * introduction switches it between four lines and the full text.
 */
package cn.ralvefen.zhihuijianshenfang.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.base.BaseBean;
import cn.ralvefen.zhihuijianshenfang.main.activity.BuyCardActivity;
import cn.ralvefen.zhihuijianshenfang.shop.ShopHttp;
import cn.ralvefen.zhihuijianshenfang.shop.bean.TeamClassBean;
import cn.ralvefen.zhihuijianshenfang.shop.widget.ClassMessageView;
import cn.ralvefen.zhihuijianshenfang.shop.widget.ToastUtil;
import cn.ralvefen.zhihuijianshenfang.utils.TextViewSpanUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ShopTeamClassActivity extends BaseActivity {


    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.cmv_coach)
    ClassMessageView mCmvCoach;
    @BindView(R.id.cmv_energy)
    ClassMessageView mCmvEnergy;
    @BindView(R.id.cmv_nav)
    ClassMessageView mCmvNav;
    @BindView(R.id.cmv_time)
    ClassMessageView mCmvTime;
    @BindView(R.id.cmv_location)
    ClassMessageView mCmvLocation;
    @BindView(R.id.tv_introduce_content)
    TextView mTvIntroduceContent;
    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_join_num)
    TextView mTvJoinNum;
    @BindView(R.id.tv_class_kind)
    TextView mTvClassKind;
    @BindView(R.id.tv_class_price)
    TextView mTvClassPrice;

    /**
     * Is -1 when the intent has no "id" extra, and that value is still sent to the server.
     */
    private int mId;
    private Context mContext;
    private TextViewSpanUtil mSpanUtil;
    public String mDes;
    /**
     * Stays null until teamClass succeeds; CreateOrder returns early until then.
     */
    public TeamClassBean.DataBean mData;


    @Override
    public int getLayoutID() {
        return R.layout.acticity_shop_team_class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything touches the bound fields, including mTitleBar two lines below.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        mId = intent.getIntExtra("id", -1);

        mTitleBar.leftExit(this);
        mContext = this;
        initView();
    }


    /**
     * 初始化View
     */
    private void initView() {

        ShopHttp.get().teamClass(mId,new Bean01Callback<TeamClassBean>(){
            @Override
            public void onSuccess(TeamClassBean response) {
                mData = response.data;

                // Shows the default image until the picture arrives, and caches both the original
                // and the resized images on disk.
                Glide.with(getActivity()).applyDefaultRequestOptions(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.image_default))
                        .load(mData.firstImgUrl).into(mIvImg);

                // Only type 1 gets the paid label; 0 and any other value show the free label,
                // although CreateOrder acts only on 0 and 1.
                if(mData.teamClassType == 1){
                    mTvClassKind.setText("精品团体课");
                }else{
                    mTvClassKind.setText("免费团体课");
                }
                mTvClassName.setText(mData.teamClassName);
                mTvClassPrice.setText( mData.classPrice);
                // The sign-up count is formatted from a string resource using the actual and the
                // total numbers.
                ResUtil.setHtml(mTvJoinNum,R.string.baomingrenshu,mData.actulNum,mData.totalNum);

                mCmvCoach.setContent(mData.coachName);
                // The unit is appended with no space, so an energy of 300 shows "300kCal".
                mCmvEnergy.setContent(mData.energy+"kCal");
                mCmvNav.setContent(mData.room);
                mCmvTime.setContent(mData.classTime);
                mCmvLocation.setContent(mData.place);

                mDes = mData.introduce;
                // initText runs after mDes has been set, because it builds the collapsible text
                // from that field.
                setWebView(mData.classDetail);
                initText();
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                // On failure only a message is shown; the views keep their layout defaults and
                // mData stays null.
                showOneToast(msg);
            }
        });


    }

    public void setWebView(String data) {
        String allData = getHtmlData(data);
        mWebView.getSettings().setJavaScriptEnabled(true);// 支持js
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(true);
        // The backend host is used as the base URL, so relative paths in classDetail resolve
        // against that site.
        mWebView.loadDataWithBaseURL("http://www.fitness-backend.example", allData, "text/html", "utf-8", null);
    }

    // 拼接html标签
    private String getHtmlData(String body) {
        /*
         * 用来在自适应手机、平板屏幕分辨率,来控制页面内容的宽度 width:控制宽度，按像素计算，这里为设备的宽度
		 * device-width:这个也是用来控制宽度的和width差不多，值取设备宽度 target-densitydpi:页面宽度，user-
		 * scalable =no:禁止用户缩放 注：如果同时设置，以width优先，也就是说与想显示自适应，就应该同时设置width=
		 * device-width,这样在平板和手机中才能够实现自适应
		 */
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" + "</head><body>";
        String foot = "</body></html>";
        return head + body + foot;
    }


    /**
     * Shared by initText and the click handler; false means the text is collapsed to four lines.
     */
    boolean isExpandDescripe = false;

    /**
     * 初始化课程介绍文本
     */
    public void initText() {
        mSpanUtil = new TextViewSpanUtil();
        mTvIntroduceContent.setMaxLines(4);
        // Four lines is the collapsed limit, and the colour is passed on to the span helper for
        // the toggle text.
        mSpanUtil.toggleEllipsize(mContext, mTvIntroduceContent, 4, mDes, R.color.color_EF611E, isExpandDescripe);
    }


    @OnClick({R.id.tv_introduce_content, R.id.btn_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_introduce_content:
                // mSpanUtil is set only once the data has loaded, so taps before then are ignored.
                if (mSpanUtil == null) {
                    break;
                }
                // Flips the flag and the line limit together: collapsed means four lines, expanded
                // means Integer.MAX_VALUE. The span is then rebuilt for the new state.
                if (isExpandDescripe) {
                    isExpandDescripe = false;
                    mTvIntroduceContent.setMaxLines(4);
                } else {
                    isExpandDescripe = true;
                    mTvIntroduceContent.setMaxLines(Integer.MAX_VALUE);
                }

                mSpanUtil.toggleEllipsize(mContext, mTvIntroduceContent, 4, mDes, R.color.color_EF611E, isExpandDescripe);
                break;
            case R.id.btn_order:
                CreateOrder();
                break;
        }
    }

    private void CreateOrder() {

        // Ignores taps made before the class data has loaded or after the load has failed.
        if(mData == null){
            return;
        }

        //免费预约课
        if(mData.teamClassType == 0){
            forFree();
        }//团课，直接跳转
        else if(mData.teamClassType == 1){
            // Passes the whole data bean as a Serializable under "bean", inside a Bundle under
            // "bundle", so the receiver has to unwrap both levels.
            Intent intent = new Intent(ShopTeamClassActivity.this, BuyCardActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean",mData);
            intent.putExtra("bundle",bundle);
            startActivity(intent);
        }
    }

    /**
     * 免费预约课
     */
    private void forFree() {
        // The dialog is shown before the request and dismissed in both callbacks.
        showWaitingDialog("正在预约...",false);
        // The class time, room and place come from the loaded data, not from user input.
        ShopHttp.get().freeTeamClassOrder(mData.teamClassId,mData.classTime,mData.room,mData.place,new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                ToastUtil.showCustomToastCenterLong(getActivity(), true);
                dismissWaitingDialog();
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                showOneToast(msg);

                dismissWaitingDialog();
            }
        });

    }
}
