/*
 * Runs the user's profile page: it fetches the profile summary and the unread-message count, fills
 * the header views, and routes taps to other screens. initData is the one reload path, called from
 * onResume, when the page becomes visible, on pull-to-refresh and after the profile editor returns
 * RESULT_OK. The loaded profile is kept in mData, which the QR code and customer service handlers
 * read later. View fields are bound in onCreateView and cleared in onDestroyView, so the network
 * callbacks check them for null before touching the screen.
 */
package cn.ralvefen.zhihuijianshenfang.mine.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseFragment;
import cn.ralvefen.zhihuijianshenfang.found.activity.AssociationActivity;
import cn.ralvefen.zhihuijianshenfang.found.activity.FansAttendListActivity;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.activity.CourseCenterActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.CreditsExchangeActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.LevelActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.MessageCenterActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.MyCardBagActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.MyEquipmentActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.MyInfoActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.MyQrActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.OrderCenterActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.SettingsActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.WalletActivity;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyCardBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyCenterBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.SysMsgUnreadBean;
import cn.ralvefen.zhihuijianshenfang.mine.widget.CommonNumberView;
import cn.ralvefen.zhihuijianshenfang.publicview.PublicDialog;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

public class MineFragment extends BaseFragment {


    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.iv_sex)
    ImageView mIvSex;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_bonus_points)
    TextView mTvBonusPoints;
    @BindView(R.id.number_follow)
    CommonNumberView mNumberFollow;
    @BindView(R.id.number_fans)
    CommonNumberView mNumberFans;
    @BindView(R.id.number_community)
    CommonNumberView mNumberCommunity;
    @BindView(R.id.iv_red_unread)
    ImageView mIvRedUnread;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;

    Unbinder unbinder;
    /**
     * Latest profile returned by queryMyCentre; null until the first reply arrives, and kept after
     * the views are unbound.
     */
    public MyCenterBean.DataBean mData;
    private PublicDialog mPublicDialog;

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here updates the profile and counts each time the fragment resumes, for
        // example after coming back from another screen.
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the view exists, which the callbacks' null checks cover;
        // together with onResume it can start two loads for one appearance.
        if (isVisibleToUser) {
            initData();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        //事件
        initEvent();
        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeResources(R.color.color_EF611E);
        mRefresh.setHeaderView(headerView);
        mRefresh.setFloatRefresh(true);
        mRefresh.setEnableOverScroll(false);//不允许越界
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {

                initData();
                // The spinner is stopped straight away rather than when the reply arrives, so it
                // only marks the start of the reload.
                mRefresh.finishRefreshing();

            }
        });
        // Starting the refresh runs onRefresh, so a load also happens at view creation, not only
        // in onResume.
        mRefresh.startRefresh();

    }

    /**
     * 事件
     */
    private void initEvent() {
        mPublicDialog = new PublicDialog(getActivity()) {
            @Override
            public void setSure() {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mData.csPhone);
                intent.setData(data);
                startActivity(intent);
            }

            @Override
            public String setMessage() {
                if (mData != null) {
                    return "客服电话：" + mData.csPhone;
                }
                return "";
            }

            @Override
            public void setCancel() {

            }

        };
    }


    public void initData(){
        MineHttp.get().queryMyCentre(new Bean01Callback<MyCenterBean>() {
            @Override
            public void onSuccess(MyCenterBean myCenterBean) {
                mData = myCenterBean.data;
                // mData is stored before this check, so a reply that arrives after onDestroyView
                // still updates the data that later taps use.
                if (mTvNickname == null) {
                    return;
                }
                // The numbers are turned into text with String.valueOf before initView gets them;
                // for example, sex 2 becomes "2".
                initView(mData.nickname, mData.headImgUrl, String.valueOf(mData.sex), String.valueOf(mData.level),
                        String.valueOf(mData.points), String.valueOf(mData.attentions), String.valueOf(mData.fans), String.valueOf(mData.groups));
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showToast(msg);
            }
        });

        // Issued right after queryMyCentre without waiting for its reply, so the two requests may
        // answer in either order.
        getSysUnread();
    }

    /**
     * Asks for the number of unread system messages and shows the unread dot when there are any.
     */
    public void getSysUnread() {
        MineHttp.get().querySysMsgUnread(new Bean01Callback<SysMsgUnreadBean>() {
            @Override
            public void onSuccess(SysMsgUnreadBean bean) {
                // The reply may come after the view is gone.
                if (mIvRedUnread != null) {
                    // Any nonzero count, such as 3, shows the dot; 0 hides it with GONE.
                    mIvRedUnread.setVisibility(bean.data.unRead != 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // Left quiet: queryMyCentre, asked at the same time, already shows the failure.
            }
        });
    }

    public void initView(String nickname, String headImgUrl, String sex, String level, String points,
                         String attentions, String fans, String groups) {
        //名字
        mTvNickname.setText(nickname);
        //头像
        int defaultAvatar;
        // Only "2" picks the female placeholder and icon; every other value, including "1" or "0",
        // gets the male ones.
        if (sex.equals("2")) {
            defaultAvatar = R.mipmap.image_female_head;
            mIvSex.setBackgroundResource(R.mipmap.ic_female);
        } else {
            defaultAvatar = R.mipmap.image_male_head;
            mIvSex.setBackgroundResource(R.mipmap.ic_male);
        }
        // The sex-based default image shows while Glide loads headImgUrl.
        Glide.with(this).load(headImgUrl).apply(new RequestOptions().placeholder(defaultAvatar)).into(mIvAvatar);
        //等级
        mTvLevel.setText(level);
        //积分
        if (!TextUtils.isEmpty(points)) {
            // The points text is formatted into the _jifen string resource; an empty string hides
            // the label instead.
            mTvBonusPoints.setText(getString(R.string._jifen, points));
        } else {
            mTvBonusPoints.setVisibility(View.GONE);
        }
        //关注
        mNumberFollow.setNumber(attentions);
        //粉丝
        mNumberFans.setNumber(fans);
        //社群
        mNumberCommunity.setNumber(groups);
    }

    /**
     * One handler serves all fifteen ids; each case either opens a screen directly or first checks
     * loaded or fetched data.
     */
    @OnClick({R.id.iv_news, R.id.iv_setting, R.id.tv_wallet, R.id.tv_orders_center, R.id.tv_course_center, R.id.item_card_holder
            , R.id.item_bonus_points_exchange, R.id.item_custom_service, R.id.iv_qr_code, R.id.item_my_devices, R.id.number_follow
            , R.id.number_fans, R.id.number_community, R.id.fl_level,R.id.fl_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_news:
                startActivity(MessageCenterActivity.class);
                break;
            case R.id.iv_setting:
                startActivity(SettingsActivity.class);
                break;
            case R.id.tv_wallet:
                startActivity(WalletActivity.class);
                break;
            case R.id.tv_orders_center:
                startActivity(OrderCenterActivity.class);
                break;
            case R.id.tv_course_center:
                startActivity(CourseCenterActivity.class);
                break;
            case R.id.item_card_holder:
                // The card bag opens only if the server reports a card with a non-empty
                // validityDate; otherwise the nimeiyougoumaiguoka string is shown as a toast.
                MineHttp.get().queryMyCard(new Bean01Callback<MyCardBean>() {
                    @Override
                    public void onSuccess(MyCardBean myCardBean) {
                        if(myCardBean.data == null || TextUtils.isEmpty(myCardBean.data.validityDate)){
                            showToast(getString(R.string.nimeiyougoumaiguoka));
                        }else {
                            startActivity(MyCardBagActivity.class);
                        }
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        showToast(msg);
                        dismissWaitingDialog();
                    }
                });
                break;
            case R.id.item_bonus_points_exchange:
                startActivity(CreditsExchangeActivity.class);
                break;
            case R.id.item_custom_service:
                // A new dialog is built on every tap, so the message reflects the current mData.
                // Like the QR case, it is ignored until the profile has loaded.
                if (mData == null) {
                    break;
                }
                PublicDialog publicDialog = new PublicDialog(getActivity()) {
                    @Override
                    public void setSure() {
                        // ACTION_DIAL opens the dialer with the customer service number filled in
                        // and does not place the call itself.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + mData.csPhone);
                        intent.setData(data);
                        startActivity(intent);
                    }

                    @Override
                    public String setMessage() {
                        return "客服电话：" + mData.csPhone;
                    }

                    @Override
                    public void setCancel() {

                    }

                };
                publicDialog.setSureText("拨打");
                publicDialog.show();
                break;
            case R.id.iv_qr_code:
                // With no loaded profile there is no qrCode to pass, so the tap does nothing.
                if(mData != null){
                    startActivity(MyQrActivity.getNewIntent(getActivity(), mData.qrCode, mData.nickname, mData.headImgUrl
                            , mData.sex, mData.level));
                }
                break;
            case R.id.item_my_devices:
                startActivity(MyEquipmentActivity.class);
                break;
            case R.id.number_follow:
                //关注
                Intent intent = new Intent(getActivity(), FansAttendListActivity.class);
                // Type 2 opens FansAttendListActivity on the follow list, and type 1 below opens
                // it on the fans list; both pass the current user's id.
                intent.putExtra("type", 2);
                // Integer.valueOf throws NumberFormatException if the stored id is not a decimal
                // integer.
                intent.putExtra("UserId", Integer.valueOf(UserHelper.get().getId()));
                startActivity(intent);
                break;
            case R.id.number_fans:
                //粉丝
                Intent intent1 = new Intent(getActivity(), FansAttendListActivity.class);
                intent1.putExtra("type", 1);
                intent1.putExtra("UserId", Integer.valueOf(UserHelper.get().getId()));
                startActivity(intent1);
                break;
            case R.id.number_community:
                //社群
                Intent intent2 = new Intent(getActivity(), AssociationActivity.class);
                intent2.putExtra("UserId", Integer.valueOf(UserHelper.get().getId()));
                startActivity(intent2);
                break;
            case R.id.fl_level:
                startActivity(LevelActivity.class);
                break;
            case R.id.fl_mine:
                // Request code 1000 is matched in onActivityResult, which reloads the profile when
                // the editor returns RESULT_OK.
                startActivityForResult(MyInfoActivity.class,1000);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            // Any other result, such as a cancelled edit, leaves the shown data as it is.
            if (resultCode == getActivity().RESULT_OK) {
                initData();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can clear every bound field and click listener.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound fields are null, which is what the callbacks test to skip
        // updates for a destroyed view.
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        // Layout in which the ids bound above are looked up.
        return R.layout.fragment_mine;
    }
}
